package com.cyvevex.digipass.sdk.utils.devicebinding;

import android.content.Context;

/**
 * What the fingerprint is made of: the salt and the device ids chosen. The Android id is used
 * unless turned off; the hardware serial only when asked for.
 */
public class DeviceBindingSDKParams {
    final String salt;
    final Context context;
    boolean androidId = true;
    boolean serial;

    public DeviceBindingSDKParams(String salt, Context context) {
        this.salt = salt;
        this.context = context;
    }

    public void useAndroidId(boolean use) {
        androidId = use;
    }

    public void useSerial(boolean use) {
        serial = use;
    }
}
