package co.ralbevio.mobile.push.sdk.session;

import android.content.Intent;

import co.ralbevio.mobile.push.sdk.wi.WakefulIntentService;

import java.util.Map;

/**
 * Declared in the manifest for SdkManifestVerifier. Optional: whether it is declared turns session tracking on; no code here tracks sessions.
 */
public class SessionTrackingIntentService extends WakefulIntentService {

    public SessionTrackingIntentService() {
        super("SessionTrackingIntentService");
    }

    @Override
    protected void doWakefulWork(Intent intent, Map<String, String> intentExtras) {
    }
}
