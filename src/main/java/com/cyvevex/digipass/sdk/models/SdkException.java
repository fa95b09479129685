package com.cyvevex.digipass.sdk.models;

/**
 * Carries an SDK return code out of a nested call.
 */
public class SdkException extends Exception {
    private final int errorCode;

    public SdkException(int errorCode) {
        super("SDK error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
