/*
 * Signals a device-binding failure through an integer code from -4400 to -4406, each thrown by
 * DeviceBindingSDK.getFingerprint and readable through getErrorCode.
 */
package com.cyvevex.digipass.sdk.utils.devicebinding;

public class DeviceBindingSDKException extends Exception {
    public static final int INTERNAL_ERROR = -4400;
    public static final int CONTEXT_NULL = -4401;
    public static final int PERMISSION_DENIED = -4402;
    public static final int SALT_NULL = -4403;
    public static final int SALT_TOO_SHORT = -4404;
    public static final int UNIQUE_DATA_UNDEFINED = -4405;
    public static final int PARAMETERS_NULL = -4406;

    private final int errorCode;

    public DeviceBindingSDKException(int errorCode) {
        // The message holds only the numeric code, so callers branch on getErrorCode rather than
        // on the text.
        super("Device binding error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
