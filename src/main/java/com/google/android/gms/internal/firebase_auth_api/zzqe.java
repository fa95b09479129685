package com.google.android.gms.internal.firebase_auth_api;

import android.content.Context;

import java.util.ArrayList;

/**
 * Makes the state of AlarmReceiver's first integrity check: expected count, token, actual count
 * and two lists of findings, in the slots its caller reads. The check that fills them is hidden and
 * not in the sources, so a fresh state holds no finding.
 */
public final class zzqe {
    public static Object[] fromValue(Context context, int receiverHash, int flags, int key) {
        return new Object[]{new int[1], new int[1], new int[1], new ArrayList<>(), new ArrayList<>()};
    }
}
