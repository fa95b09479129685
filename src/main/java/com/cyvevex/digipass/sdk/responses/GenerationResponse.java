/*
 * Holds a generation result: the inherited return code, the generated response text and a dynamic
 * vector, both left null by the one-argument constructor.
 */
package com.cyvevex.digipass.sdk.responses;

public class GenerationResponse extends DigipassResponse {
    private String response;
    private byte[] dynamicVector;

    public GenerationResponse(int returnCode) {
        super(returnCode);
    }

    public GenerationResponse(int returnCode, String response, byte[] dynamicVector) {
        super(returnCode);
        this.response = response;
        this.dynamicVector = dynamicVector;
    }

    public String getResponse() {
        return response;
    }

    public byte[] getDynamicVector() {
        return dynamicVector;
    }
}
