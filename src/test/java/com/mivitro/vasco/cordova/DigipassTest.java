/*
 * Runs each plug-in action on a freshly started app through DigipassBridge and checks the JSON
 * answer. The actions are registration, registry checks with and without the user, time-based
 * OTPs, the serial number, the device fingerprint, unregistering, and the Cordova error for a
 * missing argument. Tests that need a token call register first on the same bridge, so that later
 * calls find the stored token in that app.
 */
package com.mivitro.vasco.cordova;

import static com.mivitro.vasco.cordova.DigipassBridge.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Digipass plug-in's jobs, each from the started app through the bridge. */
@RunWith(RobolectricTestRunner.class)
public class DigipassTest {

    @Test
    public void registersAToken() throws Exception {
        // A successful registration answers with a 20-digit derivation code in the body.
        JSONObject answer = new DigipassBridge(true).register().json();
        assertEquals("success", answer.getString("status"));
        // the derivation code: 20 digits
        assertTrue(answer.getString("body"), answer.getString("body").matches("\\d{20}"));
    }

    @Test
    public void checksTheRegistryWithAndWithoutTheUser() throws Exception {
        DigipassBridge app = new DigipassBridge(true);
        // Before register, nothing is stored, so the check fails.
        assertEquals("failed", app.call("checkRegistry", SALT, STORAGE).json().getString("status"));
        app.register();
        assertEquals("enabled", app.call("checkRegistry", SALT, STORAGE).json().getString("body"));
        assertEquals("enabled", app.call("checkRegistryWithUser", SALT, STORAGE, USER).json().getString("body"));
        // Any user other than the one registered is refused with the status failed.
        JSONObject other = app.call("checkRegistryWithUser", SALT, STORAGE, "user-78").json();
        assertEquals("failed", other.getString("status"));
        assertEquals("This user isn't affiliate", other.getString("body"));
    }

    @Test
    public void generatesOtpsThatChangeWithTheTimeStep() throws Exception {
        DigipassBridge app = new DigipassBridge(true);
        app.register();
        JSONObject first = app.call("generateOTP", SALT, STORAGE).json();
        // STATIC_VECTOR sets 1-second time steps, so waiting 1.1 s crosses at least one step
        // boundary, and the 6-digit OTP is expected to change.
        Thread.sleep(1100);
        JSONObject second = app.call("generateOTP", SALT, STORAGE).json();
        assertEquals("success", first.getString("status"));
        assertTrue(first.getString("body").matches("\\d{6}"));
        // The date is expected in the form yyyy-MM-dd HH:mm:ss.
        assertTrue(first.getString("date").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertTrue(second.getString("body").matches("\\d{6}"));
        assertNotEquals(first.getString("body"), second.getString("body"));
    }

    @Test
    public void getsTheSerialNumber() throws Exception {
        DigipassBridge app = new DigipassBridge(true);
        app.register();
        JSONObject answer = app.call("getSerialNumber", SALT, STORAGE).json();
        assertEquals("success", answer.getString("status"));
        // This answer carries the serial number under response, not body.
        assertEquals(SERIAL_NUMBER, answer.getString("response"));
    }

    @Test
    public void getsTheDeviceFingerprint() throws Exception {
        // Needs neither registration nor the phone-state permission. The fingerprint is 64
        // uppercase hex digits, that is 32 bytes.
        String fingerprint = new DigipassBridge(false).call("getDeviceFingerprint", SALT, STORAGE).json().getString("deviceFingerprint");
        assertTrue(fingerprint, fingerprint.matches("[0-9A-F]{64}"));
    }

    @Test
    public void unregistersTheToken() throws Exception {
        DigipassBridge app = new DigipassBridge(true);
        app.register();
        // After unregistering, the check answers exactly as it does when no token was ever stored.
        assertEquals("Good job!", app.call("unregister", SALT, STORAGE).json().getString("body"));
        JSONObject check = app.call("checkRegistry", SALT, STORAGE).json();
        assertEquals("failed", check.getString("status"));
        assertEquals("Not static or dynamic vector", check.getString("body"));
    }

    @Test
    public void aMissingArgumentGivesJsonException() throws Exception {
        // checkRegistryWithUser reads a third argument. With only two, Cordova reports status 8,
        // which is JSON_EXCEPTION.
        assertEquals(8, new DigipassBridge(true).call("checkRegistryWithUser", SALT, STORAGE).status);
    }
}
