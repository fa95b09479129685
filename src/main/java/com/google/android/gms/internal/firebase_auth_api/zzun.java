package com.google.android.gms.internal.firebase_auth_api;

import android.content.Context;

import kotlin.collections.ArraysKt___ArraysKt$withIndex$1;

/** The third integrity check's state, under the name DeleteOperationRequest uses. */
public final class zzun {
    public static final class zza {
        public static Object[] valueOf(Context context, int receiverHash, int flags, int key) {
            return ArraysKt___ArraysKt$withIndex$1.valueOf(context, receiverHash, flags, key);
        }
    }
}
