package co.ralbevio.mobile.push.sdk.registration;

import android.content.Intent;

import co.ralbevio.mobile.push.sdk.wi.WakefulIntentService;

import java.util.Map;

/**
 * Declared in the manifest for SdkManifestVerifier. No code here phones home, so it is given no work.
 */
public class PhoneHomeIntentService extends WakefulIntentService {

    public PhoneHomeIntentService() {
        super("PhoneHomeIntentService");
    }

    @Override
    protected void doWakefulWork(Intent intent, Map<String, String> intentExtras) {
    }
}
