package com.dynatrace.android.agent.util;

import android.util.Log;

public final class Utility {

    private Utility() {
    }

    /**
     * Writes an agent message to the debug log under the given tag.
     */
    public static void devLog(String tag, String message) {
        Log.d(tag, message);
    }
}
