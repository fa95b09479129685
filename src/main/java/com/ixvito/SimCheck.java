/*
 * Reads airplane mode, the line number and SIM readiness from platform settings and telephony.
 */
package com.ixvito;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public class SimCheck {

	public static boolean isAirplaneModeOn(Context context) {
		// The setting is 0 or 1; a missing setting defaults to 0, meaning off.
		return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
	}

	public String getLineNumber(Context context) {
		// Delegates to DeviceService, so this is "" without READ_PHONE_STATE.
		return DeviceService.getPhoneNumber(context);
	}

	/** "1" when the SIM is ready, else "0". */
	public String getSimStatus(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Any other state, such as absent or PIN-locked, counts as "0".
		return telephonyManager != null && telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY ? "1" : "0";
	}
}
