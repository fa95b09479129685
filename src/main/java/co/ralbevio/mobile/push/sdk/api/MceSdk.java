package co.ralbevio.mobile.push.sdk.api;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.SdkManifestVerifier;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationClient;
import co.ralbevio.mobile.push.sdk.registration.RegistrationIntentService;
import co.ralbevio.mobile.push.sdk.util.Logger;

public final class MceSdk {

    private static final String TAG = "MceSdk";

    public static final String APP_KEY = "appKey";

    private static final RegistrationClient REGISTRATION_CLIENT = new RegistrationClient();

    private MceSdk() {
    }

    public static RegistrationClient getRegistrationClient() {
        return REGISTRATION_CLIENT;
    }

    /**
     * Checks the manifest, points the SDK at the configured server and registers the app
     * once with it.
     */
    public static void init(Context context, MceSdkConfiguration configuration) {
        SdkManifestVerifier.verifyManifest(context, configuration.getMessagingService());
        if (configuration.getAppKey() == null) {
            Logger.e(TAG, "No app key configured. The SDK does not register");
            return;
        }
        Endpoint.getInstance().setBaseUrl(configuration.getBaseUrl());
        Preferences.setString(context, APP_KEY, configuration.getAppKey());
        if (REGISTRATION_CLIENT.getRegistrationDetails(context).getChannelId() == null) {
            RegistrationIntentService.addToQueue(context, RegistrationIntentService.RegistrationType.REGISTER);
        }
    }
}
