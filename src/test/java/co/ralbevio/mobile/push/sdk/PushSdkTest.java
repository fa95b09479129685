/*
 * End-to-end Robolectric tests of the push SDK against a MessagingServerStandIn, which is started
 * before each test and closed after it. Each test initializes MceSdk or queues work, then runs the
 * scheduled job through JobRunner: 9101 for registration and its updates, 9102 for queued
 * attributes. The server's stored channel and user records are then checked. The broadcasts the
 * SDK sent are replayed into a RecordingReceiver, which records each handler name and its
 * arguments. Failure tests close the server first and check that retries are scheduled by alarm.
 */
package co.ralbevio.mobile.push.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;
import co.ralbevio.mobile.push.sdk.api.attribute.AttributesOperation;
import co.ralbevio.mobile.push.sdk.api.broadcast.EventBroadcastUtil;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;
import co.ralbevio.mobile.push.sdk.attributes.AttributesQueueConsumer;
import co.ralbevio.mobile.push.sdk.notification.NotifActionReceiver;
import co.ralbevio.mobile.push.sdk.registration.RegistrationIntentService;
import co.ralbevio.mobile.push.sdk.wi.AlarmReceiver;
import co.ralbevio.mobile.push.sdk.wi.BaseAlarmReceiver;

import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import stub.push.MessagingServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class PushSdkTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private MessagingServerStandIn server;

    @Before
    public void startServer() throws Exception {
        server = new MessagingServerStandIn();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Fails the test with the job id when that job was never scheduled, rather than passing null
     * to JobRunner.
     */
    private void runPendingJob(int id) throws Exception {
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(id);
        assertNotNull("job " + id + " is scheduled", job);
        JobRunner.run(job);
    }

    /**
     * Replays every broadcast sent so far, in send order. Calling it twice in one test would
     * deliver the earlier broadcasts again.
     */
    private RecordingReceiver deliverBroadcasts() {
        RecordingReceiver receiver = new RecordingReceiver();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            EventBroadcastUtil.handleBroadcast(app, intent, receiver);
        }
        return receiver;
    }

    /**
     * Init schedules job 9101, and running it performs the registration against the server. The
     * details returned are the ones the SDK stored.
     */
    private RegistrationDetails register() throws Exception {
        MceSdk.init(app, new MceSdkConfiguration("app-1", server.getUrl(), null));
        runPendingJob(9101);
        return MceSdk.getRegistrationClient().getRegistrationDetails(app);
    }

    @Test
    public void theSdkRegistersAtStartAndItsBroadcastReachesTheReceiversHandler() throws Exception {
        RegistrationDetails details = register();

        // The server keeps the channel under the registered id, linked to the registered user,
        // with the device's default timezone and a push token.
        JSONObject channel = server.getChannel(details.getChannelId());
        assertEquals(details.getUserId(), channel.getString("user"));
        assertEquals(TimeZone.getDefault().getID(), channel.getString("timezone"));
        assertNotNull(channel.getString("pushToken"));
        RecordingReceiver receiver = deliverBroadcasts();
        assertEquals(Collections.singletonList("onSdkRegistered"), receiver.calls);
    }

    @Test
    public void theReceiversOwnOnReceiveRunsToItsHiddenStringHandling() {
        Intent broadcast = new Intent(EventBroadcastUtil.ACTION).putExtra(EventBroadcastUtil.TYPE, "SDK_REGISTERED");
        // Calling onReceive directly, instead of going through handleBroadcast, is expected to
        // throw IndexOutOfBoundsException for this registration intent.
        assertThrows(IndexOutOfBoundsException.class, () -> new RecordingReceiver().onReceive(app, broadcast));
    }

    @Test
    public void otherBroadcastsAndNotificationActionsReachTheirHandlers() {
        Intent action = new Intent().putExtra(EventBroadcastUtil.PUSH_TYPE, "simple")
                .putExtra(EventBroadcastUtil.ACTION_TYPE, "url").putExtra(EventBroadcastUtil.ACTION_VALUE, "https://x");
        // The receiver is expected to rebroadcast the action, which is why deliverBroadcasts below
        // reports onNotificationAction.
        new NotifActionReceiver().onReceive(app, action);
        RecordingReceiver receiver = deliverBroadcasts();
        // An intent with an unrelated action is expected to reach only the non-MCE handler.
        EventBroadcastUtil.handleBroadcast(app, new Intent("other"), receiver);

        assertEquals(List.of("onNotificationAction", "onNonMceBroadcast"), receiver.calls);
        Object[] values = receiver.values.get(0);
        // Element 0 of the recorded arguments is not checked. Elements 1 to 3 carry the push type,
        // action type and action value, in that order.
        assertEquals(List.of("simple", "url", "https://x"), List.of(values[1], values[2], values[3]));
    }

    @Test
    public void timeZoneUpdatesAndAttributesReachTheServer() throws Exception {
        RegistrationDetails details = register();
        RegistrationIntentService.addToQueue(app, RegistrationIntentService.RegistrationType.TIMEZONE_UPDATE);
        runPendingJob(9101);
        // Judging by the assertions, the first flag separates set (true) from delete (false), and
        // the second separates channel (true) from user (false). So locale and age are set on the
        // channel, age is then deleted from it, and tier is set on the user.
        AttributesQueueConsumer.addToQueue(app, List.of(new Attribute("locale", "es_PE"), new Attribute("age", 30)),
                true, true, null);
        AttributesQueueConsumer.addToQueue(app, null, false, true, List.of("age"));
        AttributesQueueConsumer.addToQueue(app, List.of(new Attribute("tier", "gold")), true, false, null);
        runPendingJob(9102);

        // Age was set and then deleted, so only locale remains on the channel.
        assertEquals("{\"locale\":\"es_PE\"}",
                server.getChannel(details.getChannelId()).getJSONObject("attributes").toString());
        assertEquals("gold", server.getUser(details.getUserId()).getJSONObject("attributes").getString("tier"));
        RecordingReceiver receiver = deliverBroadcasts();
        // One broadcast per registration event and per attribute operation, in queue order, so
        // index 3 is the delete.
        assertEquals(List.of("onSdkRegistered", "onSdkRegistrationUpdated", "onAttributesOperation",
                "onAttributesOperation", "onAttributesOperation"), receiver.calls);
        AttributesOperation delete = (AttributesOperation) receiver.values.get(3)[0];
        assertEquals(AttributesOperation.Type.delete, delete.getType());
        assertEquals(List.of("age"), delete.getKeys());
    }

    @Test
    public void attributesWaitForRegistration() throws Exception {
        // An app key with no registration means the attribute job cannot send, and it is expected
        // to request a reschedule.
        Preferences.setString(app, MceSdk.APP_KEY, "app-1");
        AttributesQueueConsumer.addToQueue(app, List.of(new Attribute("tier", "gold")), true, false, null);
        JobInfo job = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(9102);
        assertTrue(JobRunner.run(job).getIsRescheduleNeeded());
    }

    @Test
    public void aFailedRegistrationIsScheduledByAlarmAndTheAlarmRunsItAgain() throws Exception {
        String url = server.getUrl();
        // The URL stays valid in form but nothing listens on it any more, so the first
        // registration fails and leaves no channel id.
        server.close();
        MceSdk.init(app, new MceSdkConfiguration("app-1", url, null));
        runPendingJob(9101);
        assertNull(MceSdk.getRegistrationClient().getRegistrationDetails(app).getChannelId());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The failed registration leaves an alarm whose saved intent targets AlarmReceiver.
        Intent alarm = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), alarm.getComponent().getClassName());

        // AlarmReceiver's own onReceive is expected to throw IndexOutOfBoundsException, so the
        // retry further down goes through BaseAlarmReceiver.
        assertThrows(IndexOutOfBoundsException.class, () -> new AlarmReceiver().onReceive(app, alarm));

        server = new MessagingServerStandIn();
        // Re-init points the SDK at a working server but schedules its own job. cancelAll drops
        // that job, so the 9101 job run next can only come from the alarm receiver.
        MceSdk.init(app, new MceSdkConfiguration("app-1", server.getUrl(), null));
        ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).cancelAll();
        new BaseAlarmReceiver().onReceive(app, alarm);
        runPendingJob(9101);
        assertNotNull(MceSdk.getRegistrationClient().getRegistrationDetails(app).getChannelId());
    }

    @Test
    public void aFailedTimeZoneUpdateKeepsTheFailedRegistrationsRetry() throws Exception {
        String url = server.getUrl();
        server.close();
        MceSdk.init(app, new MceSdkConfiguration("app-1", url, null));
        runPendingJob(9101);
        // The timezone update also fails against the closed server.
        RegistrationIntentService.addToQueue(app, RegistrationIntentService.RegistrationType.TIMEZONE_UPDATE);
        runPendingJob(9101);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // The failed registration and the failed update each leave an alarm. Two are expected, so
        // the update's retry does not replace the registration's.
        assertEquals(2, alarms.getScheduledAlarms().size());
    }
}
