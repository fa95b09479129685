package co.ralbevio.mobile.push.sdk;

import android.content.Context;

public final class SdkPreferences {

    static final String SESSION_SERVICE_ENABLED = "sessionServiceEnabled";

    private SdkPreferences() {
    }

    public static void setSessionServiceEnabled(Context context, boolean enabled) {
        Preferences.setBoolean(context, SESSION_SERVICE_ENABLED, enabled);
    }
}
