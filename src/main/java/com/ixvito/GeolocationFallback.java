package com.ixvito;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Country and city without a position: the country of the mobile network (else of the locale),
 * the city of the time zone id (for example "America/Lima" gives "Lima").
 */
public class GeolocationFallback {

	public String country;

	public GeolocationFallback(Context context) {
		String iso = "";
		try {
			iso = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkCountryIso();
		} catch (Exception e) {
			// no telephony
		}
		country = iso == null || iso.isEmpty() ? Locale.getDefault().getDisplayCountry()
				: new Locale("", iso.toUpperCase(Locale.ROOT)).getDisplayCountry();
	}

	public String getCity() {
		String id = TimeZone.getDefault().getID();
		int slash = id.lastIndexOf('/');
		return slash < 0 || id.startsWith("Etc/") ? "" : id.substring(slash + 1).replace('_', ' ');
	}
}
