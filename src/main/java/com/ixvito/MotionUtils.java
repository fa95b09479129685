package com.ixvito;

import android.hardware.SensorManager;

/**
 * Turns the behaviour readings passed to FingerprintCreate into "1"/"0" flags.
 */
public class MotionUtils {

	/** "1" when the accelerometer reading carries most of gravity (device held upright). */
	public static String getDeviceOrientation(float accelerometer) {
		return Math.abs(accelerometer) >= SensorManager.STANDARD_GRAVITY / 2 ? "1" : "0";
	}

	/** "1" when the gyroscope reading shows the device turning. */
	public static String getDevicePosition(float gyroscope) {
		return Math.abs(gyroscope) > 0.1f ? "1" : "0";
	}
}
