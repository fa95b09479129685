/*
 * Holds the outcome of generating a derivation code: the inherited return code, the code as text
 * and a dynamic vector. When the response is built from the return code alone, both the code and
 * the vector stay null.
 */
package com.cyvevex.digipass.sdk.responses;

public class GenerateDerivationCodeResponse extends DigipassResponse {
    private String derivationCode;
    private byte[] dynamicVector;

    public GenerateDerivationCodeResponse(int returnCode) {
        super(returnCode);
    }

    public GenerateDerivationCodeResponse(int returnCode, String derivationCode, byte[] dynamicVector) {
        super(returnCode);
        this.derivationCode = derivationCode;
        this.dynamicVector = dynamicVector;
    }

    public String getDerivationCode() {
        return derivationCode;
    }

    public byte[] getDynamicVector() {
        return dynamicVector;
    }
}
