package com.google.zxing.aztec;

/**
 * Compile-only (build/compile-only is read by javac, not built): declares the member that the push
 * SDK's protected code calls on this name. The served library's class of the same name is the one
 * on the class path and at run time, for its own callers; there the protected call would end in
 * NoSuchMethodError, but it is never reached: the hidden strings fail before it.
 */
public class AztecReader {
    public static Object[] fromValue$717d4a10(int receiverHash, Object source, int key) {
        throw new NoSuchMethodError();
    }
}
