/*
 * Holds airplane mode, line number and SIM readiness as strings; SimCheck.isAirplaneModeOn returns
 * a boolean, so a caller has to convert it first.
 */
package com.ixvito.fingerprintdevice.Models;

public class SIM {
    public String isAirPlanModeOn;
    public String lineNumber;
    public String simStatus;

    public void setIsAirPlanModeOn(String isAirPlanModeOn) {
        this.isAirPlanModeOn = isAirPlanModeOn;
    }

    public void setLineNumber(String lineNumber) {
        this.lineNumber = lineNumber;
    }

    public void setSimStatus(String simStatus) {
        this.simStatus = simStatus;
    }
}
