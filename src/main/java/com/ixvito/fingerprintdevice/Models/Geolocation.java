/*
 * Holds a position and place as strings; only country and city have getters, though every field is
 * public. zipCode and postalCode are separate fields, so setting one leaves the other null.
 */
package com.ixvito.fingerprintdevice.Models;

public class Geolocation {
    /**
     * Text, not numbers; LocationProvider makes its strings with String.valueOf, for example
     * "-12.05".
     */
    public String latitude;
    public String longitude;
    public String country;
    public String city;
    public String zipCode;
    public String postalCode;
    public String region;
    public String isp;

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setIsp(String isp) {
        this.isp = isp;
    }
}
