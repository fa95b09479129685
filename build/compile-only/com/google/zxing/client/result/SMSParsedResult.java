package com.google.zxing.client.result;

/**
 * Compile-only (build/compile-only is read by javac, not built): declares the state factory that
 * SecT239K1Curve's protected code calls on this name. zxing's class stays the one at run time, for
 * its own callers; the protected call is reached only after the hidden strings resolve, which they
 * never do.
 */
public class SMSParsedResult {
    public static Object[] getEntries(int receiverHash, int key) {
        throw new NoSuchMethodError();
    }
}
