/*
 * Reads device and network traits one value at a time, mostly as strings, for a device
 * fingerprint. The methods share no state and can be called in any order. The readers of
 * connectivity, telephony, network interfaces and processes catch exceptions and answer "" or
 * false instead of throwing, so a caller can fill many fields without guarding each call.
 */
package com.ixvito;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import androidx.core.app.ActivityCompat;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceService {

	/**
	 * Not read or written by any method of this class.
	 */
	public String hardwareSerial;

	/** Width x height in pixels. */
	public String getScreenResolution(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		// Uses the display metrics of the context's resources: 1080 wide and 2340 high give
		// "1080x2340".
		return metrics.widthPixels + "x" + metrics.heightPixels;
	}

	/** "WIFI", "MOBILE", "ETHERNET", or "" with no active network. */
	public String detectNetwork(Context context) {
		try {
			ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
			// No capabilities means there is no usable active network.
			if (capabilities == null) {
				return "";
			}
			// The order of these checks sets priority: a network with both Wi-Fi and cellular
			// transport reports "WIFI".
			if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
				return "WIFI";
			}
			if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
				return "MOBILE";
			}
			return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ? "ETHERNET" : "";
		} catch (Exception e) {
			return "";
		}
	}

	/** True when a su binary answers to "which su". */
	public static boolean isRooted() {
		Process process = null;
		try {
			// Runs which from a fixed path; if that binary is absent, exec throws and the result
			// is false.
			process = Runtime.getRuntime().exec(new String[] {"/system/xbin/which", "su"});
			// Only the first output line matters: any printed path means su was found, and no
			// output (readLine gives null) means it was not.
			return new BufferedReader(new InputStreamReader(process.getInputStream())).readLine() != null;
		} catch (Exception e) {
			return false;
		} finally {
			if (process != null) {
				// Runs in finally, so the process is stopped even when reading its output threw.
				process.destroy();
			}
		}
	}

	public static String getPhoneNumber(Context context) {
		try {
			// 0 is PackageManager.PERMISSION_GRANTED; without READ_PHONE_STATE the number is never
			// requested.
			if (ActivityCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") != 0) {
				return "";
			}
			String number = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
			// getLine1Number can give null, which becomes "".
			return number == null ? "" : number;
		} catch (Exception e) {
			return "";
		}
	}

	public static String getProcessorCount() {
		return String.valueOf(Runtime.getRuntime().availableProcessors());
	}

	public static String getTimezoneName() {
		// The long display name of the default zone in the default locale, not its id.
		return TimeZone.getDefault().getDisplayName();
	}

	public static String getFingerprintVersion() {
		return Build.FINGERPRINT;
	}

	public static String getLanguageCountry() {
		// A country name in the default locale's language, "" when the locale has no country.
		return Locale.getDefault().getDisplayCountry();
	}

	/** The first IPv4 address of an interface that is up and not loopback. */
	public static String getPrivateIp() {
		try {
			// Interfaces and addresses are walked in the order the system lists them, so the
			// result is the first match found.
			for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				if (!networkInterface.isUp() || networkInterface.isLoopback()) {
					continue;
				}
				for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
					// IPv6 addresses are skipped; an interface with only IPv6 yields nothing.
					if (address instanceof Inet4Address) {
						return address.getHostAddress();
					}
				}
			}
		} catch (Exception e) {
			// no readable interface
		}
		// Reached when no interface qualifies or enumeration threw.
		return "";
	}

	/** MCC and MNC of the registered network. */
	public static String getNetworkCode(Context context) {
		try {
			// MCC followed by MNC, for example "71606" for MCC 716 and MNC 06.
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperator();
		} catch (Exception e) {
			return "";
		}
	}
}
