/*
 * Turns SDK work into JobScheduler jobs that run in MceJobService and wait for any network
 * connection. Both scheduling methods share builder, which packs the job's class name under
 * JOB_CLASS and the string extras into a PersistableBundle that MceJobService unpacks. A repeating
 * job is left as it is when a job with its ID is already pending, unless replaceExisting is set.
 */
package co.ralbevio.mobile.push.sdk.job;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;

/**
 * Schedules SDK jobs to MceJobService once the network is up. The job keeps its class name and
 * the work's string extras (also those in a nested bundle).
 */
public final class MceJobManager {

    /**
     * Extras key for the job's class name; MceJobService creates the job from it and leaves it out
     * of the extras passed to the job.
     */
    static final String JOB_CLASS = "co.ralbevio.mobile.push.sdk.job.CLASS";

    private MceJobManager() {
    }

    public static void scheduleOneTimeJob(Context context, MceSdkOneTimeJob job, Bundle extras) {
        getScheduler(context).schedule(builder(context, job, extras).build());
    }

    public static void scheduleRepeatingJob(Context context, MceSdkRepeatingJob job, Bundle extras,
                                            boolean replaceExisting) {
        JobScheduler scheduler = getScheduler(context);
        // Pending jobs are looked up by ID only, so any pending job with this ID, repeating or
        // not, counts as already scheduled.
        if (!replaceExisting && scheduler.getPendingJob(job.getJobId()) != null) {
            return;
        }
        scheduler.schedule(builder(context, job, extras).setPeriodic(job.getInterval(context)).build());
    }

    private static JobScheduler getScheduler(Context context) {
        return (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
    }

    private static JobInfo.Builder builder(Context context, MceSdkJob job, Bundle extras) {
        PersistableBundle jobExtras = new PersistableBundle();
        jobExtras.putString(JOB_CLASS, job.getClass().getName());
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                // A nested Bundle is flattened into the top level under its own keys, so a nested
                // key can overwrite an outer key of the same name; a nested non-string value goes
                // in as null.
                if (value instanceof Bundle) {
                    Bundle nested = (Bundle) value;
                    for (String nestedKey : nested.keySet()) {
                        jobExtras.putString(nestedKey, nested.getString(nestedKey));
                    }
                } else if (value instanceof String) {
                    jobExtras.putString(key, (String) value);
                }
            }
        }
        // The job ID from getJobId identifies the job to the scheduler, and scheduling again with
        // the same ID replaces the job already there.
        return new JobInfo.Builder(job.getJobId(), new ComponentName(context, MceJobService.class))
                .setExtras(jobExtras)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
    }
}
