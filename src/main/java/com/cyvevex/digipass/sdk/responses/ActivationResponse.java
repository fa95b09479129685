/*
 * Holds an activation result: the inherited return code plus the static and dynamic vectors, which
 * stay null when only the return code is given.
 */
package com.cyvevex.digipass.sdk.responses;

public class ActivationResponse extends DigipassResponse {
    private byte[] staticVector;
    private byte[] dynamicVector;

    public ActivationResponse(int returnCode) {
        super(returnCode);
    }

    public ActivationResponse(int returnCode, byte[] staticVector, byte[] dynamicVector) {
        super(returnCode);
        this.staticVector = staticVector;
        this.dynamicVector = dynamicVector;
    }

    /**
     * Both getters return the stored arrays themselves, not copies.
     */
    public byte[] getStaticVector() {
        return staticVector;
    }

    public byte[] getDynamicVector() {
        return dynamicVector;
    }
}
