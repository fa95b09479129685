package com.dynatrace.agent.api

import com.dynatrace.agent.TestAgent
import com.dynatrace.agent.storage.db.EndPointInfo
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.monitoring.MonitoringServer

/**
 * The README example (not part of the test run): builds one event with each public builder, lets
 * the communication loop send them to the stand-in server and prints what the server received.
 */
@RunWith(RobolectricTestRunner::class)
class MonitoringAgentExample {

    @Test
    fun sendEventsToTheStandInServer() {
        MonitoringServer(1).use { server ->
            val scope = CoroutineScope(Dispatchers.Default)
            val agent = TestAgent(scope, EndPointInfo("bie-example", server.url("/mbeacon")))
            listOfNotNull(
                EventData().addEventProperty("event_properties.screen", "login").withDuration(120).build(),
                ExceptionEventData(IllegalStateException("token expired")).build(),
                HttpRequestEventData("https://bank.example/api/balance", "GET").withStatusCode(200).withBytesReceived(512).build(),
                SessionPropertyEventData().addSessionProperty("session_properties.segment", "retail").build(),
            ).forEach { agent.events.process(it) }
            agent.scheduler.schedulingTime = 1.seconds
            agent.communication.start(scope)
            val deadline = System.currentTimeMillis() + 15_000
            while (server.received().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(100)
            scope.cancel()
            println("The stand-in monitoring server received:")
            server.received().forEach(::println)
        }
    }
}
