/*
 * Mirrors, one string per key, the fields that GeolocationRequest exposes, so values can be copied
 * from getter to setter by matching names. Each setter only assigns, and nothing converts types,
 * so numbers and flags arrive as their text.
 */
package com.ixvito.fingerprintdevice.Models;

public class GeolocationIP {
    public String as;
    public String asname;
    public String callingCode;
    public String city;
    public String continent;
    public String continentCode;
    public String country;
    public String countryCode;
    public String countryCode3;
    public String currency;
    public String currentTime;
    public String district;
    /**
     * If the answer held a boolean here, optString gives "true" or "false"; mobile and proxy
     * behave the same way.
     */
    public String hosting;
    public String isp;
    /**
     * Text copied as is: a numeric 12.5 arrives as "12.5", and lon works the same way; parse both
     * before any arithmetic.
     */
    public String lat;
    public String lon;
    public String mobile;
    /**
     * Kept as text like every other field, so it must be parsed before it is used in time
     * calculations.
     */
    public String offset;
    public String org;
    public String proxy;
    public String query;
    public String region;
    public String regionName;
    public String reverse;
    /**
     * Copied like the other fields; nothing here checks it, so a failed lookup shows only through
     * its text or through empty fields.
     */
    public String status;
    public String timezone;
    /**
     * A failed or skipped request leaves "" in every field copied from GeolocationRequest, never
     * null.
     */
    public String zip;

    public void setAs(String as) {
        this.as = as;
    }

    public void setAsname(String asname) {
        this.asname = asname;
    }

    public void setCallingCode(String callingCode) {
        this.callingCode = callingCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setContinent(String continent) {
        this.continent = continent;
    }

    public void setContinentCode(String continentCode) {
        this.continentCode = continentCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryCode3(String countryCode3) {
        this.countryCode3 = countryCode3;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setHosting(String hosting) {
        this.hosting = hosting;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public void setProxy(String proxy) {
        this.proxy = proxy;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setReverse(String reverse) {
        this.reverse = reverse;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }
}
