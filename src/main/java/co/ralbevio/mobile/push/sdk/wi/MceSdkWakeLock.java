package co.ralbevio.mobile.push.sdk.wi;

import android.content.Context;
import android.os.PowerManager;

import java.util.HashMap;
import java.util.Map;

/**
 * One partial wake lock for each listener, held until its work releases it (or for at most
 * LOCK_TIMEOUT). Acquiring a held lock again renews it only when asked to.
 */
final class MceSdkWakeLock {

    private static final long LOCK_TIMEOUT = 10 * 60 * 1000L;

    private static final Map<String, PowerManager.WakeLock> LOCKS = new HashMap<>();

    private MceSdkWakeLock() {
    }

    static synchronized void acquire(Context context, boolean renew, String name) {
        PowerManager.WakeLock lock = LOCKS.get(name);
        if (lock == null) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            lock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "mce:" + name);
            lock.setReferenceCounted(false);
            LOCKS.put(name, lock);
        }
        if (renew || !lock.isHeld()) {
            lock.acquire(LOCK_TIMEOUT);
        }
    }

    static synchronized void release(Context context, String name) {
        PowerManager.WakeLock lock = LOCKS.get(name);
        if (lock != null && lock.isHeld()) {
            lock.release();
        }
    }
}
