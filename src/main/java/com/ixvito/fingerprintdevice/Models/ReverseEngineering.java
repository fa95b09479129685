/*
 * Holds one string flag per tamper check. Most fields share a name with a ReverseEngineeringCheck
 * method, which gives "1" or "0"; friday and screenAttack have no such method.
 */
package com.ixvito.fingerprintdevice.Models;

public class ReverseEngineering {
    public String antiDetect;
    public String droidmon;
    public String friday;
    public String justrustme;
    public String screenAttack;
    public String sslkiller;
    public String superUser;
    /**
     * Its check reads build tags, while the others look for installed packages.
     */
    public String testKeys;
    public String xposed;

    public void setAntiDetect(String antiDetect) {
        this.antiDetect = antiDetect;
    }

    public void setDroidmon(String droidmon) {
        this.droidmon = droidmon;
    }

    public void setFriday(String friday) {
        this.friday = friday;
    }

    public void setJustrustme(String justrustme) {
        this.justrustme = justrustme;
    }

    public void setScreenAttack(String screenAttack) {
        this.screenAttack = screenAttack;
    }

    public void setSslkiller(String sslkiller) {
        this.sslkiller = sslkiller;
    }

    public void setSuperUser(String superUser) {
        this.superUser = superUser;
    }

    public void setTestKeys(String testKeys) {
        this.testKeys = testKeys;
    }

    public void setXposed(String xposed) {
        this.xposed = xposed;
    }
}
