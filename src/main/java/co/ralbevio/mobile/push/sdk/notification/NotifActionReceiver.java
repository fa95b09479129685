/*
 * Forwards a notification action to the app as a NOTIFICATION_ACTION event broadcast, stamped with
 * the time it was received.
 */
package co.ralbevio.mobile.push.sdk.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastUtil;

/**
 * Takes the action a user chose on a notification and tells the app by the SDK's broadcast.
 */
public class NotifActionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle values = new Bundle();
        // Epoch milliseconds when this receiver ran, not when the notification was shown.
        values.putLong(EventBroadcastUtil.TIME, System.currentTimeMillis());
        // The three strings are copied as they arrived; any missing from the intent is put in as
        // null.
        values.putString(EventBroadcastUtil.PUSH_TYPE, intent.getStringExtra(EventBroadcastUtil.PUSH_TYPE));
        values.putString(EventBroadcastUtil.ACTION_TYPE, intent.getStringExtra(EventBroadcastUtil.ACTION_TYPE));
        values.putString(EventBroadcastUtil.ACTION_VALUE, intent.getStringExtra(EventBroadcastUtil.ACTION_VALUE));
        EventBroadcastUtil.broadcast(context, EventBroadcastUtil.BroadcastType.NOTIFICATION_ACTION, values);
    }
}
