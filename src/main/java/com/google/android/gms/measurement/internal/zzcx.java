package com.google.android.gms.measurement.internal;

import com.dynatrace.agent.events.EventThrottlerKt;

/** The second integrity check's state, under the name FilteredKeySetMultimap uses. */
public final class zzcx {
    public static Object[] valueOf$54c7dd17(int receiverHash, int flags, Object source, int key) {
        return EventThrottlerKt.values$717d4a10(receiverHash, source, key);
    }
}
