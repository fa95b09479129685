/*
 * Subclasses the SDK's broadcast receiver so tests can see which callbacks the SDK invoked and
 * with what arguments. Every overridden handler forwards to record, which appends the handler's
 * name to calls and its arguments, without the Context, to values. The two lists grow in step, so
 * index i of calls matches index i of values. The class never clears them, so each case needs a
 * fresh instance.
 */
package co.ralbevio.mobile.push.sdk;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.MceBroadcastReceiver;
import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import co.ralbevio.mobile.push.sdk.location.MceLocation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** An app's receiver of the SDK's broadcasts: records each handler called with its values. */
public class RecordingReceiver extends MceBroadcastReceiver {

    /**
     * Handler names in call order. A handler called twice appears twice.
     */
    public final List<String> calls = new ArrayList<>();
    /**
     * Argument arrays parallel to calls. Handlers with no extra arguments, such as
     * onInboxCountUpdate, store an empty array, not null.
     */
    public final List<Object[]> values = new ArrayList<>();

    /**
     * Both adds happen together, so the lists always have the same length. The varargs array is
     * stored as is, so primitive arguments arrive boxed: onSessionEnd's long duration is a Long at
     * index 1, after the Date at index 0.
     */
    private void record(String handler, Object... args) {
        calls.add(handler);
        values.add(args);
    }

    @Override public void onActionNotRegistered(Context c, String actionType) { record("onActionNotRegistered", actionType); }
    @Override public void onActionNotYetRegistered(Context c, String actionType) { record("onActionNotYetRegistered", actionType); }
    @Override public void onAttributesOperation(Context c, AttributesOperation operation) { record("onAttributesOperation", operation); }
    @Override public void onC2dmError(Context c, String error) { record("onC2dmError", error); }
    @Override public void onEventsSend(Context c, List<Event> events) { record("onEventsSend", events); }
    @Override public void onIllegalNotification(Context c, Intent intent) { record("onIllegalNotification", intent); }
    @Override public void onInboxCountUpdate(Context c) { record("onInboxCountUpdate"); }
    /**
     * Stored as three elements in parameter order: location at 0, type at 1, event at 2.
     */
    @Override public void onLocationEvent(Context c, MceLocation location, LocationType type, LocationEventType event) {
        record("onLocationEvent", location, type, event);
    }
    @Override public void onLocationUpdate(Context c, Location location) { record("onLocationUpdate", location); }
    @Override public void onMessage(Context c, NotificationDetails details, Bundle extras) { record("onMessage", details, extras); }
    @Override public void onMessagingServiceRegistered(Context c) { record("onMessagingServiceRegistered"); }
    @Override public void onNonMceBroadcast(Context c, Intent intent) { record("onNonMceBroadcast", intent); }
    @Override public void onNotificationAction(Context c, Date time, String pushType, String actionType, String actionValue) {
        record("onNotificationAction", time, pushType, actionType, actionValue);
    }
    @Override public void onSdkRegistered(Context c) { record("onSdkRegistered"); }
    @Override public void onSdkRegistrationChanged(Context c) { record("onSdkRegistrationChanged"); }
    @Override public void onSdkRegistrationUpdated(Context c) { record("onSdkRegistrationUpdated"); }
    @Override public void onSessionEnd(Context c, Date end, long duration) { record("onSessionEnd", end, duration); }
    @Override public void onSessionStart(Context c, Date start) { record("onSessionStart", start); }
}
