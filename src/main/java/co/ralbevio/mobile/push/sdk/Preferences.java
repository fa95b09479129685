/*
 * Wraps one private SharedPreferences file with typed static getters and setters, committing each
 * write synchronously. The first access in a process calls migrate, which renames any legacy-named
 * preference file onto the current file name before that file is opened. Dates are stored as epoch
 * milliseconds and string sets as JSON array text. One boolean key may be set to true only from a
 * PhoneHomeManager call chain.
 */
package co.ralbevio.mobile.push.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import co.ralbevio.mobile.push.sdk.beacons.BeaconsAvailabilityTracker;
import co.ralbevio.mobile.push.sdk.location.LocationAvailabilityTracker;
import co.ralbevio.mobile.push.sdk.registration.PhoneHomeManager;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.io.File;
import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

public class Preferences {

    private static final String PREFS_NAME = "ACOUSTIC_MCE_SDK_DATA";

    /**
     * Not persisted, so it resets with each process and migrate runs again on the first access
     * after a restart.
     */
    private static boolean migrated;

    private static SharedPreferences getSharedPref(Context context) {
        if (!migrated) {
            migrate(context);
        }
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getEditor(Context context) {
        return getSharedPref(context).edit();
    }

    public static int getInt(Context context, String prop, int defaultVal) {
        return getSharedPref(context).getInt(prop, defaultVal);
    }

    @SuppressLint("CommitPrefEdits")
    public static void setInt(Context context, String prop, int value) {
        getEditor(context).putInt(prop, value).commit();
    }

    public static String getString(Context context, String prop, String defaultVal) {
        return getSharedPref(context).getString(prop, defaultVal);
    }

    @SuppressLint("CommitPrefEdits")
    public static void setString(Context context, String prop, String value) {
        getEditor(context).putString(prop, value).commit();
    }

    public float getFloat(Context context, String prop, float defaultVal) {
        return getSharedPref(context).getFloat(prop, defaultVal);
    }

    @SuppressLint("CommitPrefEdits")
    public static void setFloat(Context context, String prop, float value) {
        getEditor(context).putFloat(prop, value).commit();
    }

    public static boolean getBoolean(Context context, String prop, boolean defaultVal) {
        return getSharedPref(context).getBoolean(prop, defaultVal);
    }

    @SuppressLint("CommitPrefEdits")
    public static void setBoolean(Context context, String prop, boolean value) {
        // Storing true for MCE_CAN_SYNC_OVERRIDE is silently dropped unless PhoneHomeManager
        // appears anywhere on the current thread's stack; storing false is never blocked.
        if (value && "MCE_CAN_SYNC_OVERRIDE".equals(prop)) {
            // only PhoneHomeManager can set this value to be true.
            StackTraceElement[] stackTraceElements = Thread.currentThread().getStackTrace();
            boolean isPhoneHomeManagerCalling = false;
            for (StackTraceElement caller : stackTraceElements) {
                // iterate over all of the callers to make sure PhoneHomeManager is among them
                if (caller.getClassName().equals(PhoneHomeManager.class.getName())) {
                    isPhoneHomeManagerCalling = true;
                    break;
                }
            }

            if (isPhoneHomeManagerCalling) {
                // continue to editor if we got here because called from phonehome
                getEditor(context).putBoolean(prop, value).commit();
            }
        } else {
            // for all other preferences the value is stored directly
            getEditor(context).putBoolean(prop, value).commit();
        }
    }

    public static long getLong(Context context, String prop, long defaultVal) {
        return getSharedPref(context).getLong(prop, defaultVal);
    }

    @SuppressLint("CommitPrefEdits")
    public static void setLong(Context context, String prop, long value) {
        getEditor(context).putLong(prop, value).commit();
    }

    public static Date getDate(Context context, String prop, Date defaultVal) {
        long timestamp = getSharedPref(context).getLong(prop, -1);
        // -1 is the sentinel for an absent or null date, so a stored Date at exactly -1 ms also
        // reads back as defaultVal.
        if (timestamp == -1) {
            return defaultVal;
        }

        return new Date(timestamp);
    }

    @SuppressLint("CommitPrefEdits")
    public static void setDate(Context context, String prop, Date value) {
        // Null is stored as -1 rather than by removing the key, so getDate returns its default for
        // it.
        long timestamp = value == null ? -1 : value.getTime();
        getEditor(context).putLong(prop, timestamp).commit();
    }

    public static void setStringSet(Context context, String prop, Set<String> stringSet) {
        // The set is written as JSON array text under the same key, so getString on that key
        // returns the raw JSON.
        JSONArray ja = new JSONArray(stringSet);
        setString(context, prop, ja.toString());
    }

    /**
     * Returns defaultVal when the key is absent or its value does not parse as a JSON array.
     * Otherwise it returns a new HashSet, so element order is lost and duplicates collapse.
     */
    public static Set<String> getStringSet(Context context, String prop, Set<String> defaultVal) {
        String serializedSet = getString(context, prop, null);
        if (serializedSet == null) {
            return defaultVal;
        }

        try {
            JSONArray ja = new JSONArray(serializedSet);
            Set<String> deserializedSet = new HashSet<>();
            for (int i = 0; i < ja.length(); i++) {
                deserializedSet.add(ja.getString(i));
            }

            return deserializedSet;

        } catch (JSONException e) {
            return defaultVal;
        }
    }

    @SuppressLint("CommitPrefEdits")
    public static void remove(Context context, String prop) {
        getEditor(context).remove(prop).commit();
    }

    @SuppressLint("CommitPrefEdits")
    public static void clear(Context context) {
        getEditor(context);
        getEditor(context).clear().commit();
    }

    public static Map<String, ?> getAll(Context context) {
        return getSharedPref(context).getAll();
    }

    private static final String TAG = Preferences.class.getSimpleName();

    public static void migrate(Context context) {
        // Looks in the app data directory's shared_prefs folder, where SharedPreferences keeps its
        // XML files.
        File prefDir = new File(context.getDataDir(), "shared_prefs");

        Pattern oldPreferencePattern = Pattern
                .compile("^[^a-zA-HJ-Z\\W_]{1}[^a-zAC-Z\\W_]{1}[^a-zA-LN-Z\\W_]{1}_MCE_SDK_DATA.xml");

        File[] files = prefDir.listFiles();

        // listFiles returns null when the folder is missing or unreadable, and the loop condition
        // treats that as no files.
        for (int i = 0; files != null && i < files.length; i++) {
            File file = files[i];
            String filename = file.getName();
            if (oldPreferencePattern.matcher(filename).matches()) {
                Logger.d(TAG, "Preference file needing migration: " + filename);
                // A failed rename is only logged; the legacy file stays in place and the flag
                // below is still set.
                try {
                    // renaming is a cheap way of migration
                    if (!file.renameTo(new File(prefDir, PREFS_NAME + ".xml"))) {
                        Logger.e(TAG, "Failed to migrate preferences.");
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "Error migrating preferences.", e);
                }
            }
        }

        // Set before the tracker migrations, so if they read or write through this class,
        // getSharedPref does not re-enter migrate. It is set even when a rename failed, so no
        // retry happens in this process.
        migrated = true;
        BeaconsAvailabilityTracker.INSTANCE.migratePreference(context);
        LocationAvailabilityTracker.INSTANCE.migratePreference(context);
    }

}
