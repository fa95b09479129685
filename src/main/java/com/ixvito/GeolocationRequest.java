/*
 * Fetches one JSON object over HTTP with OkHttp and exposes its top-level fields as strings.
 * Before the first request the answer is an empty object, so every getter gives "". Each request
 * replaces the stored answer, and the getters read the latest one. A request blocks the calling
 * thread until the response arrives or the timeout ends.
 */
package com.ixvito;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Asks the IP-geolocation service about query (an IP address). The service is the URL prefix in
 * the system property "ixvito.geolocation.url"; the query is appended to it. Without the setting,
 * or on any failure, every value is "".
 */
public class GeolocationRequest {

	public static final String URL_SETTING = "ixvito.geolocation.url";

	private JSONObject answer = new JSONObject();

	public void request(String query, long timeout, TimeUnit timeUnit) {
		// Cleared first, so a missing URL setting leaves no answer from an earlier call.
		answer = new JSONObject();
		String url = System.getProperty(URL_SETTING);
		if (url == null) {
			return;
		}
		// callTimeout bounds the whole call from connect to body read; a new client is built for
		// each request.
		OkHttpClient client = new OkHttpClient.Builder().callTimeout(timeout, timeUnit).build();
		// The query is joined straight onto the prefix with no separator; try-with-resources
		// closes the response.
		try (Response response = client.newCall(new Request.Builder().url(url + query).build()).execute()) {
			// The body is parsed whatever the HTTP status; a body that is not JSON throws and ends
			// in the catch.
			answer = new JSONObject(response.body().string());
		} catch (Exception e) {
			// Network, body and JSON failures all leave an empty answer.
			answer = new JSONObject();
		}
	}

	private String value(String name) {
		// optString turns numbers and booleans into text, so a numeric 12.5 gives "12.5"; an
		// absent key gives "".
		return answer.optString(name, "");
	}

	/**
	 * Each getter reads the key of the same name from the answer.
	 */
	public String getAs() { return value("as"); }
	public String getAsname() { return value("asname"); }
	public String getCallingCode() { return value("callingCode"); }
	public String getCity() { return value("city"); }
	public String getContinent() { return value("continent"); }
	public String getContinentCode() { return value("continentCode"); }
	public String getCountry() { return value("country"); }
	public String getCountryCode() { return value("countryCode"); }
	public String getCountryCode3() { return value("countryCode3"); }
	public String getCurrency() { return value("currency"); }
	public String getCurrentTime() { return value("currentTime"); }
	public String getDistrict() { return value("district"); }
	public String getHosting() { return value("hosting"); }
	public String getIsp() { return value("isp"); }
	public String getLat() { return value("lat"); }
	public String getLon() { return value("lon"); }
	public String getMobile() { return value("mobile"); }
	public String getOffset() { return value("offset"); }
	public String getOrg() { return value("org"); }
	public String getProxy() { return value("proxy"); }
	public String getQuery() { return value("query"); }
	public String getRegion() { return value("region"); }
	public String getRegionName() { return value("regionName"); }
	public String getReverse() { return value("reverse"); }
	public String getStatus() { return value("status"); }
	public String getTimezone() { return value("timezone"); }
	public String getZip() { return value("zip"); }
}
