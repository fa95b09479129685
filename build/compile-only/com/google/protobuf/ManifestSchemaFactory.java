package com.google.protobuf;

import android.content.Context;

/**
 * Compile-only (build/compile-only is read by javac, not built): declares the state factory that
 * SecT283K1Curve's protected code calls on this name. protobuf-javalite's package-private class
 * stays the one at run time, for its own callers; the protected call is reached only after the
 * hidden strings resolve, which they never do.
 */
public class ManifestSchemaFactory {
    public static class CompositeMessageInfoFactory {
        public static Object[] getEntries(Context context, int receiverHash, int flags, int key) {
            throw new NoSuchMethodError();
        }
    }
}
