/*
 * A plain holder for app, locale, screen, phone and time zone details gathered for one
 * fingerprint. Every field is a public string with a one-line setter and no validation, so any
 * value not set stays null.
 */
package com.ixvito.fingerprintdevice.Models;

public class General {
    public String appName;
    public String packageName;
    public String appVersion;
    public String certificateId;
    /**
     * A single string here, separate from the Geolocation section that Result holds.
     */
    public String geolocation;
    public String language;
    public String hardwareSerial;
    /**
     * When filled from DeviceService.getScreenResolution it looks like "1080x2340".
     */
    public String screenResolution;
    public String voiceMailerNumber;
    public String phoneNumber;
    public String appAction;
    public String processorCount;
    public String typeAuthentication;
    /**
     * The name and the id are separate values: a display name differs from a zone id such as
     * "America/Lima".
     */
    public String timezoneName;
    public String timezoneID;
    /**
     * DeviceService.getFingerprintVersion gives the whole Build.FINGERPRINT string, not a version
     * number.
     */
    public String fingerprintVersion;
    /**
     * DeviceService.getLanguageCountry gives a country name, not a language code.
     */
    public String languageCountry;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setCertificateId(String certificateId) {
        this.certificateId = certificateId;
    }

    public void setGeolocation(String geolocation) {
        this.geolocation = geolocation;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setHardwareSerial(String hardwareSerial) {
        this.hardwareSerial = hardwareSerial;
    }

    public void setScreenResolution(String screenResolution) {
        this.screenResolution = screenResolution;
    }

    public void setVoiceMailerNumber(String voiceMailerNumber) {
        this.voiceMailerNumber = voiceMailerNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setAppAction(String appAction) {
        this.appAction = appAction;
    }

    public void setProcessorCount(String processorCount) {
        this.processorCount = processorCount;
    }

    public void setTypeAuthentication(String typeAuthentication) {
        this.typeAuthentication = typeAuthentication;
    }

    public void setTimezoneName(String timezoneName) {
        this.timezoneName = timezoneName;
    }

    public void setTimezoneID(String timezoneID) {
        this.timezoneID = timezoneID;
    }

    public void setFingerprintVersion(String fingerprintVersion) {
        this.fingerprintVersion = fingerprintVersion;
    }

    public void setLanguageCountry(String languageCountry) {
        this.languageCountry = languageCountry;
    }
}
