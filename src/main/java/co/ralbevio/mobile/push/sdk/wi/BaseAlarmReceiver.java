/*
 * Delays work: scheduleAlarm wraps an intent for the listener class, with its extras as a Bundle
 * under SERVICE_TAG, inside an intent for AlarmReceiver under WORK, and sets a wake-up alarm for
 * it. When the alarm fires, onReceive takes the inner intent back out and hands it to
 * WakefulIntentService.sendWakefulWork. getListener creates a listener by class name, giving null
 * when the class does not exist.
 */
package co.ralbevio.mobile.push.sdk.wi;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.Map;
import java.util.Objects;

/**
 * Schedules a listener's work for later by an alarm to the SDK's AlarmReceiver, and hands the
 * work to WakefulIntentService when the alarm comes.
 */
public class BaseAlarmReceiver extends BroadcastReceiver {

    private static final String WORK = "co.ralbevio.mobile.push.sdk.wi.WORK";

    /**
     * Other reflection errors, such as a class without a public no-argument constructor, are
     * thrown to the caller.
     */
    static AlarmListener getListener(String className) throws ReflectiveOperationException {
        try {
            return (AlarmListener) Class.forName(className).newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static void scheduleAlarm(Context context, Class<? extends AlarmListener> listenerClass,
                                     Map<String, String> intentExtras, long delayMillis) {
        Intent work = new Intent(context, listenerClass);
        if (intentExtras != null) {
            Bundle bundle = new Bundle();
            for (Map.Entry<String, String> extra : intentExtras.entrySet()) {
                bundle.putString(extra.getKey(), extra.getValue());
            }
            work.putExtra(WakefulIntentService.SERVICE_TAG, bundle);
        }
        Intent alarm = new Intent(context, AlarmReceiver.class).putExtra(WORK, work);
        // The request code is derived from the class name and extras, so scheduling the same class
        // with equal extras again replaces the pending alarm through FLAG_UPDATE_CURRENT, while
        // different extras normally get an alarm of their own.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, Objects.hash(listenerClass.getName(), intentExtras), alarm,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + delayMillis, pendingIntent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the WORK extra is ignored.
        Intent work = intent.getParcelableExtra(WORK);
        if (work != null) {
            WakefulIntentService.sendWakefulWork(context, work);
        }
    }
}
