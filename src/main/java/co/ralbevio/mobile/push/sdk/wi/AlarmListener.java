package co.ralbevio.mobile.push.sdk.wi;

import android.content.Context;

/**
 * A service whose work WakefulIntentService dispatches: as a job when it names one, else by
 * starting the service.
 */
public interface AlarmListener {

    /** The MceSdkJob that does the work, or null to start the service instead. */
    Class getJobClass(Context context);
}
