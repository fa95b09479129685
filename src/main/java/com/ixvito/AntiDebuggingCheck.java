package com.ixvito;

import android.content.Context;
import android.os.Debug;
import android.provider.Settings;

public class AntiDebuggingCheck {

	public static boolean isUnderDebug(Context context) {
		return Debug.isDebuggerConnected()
				|| (context.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	public String getDeveloperModeEnabled(Context context) {
		return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1 ? "1" : "0";
	}

	public static boolean isFromPlaystore(Context context) {
		try {
			return "com.android.vending".equals(context.getPackageManager().getInstallerPackageName(context.getPackageName()));
		} catch (Exception e) {
			return false;
		}
	}
}
