/*
 * A plain holder for device identity strings: ids, brand, model, OS details, kernel, and root and
 * emulator flags. Every field is public and each setter only assigns it, so values are not checked
 * and stay null until set.
 */
package com.ixvito.fingerprintdevice.Models;

public class Device {
    public String androidId;
    public String deviceBrand;
    public String deviceId;
    public String deviceModel;
    /**
     * Separate from operativeSystem; setting one leaves the other unchanged.
     */
    public String deviceOs;
    public String hostName;
    public String imei;
    public String imsi;
    /**
     * Held as a string, so whatever flag format the caller passes, for example "1"/"0" or
     * "true"/"false", is stored as given; isEmulator works the same way.
     */
    public String isDeviceRoot;
    public String isEmulator;
    public String kernel;
    public String operativeSystem;
    public String serialNumber;

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDeviceOs(String deviceOs) {
        this.deviceOs = deviceOs;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
    }

    public void setIsDeviceRoot(String isDeviceRoot) {
        this.isDeviceRoot = isDeviceRoot;
    }

    public void setIsEmulator(String isEmulator) {
        this.isEmulator = isEmulator;
    }

    public void setKernel(String kernel) {
        this.kernel = kernel;
    }

    public void setOperativeSystem(String operativeSystem) {
        this.operativeSystem = operativeSystem;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }
}
