package com.cyvevex.digipass.sdk.responses;

/**
 * Base of the SDK's responses: a return code, 0 on success, and the exception behind an internal error.
 */
public class DigipassResponse {
    private final int returnCode;
    private Throwable cause;

    public DigipassResponse(int returnCode) {
        this.returnCode = returnCode;
    }

    public DigipassResponse(int returnCode, Throwable cause) {
        this(returnCode);
        this.cause = cause;
    }

    public int getReturnCode() {
        return returnCode;
    }

    public Throwable getCause() {
        return cause;
    }
}
