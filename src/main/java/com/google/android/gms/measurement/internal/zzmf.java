package com.google.android.gms.measurement.internal;

import android.content.Context;

import kotlin.collections.ArraysKt___ArraysKt$withIndex$1;

/** The third integrity check's state, under the name SelphiFacePlugin uses. */
public final class zzmf {
    public static Object[] valueOf(Context context, int receiverHash, int flags, int key) {
        return ArraysKt___ArraysKt$withIndex$1.valueOf(context, receiverHash, flags, key);
    }
}
