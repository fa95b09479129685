package com.cyvevex.digipass.sdk.utils.utilities.obfuscated;

import com.cyvevex.digipass.sdk.utils.utilities.UtilitiesSDK;

/** {@link UtilitiesSDK#hexaToBytes} under the name the bc curves call. */
public final class eb {
    public static byte[] a(String hexa) {
        return UtilitiesSDK.hexaToBytes(hexa);
    }
}
