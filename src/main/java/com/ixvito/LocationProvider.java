/*
 * Holds a position, set by callers through the public fields or by onLocationChanged as a
 * LocationListener, and turns it into a place with the platform Geocoder. The string and double
 * fields must agree, because fetch checks latitude for presence but geocodes with latitudeValue
 * and longitudeValue. Call fetch before the place getters, which return null until then.
 */
package com.ixvito;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import java.util.List;

/**
 * Position filled in by FingerprintCreate (or by location updates) and the place that fetch finds
 * for it.
 */
public class LocationProvider implements LocationListener {

	/**
	 * Not used by the methods of this class, nor is networkEnabled.
	 */
	public LocationManager locationManager;
	public boolean networkEnabled;
	public String latitude;
	public String longitude;
	public double latitudeValue;
	public double longitudeValue;
	private String country;
	private String city;
	private String region;

	@Override
	public void onLocationChanged(Location location) {
		// Both forms are set together: the doubles for the geocoder, the strings for the getters.
		latitudeValue = location.getLatitude();
		longitudeValue = location.getLongitude();
		latitude = String.valueOf(latitudeValue);
		longitude = String.valueOf(longitudeValue);
	}

	/** Reverse-geocodes the current position; without one, country, city and region stay empty. */
	public void fetch(Context context) {
		// Reset first, so a missing position or failed lookup never leaves the place from an
		// earlier fetch.
		country = "";
		city = "";
		region = "";
		if (latitude == null || latitude.isEmpty()) {
			return;
		}
		try {
			// Asks for at most one address; this call blocks while the geocoder answers.
			List<Address> addresses = new Geocoder(context.getApplicationContext()).getFromLocation(latitudeValue, longitudeValue, 1);
			if (addresses != null && !addresses.isEmpty()) {
				Address address = addresses.get(0);
				// Each address part can be null when the geocoder lacks it, so the getters may
				// return null even after a lookup succeeds.
				country = address.getCountryName();
				city = address.getLocality();
				region = address.getAdminArea();
			}
		} catch (Exception e) {
			// no geocoder answer
		}
	}

	public String getLatitude() {
		return latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getCountry() {
		return country;
	}

	public String getCity() {
		return city;
	}

	public String getRegion() {
		return region;
	}
}
