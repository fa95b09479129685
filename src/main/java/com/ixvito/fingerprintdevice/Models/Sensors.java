/*
 * Holds sensor answers as strings with plain setters. When filled from the checks, the formats
 * differ by field: SensorCheck gives "true"/"false" for the accelerometer, gyroscope, step counter
 * and Bluetooth but "1"/"0" for NFC, and MotionUtils gives "1"/"0" for orientation and position.
 */
package com.ixvito.fingerprintdevice.Models;

public class Sensors {
    public String accelerometer;
    public String blueetooth;
    public String deviceMotion;
    public String deviceOrientation;
    public String devicePosition;
    /**
     * No helper here produces pressure values; this field and devicePressureByPoint are stored as
     * given.
     */
    public String devicePressure;
    public String devicePressureByPoint;
    public String gyroscope;
    public String nfc;
    public String stepCounter;

    public void setAccelerometer(String accelerometer) {
        this.accelerometer = accelerometer;
    }

    public void setBlueetooth(String blueetooth) {
        this.blueetooth = blueetooth;
    }

    public void setDeviceMotion(String deviceMotion) {
        this.deviceMotion = deviceMotion;
    }

    public void setDeviceOrientation(String deviceOrientation) {
        this.deviceOrientation = deviceOrientation;
    }

    public void setDevicePosition(String devicePosition) {
        this.devicePosition = devicePosition;
    }

    public void setDevicePressure(String devicePressure) {
        this.devicePressure = devicePressure;
    }

    public void setDevicePressureByPoint(String devicePressureByPoint) {
        this.devicePressureByPoint = devicePressureByPoint;
    }

    public void setGyroscope(String gyroscope) {
        this.gyroscope = gyroscope;
    }

    public void setNfc(String nfc) {
        this.nfc = nfc;
    }

    public void setStepCounter(String stepCounter) {
        this.stepCounter = stepCounter;
    }
}
