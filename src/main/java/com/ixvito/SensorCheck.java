/*
 * Asks system services whether each piece of hardware exists or is switched on, and keeps no
 * state. The three motion sensors share hasSensor, which only looks for a default sensor of the
 * type and never registers a listener. The Bluetooth and NFC checks also need the adapter to be
 * enabled, not just present.
 */
package com.ixvito;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.nfc.NfcAdapter;

/**
 * Sensor presence as "true"/"false"; checkNfc alone answers "1"/"0".
 */
public class SensorCheck {

	public static String checkBluetooth(Context context) {
		try {
			BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
			BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
			// "true" only when an adapter exists and is on; a device with Bluetooth switched off
			// gives "false".
			return String.valueOf(adapter != null && adapter.isEnabled());
		} catch (SecurityException e) {
			return "false";
		}
	}

	public static String checkAccelerometer(Context context) {
		return hasSensor(context, Sensor.TYPE_ACCELEROMETER);
	}

	public static String checkGyroscope(Context context) {
		return hasSensor(context, Sensor.TYPE_GYROSCOPE);
	}

	public static String checkStepCounter(Context context) {
		return hasSensor(context, Sensor.TYPE_STEP_COUNTER);
	}

	public static String checkNfc(Context context) {
		// The feature check comes first, so devices without NFC hardware answer without an adapter
		// lookup.
		if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC)) {
			return "0";
		}
		NfcAdapter adapter = NfcAdapter.getDefaultAdapter(context);
		return adapter != null && adapter.isEnabled() ? "1" : "0";
	}

	private static String hasSensor(Context context, int type) {
		SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		// A null manager or no default sensor of the type gives "false".
		return String.valueOf(manager != null && manager.getDefaultSensor(type) != null);
	}
}
