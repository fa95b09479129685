/*
 * Reads the Wi-Fi hardware address and the identity of the serving cell and operator as strings.
 * getMcc and getMnc split the same operator string at its third character. getMacAddress and
 * getCelId turn any exception into "", but the operator readers do not catch exceptions.
 */
package com.ixvito;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import java.net.NetworkInterface;

public class NetworkCheck {

	/** The hardware address of wlan0 as "aa:bb:..", or "" without one. */
	public static String getMacAddress() {
		try {
			NetworkInterface wlan = NetworkInterface.getByName("wlan0");
			// An absent interface and one with no hardware address both give "".
			byte[] address = wlan == null ? null : wlan.getHardwareAddress();
			if (address == null) {
				return "";
			}
			StringBuilder mac = new StringBuilder();
			for (byte b : address) {
				// Two hex digits per byte with colons between: bytes 0x0A and 0xFF give "0a:ff",
				// and a negative byte prints as its unsigned value.
				mac.append(mac.length() == 0 ? "" : ":").append(String.format("%02x", b));
			}
			return mac.toString();
		} catch (Exception e) {
			return "";
		}
	}

	/** Cell id of the serving GSM cell, or "" when it cannot be read. */
	public String getCelId(Context context) {
		try {
			Object location = telephony(context).getCellLocation();
			// Only a GSM cell location carries a cid; a CDMA or null location gives "", and an
			// unknown cid comes out as "-1".
			return location instanceof GsmCellLocation ? String.valueOf(((GsmCellLocation) location).getCid()) : "";
		} catch (Exception e) {
			return "";
		}
	}

	public String getMcc(Context context) {
		String operator = operator(context);
		// The first three digits are the MCC: "71606" gives "716"; a shorter string gives "".
		return operator.length() >= 3 ? operator.substring(0, 3) : "";
	}

	public String getMnc(Context context) {
		String operator = operator(context);
		// The MNC is the rest after the MCC: "71606" gives "06", and a string of exactly three
		// digits gives "".
		return operator.length() > 3 ? operator.substring(3) : "";
	}

	private static String operator(Context context) {
		String operator = telephony(context).getNetworkOperator();
		// Null becomes "", so the length checks above never see null.
		return operator == null ? "" : operator;
	}

	private static TelephonyManager telephony(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}
}
