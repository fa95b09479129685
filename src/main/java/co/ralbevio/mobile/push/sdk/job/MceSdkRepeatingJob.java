/*
 * A job MceJobManager schedules periodically, every getInterval milliseconds.
 */
package co.ralbevio.mobile.push.sdk.job;

import android.content.Context;

public abstract class MceSdkRepeatingJob extends MceSdkJob {

    public abstract long getInterval(Context context);
}
