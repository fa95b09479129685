/*
 * Checks that an event sent while an activity is resumed reaches the server carrying that
 * activity's view data. Robolectric's setup drives LoginActivity to the resumed state before the
 * send. The agent's 50 ms communication schedule then posts the event, and the test polls for up
 * to 10 seconds and expects exactly one request.
 */
package com.dynatrace.agent.api

import android.app.Activity
import com.dynatrace.agent.communication.CommunicationContextTaskScheduler
import com.dynatrace.agent.storage.db.EndPointInfo
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.monitoring.MonitoringServer
import stub.monitoring.SecondGenServices

@RunWith(RobolectricTestRunner::class)
class MonitoringAgentTest {

    /**
     * A bare Activity subclass. Its simple class name is what the event reports as
     * view.detected_name.
     */
    class LoginActivity : Activity()

    @Test
    fun anEventSentWhileAnActivityIsResumedReachesTheServerWithItsView() {
        MonitoringServer(3).use { server ->
            val scope = CoroutineScope(Dispatchers.Default)
            val endPoint = EndPointInfo("app", server.url("/beacon"))
            val agent = MonitoringAgent(
                RuntimeEnvironment.getApplication(), endPoint, SecondGenServices(), scope, CommunicationContextTaskScheduler(50.milliseconds),
            )
            Robolectric.buildActivity(LoginActivity::class.java).setup()
            agent.send(EventData().addEventProperty("event_properties.step", "login"))
            val deadline = System.currentTimeMillis() + 10_000
            // The wait stops at the first request. single() then fails if more than one arrived.
            while (server.received().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
            scope.cancel()

            val event = JSONObject(server.received().single().body)
            assertEquals("login", event.getString("event_properties.step"))
            assertEquals("LoginActivity", event.getString("view.detected_name"))
            // The view instance id is checked only for length: 16 characters.
            assertEquals(16, event.getString("view.instance_id").length)
        }
    }
}
