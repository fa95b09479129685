/*
 * Runs SdkManifestVerifier.verifyManifest against the Robolectric application and reads back what
 * it logged under the SDKManifestVerifier tag. The verify helper clears the shadow log first, so
 * only the current run's messages are collected. The first test expects no manifest error from the
 * unmodified package. The second strips a service, a provider, a receiver and the WAKE_LOCK
 * permission from the package manager's view and expects exactly those four errors. The last adds
 * the optional session service and requests FCM.
 */
package co.ralbevio.mobile.push.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.pm.PackageInfo;

import co.ralbevio.mobile.push.sdk.api.MceApplication;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.db.Provider;
import co.ralbevio.mobile.push.sdk.notification.NotifActionReceiver;
import co.ralbevio.mobile.push.sdk.registration.RegistrationIntentService;
import co.ralbevio.mobile.push.sdk.session.SessionTrackingIntentService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class SdkManifestVerifierTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns every message logged under the verifier's tag during this call, in log order. The
     * shadow log is global, so clearing it first keeps earlier tests' messages out. The first two
     * tests pass null as the messaging service.
     */
    private static List<String> verify(Application app, MceSdkConfiguration.MessagingService service) {
        ShadowLog.clear();
        SdkManifestVerifier.verifyManifest(app, service);
        List<String> errors = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SDKManifestVerifier")) {
            errors.add(item.msg);
        }
        return errors;
    }

    @Test
    public void theAppsManifestPassesTheCheck() {
        // Guards the premise that the application Robolectric provides is an MceApplication.
        assertTrue(app instanceof MceApplication);
        List<String> errors = verify(app, null);
        // The whole list is the failure message, so a failing run shows every logged line. Without
        // the session service, the verifier leaves sessionServiceEnabled false in Preferences.
        assertFalse(errors.toString(), errors.toString().contains("Android Manifest Error"));
        assertEquals(false, Preferences.getAll(app).get("sessionServiceEnabled"));
    }

    @Test
    public void namesWhatIsMissingFromAManifestWithoutTheSdksParts() {
        // Removals go through the shadow package manager, so only what the verifier queries
        // changes.
        ShadowPackageManager packageManager = shadowOf(app.getPackageManager());
        packageManager.removeService(new ComponentName(app, RegistrationIntentService.class));
        packageManager.removeProvider(new ComponentName(app, Provider.class));
        packageManager.removeReceiver(new ComponentName(app, NotifActionReceiver.class));
        // An array's length is fixed, so requestedPermissions is replaced with a copy that omits
        // WAKE_LOCK and keeps every other permission in its original order.
        PackageInfo info = packageManager.getInternalMutablePackageInfo(app.getPackageName());
        List<String> permissions = new ArrayList<>();
        for (String permission : info.requestedPermissions) {
            if (!permission.equals("android.permission.WAKE_LOCK")) {
                permissions.add(permission);
            }
        }
        info.requestedPermissions = permissions.toArray(new String[0]);

        List<String> errors = verify(app, null);

        assertTrue(errors.toString(), errors.contains(
                "Android Manifest Error: Missing permission in manifest: android.permission.WAKE_LOCK"));
        assertTrue(errors.contains("Android Manifest Error: Missing content provider in manifest: " + Provider.class));
        assertTrue(errors.contains(
                "Android Manifest Error: Missing intent service in manifest: " + RegistrationIntentService.class));
        assertTrue(errors.contains(
                "Android Manifest Error: Missing broadcast receiver in manifest: " + NotifActionReceiver.class));
        // Exactly four manifest errors: one per removed component plus the permission. Nothing
        // else may be reported as missing.
        assertEquals(4, errors.stream().filter(e -> e.startsWith("Android Manifest Error")).count());
    }

    @Test
    public void optionalSessionServiceAndConfiguredFcmAreChecked() {
        // addServiceIfNotPresent works whether or not the package already declares the session
        // service.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(
                new ComponentName(app, SessionTrackingIntentService.class));
        ShadowLog.clear();
        SdkManifestVerifier.verifyManifest(app, MceSdkConfiguration.MessagingService.fcm);
        // With the service present, the flag becomes true. Asking for FCM logs that its classes
        // are not available, and the call still returns normally.
        assertEquals(true, Preferences.getAll(app).get("sessionServiceEnabled"));
        assertTrue(ShadowLog.getLogsForTag("SDKManifestVerifier").stream()
                .anyMatch(item -> item.msg.equals("FCM classes are not available")));
    }
}
