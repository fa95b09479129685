/*
 * Adds a status, a registration key stack and the remaining attempts to the return code; each
 * constructor fills only some of them, and the fields it skips keep Java defaults (0 or null).
 */
package com.cyvevex.digipass.sdk.responses;

/**
 * Result of a password operation: the password status and the registration key stack to keep.
 */
public class GenericResponse extends DigipassResponse {
    private int status;
    private byte[] registrationKeyStack;
    private int attemptLeft;

    public GenericResponse(int returnCode) {
        super(returnCode);
    }

    /**
     * Error form: keeps the cause, leaves status and attempts at 0 and the key stack null.
     */
    public GenericResponse(int returnCode, Throwable cause) {
        super(returnCode, cause);
    }

    public GenericResponse(int returnCode, int status, byte[] registrationKeyStack) {
        super(returnCode);
        this.status = status;
        this.registrationKeyStack = registrationKeyStack;
    }

    public GenericResponse(int returnCode, int status, byte[] registrationKeyStack, int attemptLeft) {
        // Chains to the three-argument constructor so status and key stack are set the same way.
        this(returnCode, status, registrationKeyStack);
        this.attemptLeft = attemptLeft;
    }

    public int getStatus() {
        return status;
    }

    public int getAttemptLeft() {
        return attemptLeft;
    }

    public byte[] getRegistrationKeyStack() {
        return registrationKeyStack;
    }
}
