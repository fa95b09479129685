/*
 * Runs the agent against a local MonitoringServer with a one-second communication schedule and
 * sends one event from each builder. It then polls for up to 15 seconds until the server has
 * received anything, cancels the scope and prints what arrived. The wait ends at the first
 * received request, so the printout can hold fewer than all four events if they are sent in
 * separate requests.
 */
package com.dynatrace.agent.api

import com.dynatrace.agent.communication.CommunicationContextTaskScheduler
import com.dynatrace.agent.storage.db.EndPointInfo
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.monitoring.MonitoringServer
import stub.monitoring.SecondGenServices

/**
 * The README example (not part of the test run): starts the agent, sends one event of each public
 * builder, lets the communication loop send them to the stand-in server and prints what the server
 * received.
 */
@RunWith(RobolectricTestRunner::class)
class MonitoringAgentExample {

    @Test
    fun sendEventsToTheStandInServer() {
        // use closes the server even if the wait or the sends throw.
        MonitoringServer(1).use { server ->
            val scope = CoroutineScope(Dispatchers.Default)
            val endPoint = EndPointInfo("bie-example", server.url("/mbeacon"))
            val agent = MonitoringAgent(
                RuntimeEnvironment.getApplication(), endPoint, SecondGenServices(), scope, CommunicationContextTaskScheduler(1.seconds),
            )
            agent.send(EventData().addEventProperty("event_properties.screen", "login").withDuration(120))
            agent.send(ExceptionEventData(IllegalStateException("token expired")))
            agent.send(HttpRequestEventData("https://bank.example/api/balance", "GET").withStatusCode(200).withBytesReceived(512))
            agent.send(SessionPropertyEventData().addSessionProperty("session_properties.segment", "retail"))
            // The deadline keeps the example from hanging when nothing is ever sent.
            val deadline = System.currentTimeMillis() + 15_000
            while (server.received().isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(100)
            scope.cancel()
            println("The stand-in monitoring server received:")
            server.received().forEach(::println)
        }
    }
}
