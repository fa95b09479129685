package com.ixvito;

import android.content.Context;

/**
 * The device id kept by the app: provider stores it, deviceId holds the last one read.
 */
public class DeviceIdPassive {

	public final Provider provider = new Provider();
	public String deviceId;

	public static class Provider {
		private static final String PREFERENCES = "device_id_passive";
		private static final String KEY = "device_id";

		public String getDeviceId(Context context) {
			return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(KEY, null);
		}

		public void saveDeviceId(String deviceId, Context context) {
			context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(KEY, deviceId).apply();
		}
	}
}
