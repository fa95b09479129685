package com.cyvevex.digipass.sdk.responses;

/**
 * Result of a password validation; on success it carries the key that the password unlocks.
 */
public class ValidationResponse extends GenericResponse {
    private byte[] encryptionKey;

    public ValidationResponse(int returnCode) {
        super(returnCode);
    }

    public ValidationResponse(int returnCode, Throwable cause) {
        super(returnCode, cause);
    }

    public ValidationResponse(int returnCode, int status, byte[] registrationKeyStack, int attemptLeft, byte[] encryptionKey) {
        super(returnCode, status, registrationKeyStack, attemptLeft);
        this.encryptionKey = encryptionKey;
    }

    public byte[] getEncryptionKey() {
        return encryptionKey;
    }
}
