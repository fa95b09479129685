/*
 * Turns a salt and the device ids chosen in DeviceBindingSDKParams into a fingerprint string.
 * getDeviceFingerprint wraps getFingerprint with default params, which use the Android id only.
 * getFingerprint checks the params, the context and the salt in that order, then collects the ids,
 * hashes the salt with the ids through UtilitiesSDK.hash and hex-encodes the digest. Every failure
 * surfaces as a DeviceBindingSDKException carrying a code.
 */
package com.cyvevex.digipass.sdk.utils.devicebinding;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.cyvevex.digipass.sdk.DigipassSDKConstants;
import com.cyvevex.digipass.sdk.utils.utilities.UtilitiesSDK;

import java.nio.charset.StandardCharsets;

/**
 * The device fingerprint: the SHA-256, in hexadecimal, of the salt and the device ids chosen.
 */
public final class DeviceBindingSDK {
    /**
     * Salts shorter than this many characters are refused, so an empty salt gives SALT_TOO_SHORT
     * and a null one SALT_NULL.
     */
    private static final int SALT_MIN_LENGTH = 8;

    private DeviceBindingSDK() {
    }

    public static String getDeviceFingerprint(String salt, Context context) throws DeviceBindingSDKException {
        return getFingerprint(new DeviceBindingSDKParams(salt, context));
    }

    public static String getFingerprint(DeviceBindingSDKParams params) throws DeviceBindingSDKException {
        if (params == null) {
            throw new DeviceBindingSDKException(DeviceBindingSDKException.PARAMETERS_NULL);
        }
        if (params.context == null) {
            throw new DeviceBindingSDKException(DeviceBindingSDKException.CONTEXT_NULL);
        }
        if (params.salt == null) {
            throw new DeviceBindingSDKException(DeviceBindingSDKException.SALT_NULL);
        }
        if (params.salt.length() < SALT_MIN_LENGTH) {
            throw new DeviceBindingSDKException(DeviceBindingSDKException.SALT_TOO_SHORT);
        }
        StringBuilder uniqueData = new StringBuilder();
        // Parts are joined with '|': salt "abcdefgh", Android id A and serial S hash the text
        // abcdefgh|A|S; with the Android id off or null, the same serial gives abcdefgh||S.
        if (params.androidId) {
            String androidId = Settings.Secure.getString(params.context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (androidId != null) {
                uniqueData.append(androidId);
            }
        }
        if (params.serial) {
            // The permission is checked before reading, so a missing grant throws
            // PERMISSION_DENIED even though readSerial would fall back to Build.UNKNOWN.
            if (params.context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                throw new DeviceBindingSDKException(DeviceBindingSDKException.PERMISSION_DENIED);
            }
            String serial = readSerial();
            if (!Build.UNKNOWN.equals(serial)) {
                uniqueData.append('|').append(serial);
            }
        }
        // Nothing collected, for example both ids off or the only chosen id unavailable, leaves
        // nothing device-specific to hash.
        if (uniqueData.length() == 0) {
            throw new DeviceBindingSDKException(DeviceBindingSDKException.UNIQUE_DATA_UNDEFINED);
        }
        UtilitiesSDK.CryptoResponse hash = UtilitiesSDK.hash(DigipassSDKConstants.HASH_SHA_256,
                (params.salt + '|' + uniqueData).getBytes(StandardCharsets.UTF_8));
        if (hash.getReturnCode() != 0) {
            throw new DeviceBindingSDKException(DeviceBindingSDKException.INTERNAL_ERROR);
        }
        // The 32 digest bytes become 64 upper-case hex characters.
        return UtilitiesSDK.bytesToHexa(hash.getOutputData());
    }

    /** The hardware serial; Build.UNKNOWN where the system keeps it from the app. */
    private static String readSerial() {
        try {
            return Build.VERSION.SDK_INT >= 26 ? Build.getSerial() : Build.SERIAL;
        } catch (SecurityException e) {
            return Build.UNKNOWN;
        }
    }
}
