package kotlin.collections;

import android.content.Context;

import java.util.ArrayList;

/**
 * Makes the state of the protected code's third integrity check: expected count, token, actual
 * count and two lists of findings, in the slots its callers read. The check that fills them is
 * hidden and not in the sources, so a fresh state holds no finding: counts zero, lists empty.
 */
public final class ArraysKt___ArraysKt$withIndex$1 {
    public static Object[] valueOf(Context context, int receiverHash, int flags, int key) {
        return new Object[]{new int[1], new int[1], new int[1], new ArrayList<>(), new ArrayList<>()};
    }
}
