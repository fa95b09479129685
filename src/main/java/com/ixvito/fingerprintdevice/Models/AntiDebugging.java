/*
 * Holds three anti-debugging flags as strings; the fields are public, so the setters are one way
 * to fill them and they stay null until set.
 */
package com.ixvito.fingerprintdevice.Models;

public class AntiDebugging {
    public String isDeveloperModeEnabled;
    public String playstore;
    public String underDebug;

    public void setIsDeveloperModeEnabled(String isDeveloperModeEnabled) {
        this.isDeveloperModeEnabled = isDeveloperModeEnabled;
    }

    public void setPlaystore(String playstore) {
        this.playstore = playstore;
    }

    public void setUnderDebug(String underDebug) {
        this.underDebug = underDebug;
    }
}
