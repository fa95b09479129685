package co.ralbevio.mobile.push.sdk.location;

import android.content.Context;
import android.content.SharedPreferences;

import co.ralbevio.mobile.push.sdk.Preferences;

/**
 * Whether location support is available, once kept in a preference file of its own: migratePreference
 * moves it into the SDK's preferences.
 */
public enum LocationAvailabilityTracker {
    INSTANCE;

    private static final String OWN_PREFS_NAME = "MCE_SDK_LOCATION_AVAILABILITY";
    private static final String AVAILABLE = "locationAvailable";

    public void migratePreference(Context context) {
        SharedPreferences own = context.getSharedPreferences(OWN_PREFS_NAME, Context.MODE_PRIVATE);
        if (own.contains(AVAILABLE)) {
            Preferences.setBoolean(context, AVAILABLE, own.getBoolean(AVAILABLE, false));
            own.edit().clear().commit();
        }
    }
}
