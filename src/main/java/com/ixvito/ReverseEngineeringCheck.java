/*
 * Reports as "1" or "0" whether known hooking, root or certificate-unpinning packages are
 * installed, and whether the build carries test keys. Every package check goes through installed,
 * which looks each name up in the package manager.
 */
package com.ixvito;

import android.content.Context;
import android.os.Build;

/**
 * Each check gives "1" when one of the tool's packages is installed, else "0".
 */
public class ReverseEngineeringCheck {

	public static String checkAntiDetect(Context context) {
		return installed(context, "com.devadvance.rootcloak", "com.devadvance.rootcloakplus");
	}

	public static String checkXposed(Context context) {
		return installed(context, "de.robv.android.xposed.installer", "org.lsposed.manager");
	}

	public static String checkSslkiller(Context context) {
		return installed(context, "mobi.acpm.sslunpinning");
	}

	public static String checkDroidmon(Context context) {
		return installed(context, "com.cuckoodroid.droidmon");
	}

	public static String checkJustrustme(Context context) {
		return installed(context, "just.trust.me");
	}

	public static String checkSuperUser(Context context) {
		return installed(context, "com.noshufou.android.su", "eu.chainfire.supersu", "com.koushikdutta.superuser",
				"com.topjohnwu.magisk");
	}

	public static String checkTestKeys() {
		// "test-keys" in the build tags marks a build not signed with release keys; null tags give
		// "0".
		return Build.TAGS != null && Build.TAGS.contains("test-keys") ? "1" : "0";
	}

	/**
	 * Stops at the first package found, so the order of names only changes how many lookups run.
	 */
	private static String installed(Context context, String... packages) {
		for (String name : packages) {
			try {
				// getPackageInfo throws for a package that is not installed; the catch treats that
				// as absent and moves on.
				context.getPackageManager().getPackageInfo(name, 0);
				return "1";
			} catch (Exception e) {
				// not installed
			}
		}
		return "0";
	}
}
