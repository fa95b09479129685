/*
 * Runs one JobInfo through MceJobService under Robolectric. It creates the service, builds
 * matching JobParameters by reflection and calls onStartJob. It then polls the service's shadow
 * until the job reports finished, failing after ten seconds. The returned shadow lets tests check
 * outcomes such as a requested reschedule.
 */
package co.ralbevio.mobile.push.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.os.PersistableBundle;

import co.ralbevio.mobile.push.sdk.job.MceJobService;

import java.lang.reflect.Constructor;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowJobService;

/** Runs a scheduled job through MceJobService as the system would, and waits for it to finish. */
public final class JobRunner {

    private JobRunner() {
    }

    public static ShadowJobService run(JobInfo job) throws Exception {
        MceJobService service = Robolectric.buildService(MceJobService.class).create().get();
        // Picks the public constructor with the most parameters; on a tie the earliest one found
        // is kept.
        Constructor<?> constructor = JobParameters.class.getConstructors()[0];
        for (Constructor<?> candidate : JobParameters.class.getConstructors()) {
            if (candidate.getParameterCount() > constructor.getParameterCount()) {
                constructor = candidate;
            }
        }
        Class<?>[] types = constructor.getParameterTypes();
        Object[] args = new Object[types.length];
        // Arguments are filled by type alone. Every int gets the job id, every boolean false and a
        // PersistableBundle the job's extras; any other type stays null.
        for (int i = 0; i < types.length; i++) {
            if (types[i] == int.class) {
                args[i] = job.getId();
            } else if (types[i] == boolean.class) {
                args[i] = false;
            } else if (types[i] == PersistableBundle.class) {
                args[i] = job.getExtras();
            }
        }
        service.onStartJob((JobParameters) constructor.newInstance(args));
        ShadowJobService shadow = shadowOf(service);
        // The deadline is fixed once before the loop, and the loop polls every 20 ms. A job
        // finished asynchronously is therefore waited for, but never past ten seconds.
        for (long end = System.currentTimeMillis() + 10_000; !shadow.getIsJobFinished(); ) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("job did not finish");
            }
            Thread.sleep(20);
        }
        return shadow;
    }
}
