/*
 * Robolectric tests for the SDK's Preferences store. One test round-trips each supported value
 * type, then removes one key and clears the rest. Another migrates a legacy preference file and a
 * separate location-availability store into Preferences. A third covers the rule that the
 * sync-override flag cannot be switched on through setBoolean. The last covers the fallback to
 * caller defaults for missing or unreadable values.
 */
package co.ralbevio.mobile.push.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// a plain Application: the SDK would otherwise start, and open its preferences, before each test
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferencesTest {

    /**
     * Every test works on the same application context, so keys written in one step are visible to
     * every later step of that test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storesAndReadsEachType() {
        Preferences.setInt(context, "int", 7);
        Preferences.setString(context, "string", "text");
        Preferences.setFloat(context, "float", 1.5f);
        Preferences.setBoolean(context, "boolean", true);
        // 1L << 40 is beyond int range, so this catches a long being truncated to 32 bits on
        // storage.
        Preferences.setLong(context, "long", 1L << 40);
        Preferences.setDate(context, "date", new Date(1234L));
        Set<String> set = new HashSet<>(Arrays.asList("a", "b"));
        Preferences.setStringSet(context, "set", set);

        assertEquals(7, Preferences.getInt(context, "int", 0));
        assertEquals("text", Preferences.getString(context, "string", null));
        assertEquals(1.5f, new Preferences().getFloat(context, "float", 0f), 0f);
        assertTrue(Preferences.getBoolean(context, "boolean", false));
        assertEquals(1L << 40, Preferences.getLong(context, "long", 0));
        assertEquals(new Date(1234L), Preferences.getDate(context, "date", null));
        assertEquals(set, Preferences.getStringSet(context, "set", null));
        // Seven keys were written, one per type, so exactly seven entries are expected. Anything
        // else already in the store would break this count.
        assertEquals(7, Preferences.getAll(context).size());
        Preferences.remove(context, "int");
        // The default -1, not the stored 7, shows that the key is really gone.
        assertEquals(-1, Preferences.getInt(context, "int", -1));
        Preferences.clear(context);
        assertTrue(Preferences.getAll(context).isEmpty());
    }

    @Test
    public void migrateRenamesTheLegacyFileAndMovesTheTrackersPreferences() throws IOException {
        // The legacy file is placed in the app's shared_prefs directory, where Android keeps
        // shared-preferences XML files.
        File dir = new File(context.getDataDir(), "shared_prefs");
        dir.mkdirs();
        // Written directly as shared-preferences XML with a single channelId string. migrate is
        // expected to find the file by this name, take its values and delete it.
        try (FileWriter legacy = new FileWriter(new File(dir, "123_MCE_SDK_DATA.xml"))) {
            legacy.write("<?xml version='1.0' encoding='utf-8' standalone='yes' ?>\n"
                    + "<map><string name=\"channelId\">c-1</string></map>\n");
        }
        // commit writes synchronously, so the flag is stored before migrate runs.
        context.getSharedPreferences("MCE_SDK_LOCATION_AVAILABILITY", Context.MODE_PRIVATE).edit()
                .putBoolean("locationAvailable", true).commit();

        Preferences.migrate(context);

        // After migration both the legacy channelId and the location flag read back through
        // Preferences. The legacy file is gone, and the location store is emptied rather than
        // copied.
        assertEquals("c-1", Preferences.getString(context, "channelId", null));
        assertTrue(Preferences.getBoolean(context, "locationAvailable", false));
        assertFalse(new File(dir, "123_MCE_SDK_DATA.xml").exists());
        assertTrue(context.getSharedPreferences("MCE_SDK_LOCATION_AVAILABILITY", Context.MODE_PRIVATE)
                .getAll().isEmpty());
    }

    @Test
    public void syncOverrideIsOnlyTurnedOnFromPhoneHomeManager() {
        // Setting the flag true is expected to store nothing at all, while false is stored.
        // setBoolean can therefore only ever record the override as off.
        Preferences.setBoolean(context, "MCE_CAN_SYNC_OVERRIDE", true);
        assertNull(Preferences.getAll(context).get("MCE_CAN_SYNC_OVERRIDE"));
        Preferences.setBoolean(context, "MCE_CAN_SYNC_OVERRIDE", false);
        assertEquals(false, Preferences.getAll(context).get("MCE_CAN_SYNC_OVERRIDE"));
    }

    @Test
    public void missingOrUnreadableValuesGiveTheDefault() {
        Date fallback = new Date(5L);
        // A null date is expected to leave no readable value, so the caller's fallback comes back.
        Preferences.setDate(context, "date", null);
        assertEquals(fallback, Preferences.getDate(context, "date", fallback));
        // A plain string under the set key cannot be read as a set. getStringSet must return the
        // default instead of failing.
        Preferences.setString(context, "set", "not a list");
        Set<String> defaults = Collections.singleton("d");
        assertEquals(defaults, Preferences.getStringSet(context, "set", defaults));
    }
}
