package co.ralbevio.mobile.push.sdk.beacons;

import android.content.Context;
import android.content.SharedPreferences;

import co.ralbevio.mobile.push.sdk.Preferences;

/**
 * Whether beacons support is available, once kept in a preference file of its own: migratePreference
 * moves it into the SDK's preferences.
 */
public enum BeaconsAvailabilityTracker {
    INSTANCE;

    private static final String OWN_PREFS_NAME = "MCE_SDK_BEACONS_AVAILABILITY";
    private static final String AVAILABLE = "beaconsAvailable";

    public void migratePreference(Context context) {
        SharedPreferences own = context.getSharedPreferences(OWN_PREFS_NAME, Context.MODE_PRIVATE);
        if (own.contains(AVAILABLE)) {
            Preferences.setBoolean(context, AVAILABLE, own.getBoolean(AVAILABLE, false));
            own.edit().clear().commit();
        }
    }
}
