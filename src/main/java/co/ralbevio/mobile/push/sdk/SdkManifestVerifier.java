/*
 * Checks at runtime that the app manifest declares what the SDK needs, logging an error for each
 * mismatch instead of failing. verifyManifest first probes Google Play services by reflection. It
 * then checks the required permissions, content provider, services and notification receiver, and
 * finally checks the Firebase messaging service against the configured messaging service. Each
 * verify helper logs only when presence in the manifest disagrees with its required flag. Besides
 * logging, verifyManifestContent records in SdkPreferences whether the session tracking service is
 * declared.
 */
package co.ralbevio.mobile.push.sdk;

import android.content.Context;
import android.util.Log;

import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.attributes.AttributesQueueConsumer;
import co.ralbevio.mobile.push.sdk.db.Provider;
import co.ralbevio.mobile.push.sdk.events.EventsAlarmListener;
import co.ralbevio.mobile.push.sdk.job.MceJobService;
import co.ralbevio.mobile.push.sdk.notification.NotifActionReceiver;
import co.ralbevio.mobile.push.sdk.registration.PhoneHomeIntentService;
import co.ralbevio.mobile.push.sdk.registration.RegistrationIntentService;
import co.ralbevio.mobile.push.sdk.session.SessionTrackingIntentService;
import co.ralbevio.mobile.push.sdk.util.AndroidManifestHelper;
import co.ralbevio.mobile.push.sdk.util.CompatibilityTest;
import co.ralbevio.mobile.push.sdk.util.Logger;

public class SdkManifestVerifier {

    private static final String TAG = "SDKManifestVerifier";
    private static final String GOOGLE_PLAY_VERSION_METADATA_KEY = "com.google.android.gms.version";


    /**
     * When FCM is the configured service, the Firebase messaging service must be declared.
     * Otherwise required is false, so a declared one is logged as unexpected. A missing Firebase
     * library is logged only when FCM was configured.
     */
    private static void verifyFcm(Context context, boolean fcmConfigured) {
        //region Firebase Messaging
        try {
            // Looking the class up by name lets this code load without the Firebase dependency;
            // ClassNotFoundException lands in the catch below.
            verifyService(context, Class.forName("com.google.firebase.messaging.FirebaseMessagingService"), fcmConfigured);
        } catch (Exception e) {
            if (fcmConfigured) {
                Logger.e(TAG, "FCM classes are not available", e);
            }
        }
        //endregion Firebase Messaging
    }

    public static void verifyManifest(Context context, MceSdkConfiguration.MessagingService messagingService) {

        // The Play services block has its own catch, so missing Play classes are logged and the
        // manifest and FCM checks still run.
        try {
            //region Google Play Services Check
            try {
                // make sure the Google Play services classes are available before using them
                Class.forName("com.google.android.gms.common.GooglePlayServicesUtil");

                //this meta-data must exists only for Google play services
                if (AndroidManifestHelper.getApplicationMetaDataFromManifest(context, GOOGLE_PLAY_VERSION_METADATA_KEY) == null) {
                    // Missing meta-data is logged, but the compatibility test below still runs.
                    Log.e(TAG, "Missing Google Play version meta data in manifest: " + GOOGLE_PLAY_VERSION_METADATA_KEY);
                }

                // The test is named by class name. On failure, its Result's message is logged, and
                // its error too when one is set.
                CompatibilityTest.Result gmsTestResult =
                        CompatibilityTest.runTest(context, "co.ralbevio.mobile.push.sdk.util.GooglePlayServicesTest");
                if (!gmsTestResult.isPassed()) {
                    Log.e(TAG, "Google Play services are not available: " + gmsTestResult.getMessage());
                    if (gmsTestResult.getError() != null) {
                        Log.e(TAG, "Google Play Services test error", gmsTestResult.getError());
                    }
                }
            } catch (Exception ignored) {
                // Reached when Class.forName finds no Play services class, or when the meta-data
                // lookup or the test throws an Exception.
                Log.e(TAG, "Google Play services classes are unavailable");
            }
            //endregion Google Play Services Check

            verifyManifestContent(context);

            //region configured messaging service check
            verifyFcm(context, MceSdkConfiguration.MessagingService.fcm.equals(messagingService));
        } catch (Throwable t) {
            //no action, we do this in order to fail safe and never crash the process
        }
    }

    /**
     * Every check here passes required = true, so only missing entries are logged. The session
     * tracking service is optional: its absence is not an error, and whether it is declared is
     * stored through SdkPreferences instead.
     */
    @SuppressWarnings("AbbreviationAsWordInName")
    private static void verifyManifestContent(Context context) {
        // permissions
        verifyPermission(context, "android.permission.INTERNET", true);
        verifyPermission(context, "android.permission.WAKE_LOCK", true);
        verifyPermission(context, "android.permission.RECEIVE_BOOT_COMPLETED", true);

        // content provider
        verifyContentProvider(context, Provider.class, true);

        // services
        verifyService(context, RegistrationIntentService.class, true);
        verifyService(context, EventsAlarmListener.class, true);
        verifyService(context, PhoneHomeIntentService.class, true);
        verifyService(context, AttributesQueueConsumer.class, true);
        verifyService(context, MceJobService.class, true);

        // broadcast
        verifyBroadcastReceiver(context, NotifActionReceiver.class, true);

        //optional elements
        SdkPreferences.setSessionServiceEnabled(context,
                AndroidManifestHelper.isServiceDefinedInManifest(context, SessionTrackingIntentService.class));
    }

    private static void verifyPermission(Context context, String permission, boolean required) {
        // isPermissionGranted is the only input, and the nested branches log only when it
        // disagrees with required; for example, granted false with required true logs a missing
        // permission.
        boolean granted = AndroidManifestHelper.isPermissionGranted(context, permission);
        if (granted) {
            if (!required) {
                Log.e(TAG, "Android Manifest Error: Unexpected permission in manifest: " +
                        permission);
            }
        } else {
            if (required) {
                Log.e(TAG, "Android Manifest Error: Missing permission in manifest: " +
                        permission);
            }
        }
    }

    private static void verifyContentProvider(Context context, Class providerClass, boolean required) {
        // Same rule as verifyPermission, applied to a content provider declaration for the given
        // class.
        boolean defined = AndroidManifestHelper.isContentProviderDefinedInManifest(context, providerClass);

        if (defined) {
            if (!required) {
                Log.e(TAG, "Android Manifest Error: Unexpected content provider in manifest: " +
                        providerClass);
            }
        } else {
            if (required) {
                Log.e(TAG, "Android Manifest Error: Missing content provider in manifest: " +
                        providerClass);
            }
        }
    }

    private static void verifyService(Context context, Class serviceClass, boolean required) {
        // Logs Unexpected for a declared service that is not required and Missing for a required
        // one that is absent; the matching cases log nothing.
        boolean defined = AndroidManifestHelper.isServiceDefinedInManifest(context, serviceClass);
        if (defined) {
            if (!required) {
                Log.e(TAG, "Android Manifest Error: Unexpected intent service in manifest: " +
                        serviceClass);
            }
        } else {
            if (required) {
                Log.e(TAG, "Android Manifest Error: Missing intent service in manifest: " +
                        serviceClass);
            }
        }
    }

    private static void verifyBroadcastReceiver(Context context, Class receiverClass,
                                                boolean required) {
        // Same presence-versus-required rule, applied to broadcast receiver declarations.
        boolean defined = AndroidManifestHelper.isReceiverDefinedInManifest(context, receiverClass);
        if (defined) {
            if (!required) {
                Log.e(TAG, "Android Manifest Error: Unexpected broadcast receiver in manifest: " +
                        receiverClass);
            }
        } else {
            if (required) {
                Log.e(TAG, "Android Manifest Error: Missing broadcast receiver in manifest: " +
                        receiverClass);
            }
        }
    }
}
