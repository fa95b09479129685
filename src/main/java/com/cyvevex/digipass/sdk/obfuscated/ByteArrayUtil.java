package com.cyvevex.digipass.sdk.obfuscated;

import java.util.Arrays;

final class ByteArrayUtil {

    private ByteArrayUtil() {
    }

    /** A copy of the array, or null for null. */
    static byte[] copy(byte[] source) {
        return source == null ? null : source.clone();
    }

    static byte[] copyRange(byte[] source, int from, int to) {
        return Arrays.copyOfRange(source, from, to);
    }
}
