/*
 * Runs scheduled SDK jobs on one background thread: onStartJob hands each job to a shared
 * single-thread executor and returns true, so the job stays open until jobFinished is called.
 * runJob creates the job from its class name, runs it under a wake lock named after that class,
 * and reports whether it threw; a failure asks the scheduler to reschedule.
 */
package co.ralbevio.mobile.push.sdk.job;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.os.PersistableBundle;

import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.wi.WakefulIntentService;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the SDK's jobs one at a time off the main thread, each under its wake lock; a job that
 * fails is retried by the scheduler.
 */
public class MceJobService extends JobService {

    private static final String TAG = "MceJobService";

    /**
     * Static and single-threaded, so jobs from all instances run one after another in the order
     * they were started.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    @Override
    public boolean onStartJob(final JobParameters params) {
        final Context context = getApplicationContext();
        EXECUTOR.execute(() -> jobFinished(params, !runJob(context, params.getExtras())));
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // True asks the scheduler to reschedule a stopped job; the work already on the executor is
        // not interrupted.
        return true;
    }

    private static boolean runJob(Context context, PersistableBundle jobExtras) {
        String jobClass = jobExtras.getString(MceJobManager.JOB_CLASS);
        Map<String, String> extras = new HashMap<>();
        for (String key : jobExtras.keySet()) {
            if (!MceJobManager.JOB_CLASS.equals(key)) {
                extras.put(key, jobExtras.getString(key));
            }
        }
        WakefulIntentService.acquireLock(context, jobClass);
        try {
            ((MceSdkJob) Class.forName(jobClass).newInstance()).runJob(context, extras);
            return true;
        } catch (Exception e) {
            Logger.e(TAG, "Job " + jobClass + " failed", e);
            return false;
        } finally {
            WakefulIntentService.releaseLock(context, jobClass);
        }
    }
}
