package co.ralbevio.mobile.push.sdk.job;

import android.content.Context;

import java.util.Map;

/**
 * Work run by MceJobService; made by class name, so each job has a public no-argument constructor.
 */
public abstract class MceSdkJob {

    public abstract int getJobId();

    public abstract void runJob(Context context, Map<String, String> extras) throws Exception;
}
