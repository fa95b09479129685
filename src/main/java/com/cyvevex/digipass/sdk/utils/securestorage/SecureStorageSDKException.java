/*
 * Reports a secure-storage failure through an integer code between -4300 and -4316, kept in
 * errorCode and shown in the message. The two-argument form also keeps the underlying exception as
 * the cause; SecureStorageSDK uses it for crypto, Base64 and parse failures.
 */
package com.cyvevex.digipass.sdk.utils.securestorage;

public class SecureStorageSDKException extends Exception {
    public static final int INTERNAL_ERROR = -4300;
    public static final int STORAGE_NAME_NULL = -4301;
    public static final int STORAGE_NAME_TOO_LONG = -4302;
    public static final int STORAGE_NAME_INCORRECT_FORMAT = -4303;
    public static final int STORAGE_UNKNOWN = -4304;
    public static final int READ_ERROR = -4305;
    public static final int CONTEXT_NULL = -4306;
    public static final int ITERATION_COUNT_INCORRECT = -4307;
    public static final int KEY_NULL = -4308;
    public static final int KEY_INCORRECT_LENGTH = -4309;
    public static final int KEY_INCORRECT_FORMAT = -4310;
    public static final int UNKNOWN_KEY = -4311;
    public static final int VALUE_NULL = -4312;
    public static final int STORAGE_CORRUPTED = -4316;

    private final int errorCode;

    public SecureStorageSDKException(int errorCode) {
        super("Secure storage error " + errorCode);
        this.errorCode = errorCode;
    }

    public SecureStorageSDKException(int errorCode, Throwable cause) {
        // The cause's toString is appended, so the message names the underlying exception's type
        // and text.
        super("Secure storage error " + errorCode + ": " + cause, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
