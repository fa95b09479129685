/*
 * Drives WakefulIntentService.sendWakefulWork with small listener classes and checks which path
 * the work takes and what happens to the wake lock. A listener whose getJobClass returns a job
 * class gets a pending job with id 1 in JobScheduler. JobRunner.run then executes that job, and
 * the tests check that the lock was held during the job and free after it. A listener returning
 * null gets its own service started instead, and the lock stays held until releaseLock. An intent
 * naming a class that cannot be found yields no job, no service and no lock.
 */
package co.ralbevio.mobile.push.sdk.wi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import co.ralbevio.mobile.push.sdk.JobRunner;
import co.ralbevio.mobile.push.sdk.job.MceSdkOneTimeJob;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPowerManager;

@RunWith(RobolectricTestRunner.class)
public class WakefulIntentServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Base listener. Its doWakefulWork is empty, so any effect the tests observe comes from the
     * scheduled job.
     */
    public static class JobListener extends WakefulIntentService implements AlarmListener {
        public JobListener() {
            super("JobListener");
        }

        @Override
        public Class getJobClass(Context context) {
            return ListenerJob.class;
        }

        @Override
        protected void doWakefulWork(Intent intent, Map<String, String> intentExtras) {
        }
    }

    /**
     * Returning null from getJobClass selects the started-service path instead of a scheduled job.
     */
    public static class ServiceListener extends JobListener {
        @Override
        public Class getJobClass(Context context) {
            return null;
        }
    }

    public static class FailingListener extends JobListener {
        @Override
        public Class getJobClass(Context context) {
            return FailingJob.class;
        }
    }

    /**
     * Throws on every run, so the job result asks for a reschedule.
     */
    public static class FailingJob extends MceSdkOneTimeJob {
        @Override
        public int getJobId() {
            return 1;
        }

        @Override
        public void runJob(Context context, Map<String, String> extras) {
            throw new IllegalStateException("failed");
        }
    }

    /**
     * Static fields let the test read what the run saw without holding the job instance. They are
     * not reset between tests.
     */
    public static class ListenerJob extends MceSdkOneTimeJob {
        static Map<String, String> ranWith;
        static boolean lockHeld;

        @Override
        public int getJobId() {
            return 1;
        }

        @Override
        public void runJob(Context context, Map<String, String> extras) {
            // Captured inside runJob, so true here shows the lock was taken before the job ran.
            lockHeld = ShadowPowerManager.getLatestWakeLock().isHeld();
            ranWith = extras;
        }
    }

    /**
     * Returns null when nothing is scheduled under id 1, which anUnknownListenerGetsNoWork relies
     * on.
     */
    private JobInfo pendingJob() {
        return ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(1);
    }

    @Test
    public void sendWakefulWorkRunsAListenersWorkUnderItsLock() throws Exception {
        WakefulIntentService.sendWakefulWork(app, JobListener.class, Collections.singletonMap("k", "v"));

        // A successful run needs no reschedule. The extras map arrives equal to what was sent, and
        // the lock was acquired exactly once and is free afterwards.
        assertFalse(JobRunner.run(pendingJob()).getIsRescheduleNeeded());
        assertEquals(Collections.singletonMap("k", "v"), ListenerJob.ranWith);
        assertTrue(ListenerJob.lockHeld);
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertFalse(lock.isHeld());
        assertEquals(1, shadowOf(lock).getTimesHeld());
    }

    @Test
    public void aFailedJobIsRetriedAndItsLockReleased() throws Exception {
        WakefulIntentService.sendWakefulWork(app, FailingListener.class);
        // The exception thrown in the job becomes a reschedule request instead of escaping, and
        // the lock is still released.
        assertTrue(JobRunner.run(pendingJob()).getIsRescheduleNeeded());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    @Test
    public void aListenerWithoutAJobStartsItsServiceUnderTheLock() {
        WakefulIntentService.sendWakefulWork(app, ServiceListener.class);

        // The started intent names the listener class itself as the service component.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ServiceListener.class.getName(), started.getComponent().getClassName());
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        // releaseLock is keyed by the listener's class name. After it, the latest lock is no
        // longer held.
        WakefulIntentService.releaseLock(app, ServiceListener.class.getName());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        // the started service first resolves its hidden strings, and ends there
        assertThrows(IndexOutOfBoundsException.class,
                () -> Robolectric.buildService(ServiceListener.class, started).create());
    }

    @Test
    public void anUnknownListenerGetsNoWork() {
        // The intent targets a class name that cannot be found, so nothing is scheduled or started
        // and no wake lock is created.
        WakefulIntentService.sendWakefulWork(app, new Intent().setClassName(app, "co.example.Missing"));
        assertNull(shadowOf(app).getNextStartedService());
        assertNull(pendingJob());
        assertNull(ShadowPowerManager.getLatestWakeLock());
    }
}
