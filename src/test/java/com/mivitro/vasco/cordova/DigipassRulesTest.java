/*
 * Exercises the token plug-in's refusals through DigipassBridge. It covers each wrong registration
 * input on its own, a missing phone-state permission, and reading a token with a different salt.
 * Each test builds its own bridge and app. failure checks that an answer has the status failed and
 * returns its body text for comparison.
 */
package com.mivitro.vasco.cordova;

import static com.mivitro.vasco.cordova.DigipassBridge.*;
import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The checks that registration and the stored token rest on, through the bridge. */
@RunWith(RobolectricTestRunner.class)
public class DigipassRulesTest {

    /**
     * Returns the body of a failed answer. Any other status fails the test at the first assertion.
     */
    private static String failure(DigipassBridge.Result result) throws Exception {
        JSONObject answer = result.json();
        assertEquals("failed", answer.getString("status"));
        return answer.getString("body");
    }

    @Test
    public void registrationChecksItsInputs() throws Exception {
        // Each call changes exactly one argument from the valid set, so each message names the
        // single check that failed. All six calls are expected to fail, so one app serves them
        // all.
        DigipassBridge app = new DigipassBridge(true);
        assertEquals("The activation code is invalid",
                failure(app.call("register", SALT, STORAGE, STATIC_VECTOR, SERIAL_NUMBER, "123456789016", USER)));
        assertEquals("The activation code has an incorrect length",
                failure(app.call("register", SALT, STORAGE, STATIC_VECTOR, SERIAL_NUMBER, "1234567890", USER)));
        assertEquals("The serial number has an incorrect format",
                failure(app.call("register", SALT, STORAGE, STATIC_VECTOR, "XYZ0012345", ACTIVATION_CODE, USER)));
        assertEquals("The static vector has an incorrect format",
                failure(app.call("register", SALT, STORAGE, "38G1", SERIAL_NUMBER, ACTIVATION_CODE, USER)));
        // A 4-character salt is refused, while the 12-character SALT is accepted.
        assertEquals("Salt too short",
                failure(app.call("register", "5C1F", STORAGE, STATIC_VECTOR, SERIAL_NUMBER, ACTIVATION_CODE, USER)));
        assertEquals("Name of the storage contains invalid characters. Must be alphanumeric",
                failure(app.call("register", SALT, "bie-token", STATIC_VECTOR, SERIAL_NUMBER, ACTIVATION_CODE, USER)));
    }

    @Test
    public void registrationNeedsThePhoneStatePermission() throws Exception {
        assertEquals("Permission denied", failure(new DigipassBridge(false).register()));
    }

    @Test
    public void aStorageSealedUnderAnotherFingerprintIsUnreadableAndDeleted() throws Exception {
        DigipassBridge app = new DigipassBridge(true);
        app.register();
        // Appending 0 to the salt changes the fingerprint, so the storage sealed under SALT cannot
        // be read. The answer carries the code UNREADABLE_STORAGE along with its body.
        JSONObject other = app.call("generateOTP", SALT + "0", STORAGE).json();
        assertEquals("Storage not readable", other.getString("body"));
        assertEquals("UNREADABLE_STORAGE", other.getString("code"));
        // After the failed read the storage is gone. Even the original salt finds no vector.
        assertEquals("Not static or dynamic vector", failure(app.call("checkRegistry", SALT, STORAGE)));
    }
}
