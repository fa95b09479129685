/*
 * Holds the inherited return code and a serial number; the one-argument constructor leaves the
 * serial number null.
 */
package com.cyvevex.digipass.sdk.responses;

public class DigipassPropertiesResponse extends DigipassResponse {
    private String serialNumber;

    public DigipassPropertiesResponse(int returnCode) {
        super(returnCode);
    }

    public DigipassPropertiesResponse(int returnCode, String serialNumber) {
        super(returnCode);
        this.serialNumber = serialNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }
}
