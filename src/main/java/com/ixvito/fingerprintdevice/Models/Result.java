/*
 * The root of one fingerprint, holding one object per section. There is a setter for every section
 * except banking, and the setters only assign references, so a caller that changes a section
 * object afterwards changes what Result holds.
 */
package com.ixvito.fingerprintdevice.Models;

public class Result {
    public AntiDebugging antiDebug;
    /**
     * Has no setter, so it can only be set through the public field and stays null otherwise.
     */
    public Banking banking;
    public Device device;
    public General general;
    public Geolocation geolocation;
    public Identifiers identifiers;
    /**
     * The place looked up from the IP is kept apart from geolocation, so the two can disagree.
     */
    public GeolocationIP ipLocation;
    public Network network;
    public ReverseEngineering reverseEngineering;
    public Sensors sensors;
    public SIM sim;

    public void setAntiDebug(AntiDebugging antiDebug) {
        this.antiDebug = antiDebug;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setGeneral(General general) {
        this.general = general;
    }

    public void setGeolocation(Geolocation geolocation) {
        this.geolocation = geolocation;
    }

    public void setIdentifiers(Identifiers identifiers) {
        this.identifiers = identifiers;
    }

    public void setIpLocation(GeolocationIP ipLocation) {
        this.ipLocation = ipLocation;
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

    public void setReverseEngineering(ReverseEngineering reverseEngineering) {
        this.reverseEngineering = reverseEngineering;
    }

    public void setSensors(Sensors sensors) {
        this.sensors = sensors;
    }

    public void setSim(SIM sim) {
        this.sim = sim;
    }
}
