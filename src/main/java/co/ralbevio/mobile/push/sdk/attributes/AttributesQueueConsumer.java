package co.ralbevio.mobile.push.sdk.attributes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import co.ralbevio.mobile.push.sdk.MceServerApi;
import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastUtil;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.job.MceSdkOneTimeJob;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.wi.AlarmListener;
import co.ralbevio.mobile.push.sdk.wi.WakefulIntentService;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps attribute operations in a queue in the preferences and sends them to the messaging
 * server in order, each one once the server has taken the one before.
 */
public class AttributesQueueConsumer extends WakefulIntentService implements AlarmListener {

    private static final String TAG = "AttributesQueueConsumer";
    private static final String QUEUE = "attributesQueue";
    private static final Object QUEUE_LOCK = new Object();

    public AttributesQueueConsumer() {
        super(TAG);
    }

    /**
     * Queues setting the attributes (update) or removing the keys (not update), on the channel
     * or on the user, and starts sending.
     */
    public static void addToQueue(Context context, List<Attribute> attributes, boolean update, boolean channel,
                                  List<String> keys) throws JSONException {
        JSONObject values = new JSONObject();
        if (attributes != null) {
            for (Attribute attribute : attributes) {
                values.put(attribute.getKey(), attribute.getValue());
            }
        }
        JSONObject operation = new JSONObject().put("update", update).put("channel", channel)
                .put("attributes", values).put("keys", new JSONArray(keys == null ? new ArrayList<>() : keys));
        synchronized (QUEUE_LOCK) {
            JSONArray queue = new JSONArray(Preferences.getString(context, QUEUE, "[]"));
            Preferences.setString(context, QUEUE, queue.put(operation).toString());
        }
        sendWakefulWork(context, AttributesQueueConsumer.class);
    }

    @Override
    public Class getJobClass(Context context) {
        return AttributesJob.class;
    }

    @Override
    protected void doWakefulWork(Intent intent, Map<String, String> intentExtras) {
        try {
            consume(this);
        } catch (IOException | JSONException e) {
            Logger.e(TAG, "Failed to send attributes", e);
        }
    }

    static void consume(Context context) throws IOException, JSONException {
        String appKey = Preferences.getString(context, MceSdk.APP_KEY, null);
        RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
        if (details.getChannelId() == null) {
            throw new IOException("Not registered yet");
        }
        MceServerApi api = new MceServerApi();
        while (true) {
            JSONObject operation;
            synchronized (QUEUE_LOCK) {
                JSONArray queue = new JSONArray(Preferences.getString(context, QUEUE, "[]"));
                if (queue.length() == 0) {
                    return;
                }
                operation = queue.getJSONObject(0);
            }
            boolean update = operation.getBoolean("update");
            boolean channel = operation.getBoolean("channel");
            JSONObject body = new JSONObject().put("operation", update ? "update" : "delete");
            body.put(update ? "attributes" : "keys", operation.get(update ? "attributes" : "keys"));
            MceServerApi.send("PUT", api.attributesUrl(appKey, details, channel), body);
            synchronized (QUEUE_LOCK) {
                JSONArray queue = new JSONArray(Preferences.getString(context, QUEUE, "[]"));
                queue.remove(0);
                Preferences.setString(context, QUEUE, queue.toString());
            }
            Bundle values = new Bundle();
            values.putSerializable(EventBroadcastUtil.PAYLOAD, toOperation(operation, update, channel));
            EventBroadcastUtil.broadcast(context, EventBroadcastUtil.BroadcastType.ATTRIBUTES_OPERATION, values);
        }
    }

    private static AttributesOperation toOperation(JSONObject operation, boolean update, boolean channel)
            throws JSONException {
        List<Attribute> attributes = new ArrayList<>();
        JSONObject values = operation.getJSONObject("attributes");
        for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
            String key = keys.next();
            attributes.add(new Attribute(key, (Serializable) values.get(key)));
        }
        List<String> keys = new ArrayList<>();
        JSONArray keyArray = operation.getJSONArray("keys");
        for (int i = 0; i < keyArray.length(); i++) {
            keys.add(keyArray.getString(i));
        }
        return new AttributesOperation(update ? AttributesOperation.Type.update : AttributesOperation.Type.delete,
                channel, attributes, keys);
    }

    public static class AttributesJob extends MceSdkOneTimeJob {

        @Override
        public int getJobId() {
            return 9102;
        }

        @Override
        public void runJob(Context context, Map<String, String> extras) throws Exception {
            consume(context);
        }
    }
}
