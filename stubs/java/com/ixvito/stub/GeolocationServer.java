// Stand-in for the IP-geolocation web service that GeolocationRequest asks (the real one can't be
// had here). A local HTTP server on the loopback address: GET /json/{query} answers in the
// service's JSON form from the query alone. It holds no geolocation data, so it classifies the
// address: not an IP literal gives "invalid query", a loopback/private/link-local/reserved address
// gives "private range" or "reserved range", any other address "no data". Point GeolocationRequest
// at it with the system property GeolocationRequest.URL_SETTING = url().
package com.ixvito.stub;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.json.JSONObject;

public final class GeolocationServer implements AutoCloseable {

	private final HttpServer server;

	public GeolocationServer() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/json/", exchange -> {
			String query = exchange.getRequestURI().getPath().substring("/json/".length());
			byte[] body = answer(query).toString().getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
	}

	/** The prefix to which GeolocationRequest appends the query. */
	public String url() {
		return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/json/";
	}

	static JSONObject answer(String query) {
		InetAddress address = literal(query);
		String message;
		if (address == null) {
			message = "invalid query";
		} else if (address.isLoopbackAddress() || address.isSiteLocalAddress() || address.isLinkLocalAddress()) {
			message = "private range";
		} else {
			message = address.isAnyLocalAddress() || address.isMulticastAddress() ? "reserved range" : "no data";
		}
		return new JSONObject(Map.of("status", "fail", "message", message, "query", query));
	}

	/** The address of an IPv4 or IPv6 literal (never a name lookup), else null. */
	private static InetAddress literal(String query) {
		try {
			if (query.contains(":") || query.matches("((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)")) {
				return InetAddress.getByName(query);
			}
		} catch (IOException e) {
			// not a literal
		}
		return null;
	}

	@Override
	public void close() {
		server.stop(0);
	}
}
