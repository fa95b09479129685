/*
 * Registers the device with the server and keeps its channel's time zone current, run either as a
 * wakeful intent service or as RegistrationJob, both through register. A REGISTER posts the time
 * zone, push token and locale to the users URL, stores the returned user and channel IDs and
 * broadcasts SDK_REGISTERED. A TIMEZONE_UPDATE puts only the time zone to the channel URL of the
 * stored registration and broadcasts SDK_REGISTRATION_UPDATED. An IOException or JSONException
 * sets an alarm that runs the same extras again after RETRY_DELAY.
 */
package co.ralbevio.mobile.push.sdk.registration;

import android.content.Context;
import android.content.Intent;

import co.ralbevio.mobile.push.sdk.MceServerApi;
import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastUtil;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.job.MceSdkOneTimeJob;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.wi.AlarmListener;
import co.ralbevio.mobile.push.sdk.wi.BaseAlarmReceiver;
import co.ralbevio.mobile.push.sdk.wi.WakefulIntentService;

import java.io.IOException;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import stub.push.CloudPushStandIn;

/**
 * Registers the app with the messaging server (a user and a channel that carries the push
 * token) and keeps the channel's time zone up to date. What fails is tried again by an alarm.
 */
public class RegistrationIntentService extends WakefulIntentService implements AlarmListener {

    private static final String TAG = "RegistrationIntentService";
    /**
     * Extras key carrying a RegistrationType name.
     */
    private static final String TYPE = "registrationType";
    /**
     * 15 minutes: 15 × 60 × 1000 = 900,000 ms.
     */
    private static final long RETRY_DELAY = 15 * 60 * 1000L;

    public enum RegistrationType {
        REGISTER, TIMEZONE_UPDATE
    }

    public RegistrationIntentService() {
        super(TAG);
    }

    public static void addToQueue(Context context, RegistrationType type) {
        // The type travels as its enum name, which register turns back with valueOf.
        sendWakefulWork(context, RegistrationIntentService.class, Collections.singletonMap(TYPE, type.name()));
    }

    @Override
    public Class getJobClass(Context context) {
        // Naming RegistrationJob lets WakefulIntentService run this work as a job instead of
        // starting the service.
        return RegistrationJob.class;
    }

    @Override
    protected void doWakefulWork(Intent intent, Map<String, String> intentExtras) {
        register(this, intentExtras);
    }

    static void register(Context context, Map<String, String> extras) {
        // No extras or no type means a full REGISTER; an unknown name makes valueOf throw
        // IllegalArgumentException, which is raised before the try and so reaches the caller.
        RegistrationType type = extras == null || extras.get(TYPE) == null
                ? RegistrationType.REGISTER : RegistrationType.valueOf(extras.get(TYPE));
        String appKey = Preferences.getString(context, MceSdk.APP_KEY, null);
        MceServerApi api = new MceServerApi();
        try {
            // The time zone is sent as its ID string in both cases.
            JSONObject channel = new JSONObject().put("timezone", TimeZone.getDefault().getID());
            if (type == RegistrationType.TIMEZONE_UPDATE) {
                RegistrationDetails details = MceSdk.getRegistrationClient().getRegistrationDetails(context);
                // The channel is addressed from the stored registration details; the server's
                // response is not read.
                MceServerApi.send("PUT", api.channelUrl(appKey, details), channel);
                EventBroadcastUtil.broadcast(context, EventBroadcastUtil.BroadcastType.SDK_REGISTRATION_UPDATED, null);
                return;
            }
            channel.put("pushToken", CloudPushStandIn.getToken(context)).put("locale", Locale.getDefault().toString());
            JSONObject registration = MceServerApi.send("POST", api.usersUrl(appKey), channel);
            // getString throws JSONException when an ID is absent, which leads to a retry; the
            // user ID may then already be stored without the channel ID.
            Preferences.setString(context, RegistrationDetails.USER_ID, registration.getString("userId"));
            Preferences.setString(context, RegistrationDetails.CHANNEL_ID, registration.getString("channelId"));
            EventBroadcastUtil.broadcast(context, EventBroadcastUtil.BroadcastType.SDK_REGISTERED, null);
        } catch (IOException | JSONException e) {
            Logger.e(TAG, "Registration failed, trying again later", e);
            // The original extras are reused, so a failed TIMEZONE_UPDATE is retried as a
            // TIMEZONE_UPDATE and not as a full registration.
            BaseAlarmReceiver.scheduleAlarm(context, RegistrationIntentService.class, extras, RETRY_DELAY);
        }
    }

    public static class RegistrationJob extends MceSdkOneTimeJob {

        @Override
        public int getJobId() {
            // A fixed ID, so a new registration job replaces one still pending in the scheduler.
            return 9101;
        }

        @Override
        public void runJob(Context context, Map<String, String> extras) {
            register(context, extras);
        }
    }
}
