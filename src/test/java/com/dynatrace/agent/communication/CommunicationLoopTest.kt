/*
 * Tests the loop that moves stored events to their endpoints. The first test stores rows for two
 * endpoints, one of them marked priority. It expects three requests, one per endpoint and
 * priority, with the non-priority payments rows joined by newlines. A later manual send must carry
 * srvid=7. The second test calls sendStoredData directly. It checks that an expired row is
 * dropped, that rows for unreachable or malformed endpoints stay with a retry count of 1, and that
 * a disabled agent sends nothing.
 */
package com.dynatrace.agent.communication

import com.dynatrace.agent.api.MonitoringAgent
import com.dynatrace.agent.communication.api.AgentState
import com.dynatrace.agent.storage.db.EndPointInfo
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.monitoring.MonitoringServer
import stub.monitoring.SecondGenServices

@RunWith(RobolectricTestRunner::class)
class CommunicationLoopTest {

    /**
     * Minimal event body. The expected batch body shows these objects serialised one per line.
     */
    private fun event(name: String) = JSONObject().put("event_properties.name", name)

    @Test
    fun theLoopSendsOneBatchPerEndpointAndPriority() {
        MonitoringServer(7).use { server ->
            val payments = EndPointInfo("payments", server.url("/beacon/a"))
            val cards = EndPointInfo("cards", server.url("/beacon/b"))
            val scope = CoroutineScope(Dispatchers.Default)
            val agent = MonitoringAgent(
                RuntimeEnvironment.getApplication(), payments, SecondGenServices(), scope, CommunicationContextTaskScheduler(200.milliseconds),
            )
            // Timestamps differ by one millisecond, which fixes the order within the payments
            // batch: one before three.
            val now = System.currentTimeMillis()
            agent.store.insert(payments, event("one"), now, false)
            agent.store.insert(cards, event("two"), now + 1, false)
            agent.store.insert(payments, event("three"), now + 2, false)
            // The last argument marks priority, so this row goes in its own request even though
            // its endpoint matches one and three.
            agent.store.insert(payments, event("four"), now + 3, true)
            val deadline = now + 10_000
            // Polls until the store is empty, meaning every batch was accepted, or until 10 s
            // pass.
            while (agent.store.oldest(10).isNotEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
            scope.cancel()

            // Keyed by path plus query, so each endpoint and priority pair forms one entry.
            val received = server.received().associateBy { it.path + " " + it.query }
            assertEquals(3, received.size)
            assertEquals(
                "{\"event_properties.name\":\"one\"}\n{\"event_properties.name\":\"three\"}",
                received.getValue("/beacon/a app=payments&version=1&priority=false&retry=0").body,
            )
            assertTrue(received.keys.any { it.startsWith("/beacon/a app=payments&version=1&priority=true") })
            assertTrue(received.keys.any { it.startsWith("/beacon/b app=cards") })
            assertTrue(agent.store.oldest(10).isEmpty())

            agent.store.insert(cards, event("five"), System.currentTimeMillis(), false)
            agent.communication.sendStoredData()
            // The later request also carries srvid=7, the number given to MonitoringServer.
            assertTrue(server.received().last().query.endsWith("retry=0&srvid=7"))
        }
    }

    @Test
    fun failedBatchesAreKeptExpiredOnesDroppedAndADisabledAgentSendsNothing() {
        val server = MonitoringServer(1)
        val reachable = EndPointInfo("payments", server.url("/beacon"))
        // This server is closed before use, so nothing answers at its URL. The loans endpoint has
        // no usable URL at all.
        val gone = EndPointInfo("cards", MonitoringServer(2).also { it.close() }.url("/beacon"))
        val malformed = EndPointInfo("loans", "not a url")
        // The test calls sendStoredData itself instead of relying on a schedule.
        val agent = MonitoringAgent(RuntimeEnvironment.getApplication(), reachable, SecondGenServices(), CoroutineScope(Dispatchers.Unconfined))
        val now = System.currentTimeMillis()
        server.use {
            // At ten minutes old, this row is dropped as expired without any request, which is why
            // the server sees nothing.
            agent.store.insert(reachable, event("old"), now - 10.minutes.inWholeMilliseconds, false)
            agent.store.insert(malformed, event("unsendable"), now - 1, false)
            agent.store.insert(gone, event("unsent"), now, false)
            agent.communication.sendStoredData()
            assertTrue(server.received().isEmpty())
            // The two failed rows remain in timestamp order, and each endpoint's retry count is
            // now 1.
            assertEquals(listOf(malformed, gone), agent.store.oldest(10).map { it.endPoint })
            assertEquals(listOf(1, 1), listOf(malformed, gone).map(agent.retryManager::get))

            agent.store.insert(reachable, event("later"), now, false)
            // Setting the server configuration's state to DISABLED stops sending. The new
            // reachable row is stored but not sent, leaving three rows.
            agent.serverConfiguration.serverData = agent.serverConfiguration.serverData.copy(state = AgentState.DISABLED)
            agent.communication.sendStoredData()
            assertTrue(server.received().isEmpty())
            assertEquals(3, agent.store.oldest(10).size)
        }
    }
}
