package co.ralbevio.mobile.push.sdk.events;

import android.content.Intent;

import co.ralbevio.mobile.push.sdk.wi.WakefulIntentService;

import java.util.Map;

/**
 * Declared in the manifest for SdkManifestVerifier. No code here queues events, so it is given no work.
 */
public class EventsAlarmListener extends WakefulIntentService {

    public EventsAlarmListener() {
        super("EventsAlarmListener");
    }

    @Override
    protected void doWakefulWork(Intent intent, Map<String, String> intentExtras) {
    }
}
