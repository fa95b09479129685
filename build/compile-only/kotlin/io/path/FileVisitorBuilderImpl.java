package kotlin.io.path;

import android.content.Context;

/**
 * Compile-only (build/compile-only is read by javac, not built): declares the member that the
 * protected code of the library-named files calls on this name. The served library's class of the same name is the
 * one on the class path and at run time, for its own callers; there the protected call would end in
 * NoSuchMethodError, but it is never reached: the hidden strings fail before it.
 */
public final class FileVisitorBuilderImpl {
    public static Object[] values(Context context, int receiverHash, int flags, int key) {
        throw new NoSuchMethodError();
    }
}
