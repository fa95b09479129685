package co.ralbevio.mobile.push.sdk.api;

import android.app.Application;

/**
 * The app's Application: starts the SDK with the configuration in the manifest. The boot
 * receiver reaches initVerification by reflection.
 */
public class MceApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        initVerification(this);
    }

    private static void initVerification(Application application) {
        MceSdk.init(application, MceSdkConfiguration.fromManifest(application));
    }
}
