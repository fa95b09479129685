package co.ralbevio.mobile.push.sdk.api.broadcast;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationDetails;
import co.ralbevio.mobile.push.sdk.location.MceLocation;

import java.util.Date;
import java.util.List;

/**
 * The SDK tells the app what happened by a broadcast to the app's own package: the action
 * names the SDK, the extra TYPE the kind of event, and the other extras its values.
 */
public final class EventBroadcastUtil {

    public static final String ACTION = "co.ralbevio.mobile.push.sdk.NOTIFIER";

    public static final String TYPE = "type";
    public static final String TIME = "time";
    public static final String DURATION = "duration";
    public static final String PUSH_TYPE = "pushType";
    public static final String ACTION_TYPE = "actionType";
    public static final String ACTION_VALUE = "actionValue";
    public static final String ERROR = "error";
    public static final String PAYLOAD = "payload";
    public static final String EXTRAS = "extras";
    public static final String LOCATION_TYPE = "locationType";
    public static final String LOCATION_EVENT_TYPE = "locationEventType";
    public static final String INTENT = "intent";

    public enum BroadcastType {
        SDK_REGISTERED, SDK_REGISTRATION_CHANGED, SDK_REGISTRATION_UPDATED, MESSAGING_SERVICE_REGISTERED,
        C2DM_ERROR, MESSAGE, ILLEGAL_NOTIFICATION, NOTIFICATION_ACTION, ACTION_NOT_REGISTERED,
        ACTION_NOT_YET_REGISTERED, SESSION_START, SESSION_END, EVENTS_SEND, ATTRIBUTES_OPERATION,
        INBOX_COUNT_UPDATE, LOCATION_EVENT, LOCATION_UPDATE
    }

    private EventBroadcastUtil() {
    }

    public static void broadcast(Context context, BroadcastType type, Bundle values) {
        Intent intent = new Intent(ACTION).setPackage(context.getPackageName()).putExtra(TYPE, type.name());
        if (values != null) {
            intent.putExtras(values);
        }
        context.sendBroadcast(intent);
    }

    @SuppressWarnings("unchecked")
    public static void handleBroadcast(Context context, Intent intent, EventBroadcastHandler handler) {
        if (!ACTION.equals(intent.getAction()) || intent.getStringExtra(TYPE) == null) {
            handler.onNonMceBroadcast(context, intent);
            return;
        }
        switch (BroadcastType.valueOf(intent.getStringExtra(TYPE))) {
            case SDK_REGISTERED:
                handler.onSdkRegistered(context);
                break;
            case SDK_REGISTRATION_CHANGED:
                handler.onSdkRegistrationChanged(context);
                break;
            case SDK_REGISTRATION_UPDATED:
                handler.onSdkRegistrationUpdated(context);
                break;
            case MESSAGING_SERVICE_REGISTERED:
                handler.onMessagingServiceRegistered(context);
                break;
            case C2DM_ERROR:
                handler.onC2dmError(context, intent.getStringExtra(ERROR));
                break;
            case MESSAGE:
                handler.onMessage(context, (NotificationDetails) intent.getSerializableExtra(PAYLOAD),
                        intent.getBundleExtra(EXTRAS));
                break;
            case ILLEGAL_NOTIFICATION:
                handler.onIllegalNotification(context, (Intent) intent.getParcelableExtra(INTENT));
                break;
            case NOTIFICATION_ACTION:
                handler.onNotificationAction(context, new Date(intent.getLongExtra(TIME, 0)),
                        intent.getStringExtra(PUSH_TYPE), intent.getStringExtra(ACTION_TYPE),
                        intent.getStringExtra(ACTION_VALUE));
                break;
            case ACTION_NOT_REGISTERED:
                handler.onActionNotRegistered(context, intent.getStringExtra(ACTION_TYPE));
                break;
            case ACTION_NOT_YET_REGISTERED:
                handler.onActionNotYetRegistered(context, intent.getStringExtra(ACTION_TYPE));
                break;
            case SESSION_START:
                handler.onSessionStart(context, new Date(intent.getLongExtra(TIME, 0)));
                break;
            case SESSION_END:
                handler.onSessionEnd(context, new Date(intent.getLongExtra(TIME, 0)),
                        intent.getLongExtra(DURATION, 0));
                break;
            case EVENTS_SEND:
                handler.onEventsSend(context, (List<Event>) intent.getSerializableExtra(PAYLOAD));
                break;
            case ATTRIBUTES_OPERATION:
                handler.onAttributesOperation(context, (AttributesOperation) intent.getSerializableExtra(PAYLOAD));
                break;
            case INBOX_COUNT_UPDATE:
                handler.onInboxCountUpdate(context);
                break;
            case LOCATION_EVENT:
                handler.onLocationEvent(context, (MceLocation) intent.getSerializableExtra(PAYLOAD),
                        EventBroadcastHandler.LocationType.valueOf(intent.getStringExtra(LOCATION_TYPE)),
                        EventBroadcastHandler.LocationEventType.valueOf(intent.getStringExtra(LOCATION_EVENT_TYPE)));
                break;
            case LOCATION_UPDATE:
                handler.onLocationUpdate(context, (Location) intent.getParcelableExtra(PAYLOAD));
                break;
        }
    }
}
