/*
 * Tests the public event builders in two ways. The first goes through MonitoringAgent.send into
 * the agent's store. The second calls build() directly, which returns the event content, or null
 * when the input is rejected. The first test waits for four stored rows, destructures them in send
 * order and checks the JSON each builder produced. The other tests check which properties a
 * builder drops, which flags it sets in agentProperties, and when it refuses to build.
 */
package com.dynatrace.agent.api

import com.dynatrace.agent.storage.db.EndPointInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.plus
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stub.monitoring.SecondGenServices

@RunWith(RobolectricTestRunner::class)
class EventBuildersTest {

    @Test
    fun eachBuilderTurnsItsPropertiesIntoEventJson() = runBlocking {
        // The agent runs in the runBlocking scope plus a separate Job. Cancelling that job stops
        // the agent's coroutines so runBlocking can return. The fixed clock makes every start_time
        // 1000.
        val job = Job()
        val endPoint = EndPointInfo("app", "http://127.0.0.1:1/")
        val agent = MonitoringAgent(RuntimeEnvironment.getApplication(), endPoint, SecondGenServices(), this + job, clock = { 1_000L })
        agent.send(EventData().addEventProperty("event_properties.shop", "north").withDuration(250))
        agent.send(ExceptionEventData(IllegalStateException("no stock")).addEventProperty("event_properties.count", 3))
        agent.send(
            HttpRequestEventData("https://bank.example/pay", " post ")
                .withStatusCode(404)
                .withTraceparentHeader("00-0af7651916cd43dd8448eb211c80319c-b7ad6b7169203331-01")
        )
        agent.send(SessionPropertyEventData().addSessionProperty("session_properties.tier", "gold"))
        // runBlocking has a single thread, so yield is what lets the agent's coroutines run until
        // all four events are stored.
        while (agent.store.oldest(10).size < 4) yield()
        job.cancel()

        // The destructuring relies on oldest listing the rows in the order they were sent.
        val (event, exception, request, session) = agent.store.oldest(10).map { JSONObject(it.event) }
        assertEquals("north", event.getString("event_properties.shop"))
        assertEquals(250L, event.getLong("duration"))
        assertEquals(1_000L, event.getLong("start_time"))
        assertTrue(event.getBoolean("characteristics.is_api_reported"))
        assertEquals(3, exception.getInt("event_properties.count"))
        assertEquals(IllegalStateException::class.java.name, exception.getString("exception.type"))
        assertEquals("no stock", exception.getString("exception.message"))
        assertTrue(exception.getBoolean("characteristics.has_error"))
        // The method " post " is trimmed and upper-cased. Status 404 marks a failed request. The
        // trace id is the second dash-separated field of the traceparent header, and the hint is
        // api_set.
        assertEquals("POST", request.getString("http.request.method"))
        assertEquals(404, request.getInt("http.response.status_code"))
        assertTrue(request.getBoolean("characteristics.has_failed_request"))
        assertEquals("0af7651916cd43dd8448eb211c80319c", request.getString("trace.id"))
        assertEquals("api_set", request.getString("request.trace_context_hint"))
        assertEquals("gold", session.getString("session_properties.tier"))
        // Session property events carry a duration of 0.
        assertEquals(0L, session.getLong("duration"))
    }

    @Test
    fun propertiesOutsideTheNamespaceOrNotNumbersAreDroppedAndFlagged() {
        // shop lacks the event_properties. prefix and is dropped. The NaN ratio is kept as JSON
        // null and flagged as a non-finite value.
        val content = EventData()
            .addEventProperty("shop", "north")
            .addEventProperty("event_properties.ratio", Double.NaN)
            .build()!!

        assertFalse(content.customProperties.has("shop"))
        assertEquals(JSONObject.NULL, content.customProperties.get("event_properties.ratio"))
        assertTrue(content.agentProperties.getBoolean("dt.support.api.has_dropped_properties"))
        assertTrue(content.agentProperties.getBoolean("dt.support.has_nfn_values"))
        // An exception event with a null throwable cannot be built, so build returns null.
        assertNull(ExceptionEventData(null).addEventProperty("event_properties.a", 1).build())
    }

    @Test
    fun httpRequestEventsAreCheckedBeforeTheyAreBuilt() {
        // A URL without a scheme and an unknown method each make build return null.
        assertNull(HttpRequestEventData("bank.example/pay", "GET").build())
        assertNull(HttpRequestEventData("https://bank.example/pay", "FETCH").build())

        // Each out-of-range value is handled differently. The negative status code and bytes sent
        // are dropped. Zero bytes received is kept. The 6000-character reason phrase is cut to
        // 5000. The malformed traceparent gives the hint invalid. The drop sets the
        // dropped-properties flag, and has_error stays unset.
        val sanitized = HttpRequestEventData("https://bank.example/pay", "get")
            .withStatusCode(-1)
            .withBytesSent(-5)
            .withBytesReceived(0)
            .withReasonPhrase("x".repeat(6000))
            .withTraceparentHeader("00-not-a-trace-01")
            .build()!!.agentProperties
        assertFalse(sanitized.has("http.response.status_code"))
        assertFalse(sanitized.has("request.bytes_sent"))
        assertEquals(0, sanitized.getInt("request.bytes_received"))
        assertEquals(5000, sanitized.getString("http.response.reason_phrase").length)
        assertEquals("invalid", sanitized.getString("request.trace_context_hint"))
        assertTrue(sanitized.getBoolean("dt.support.api.has_dropped_properties"))
        assertFalse(sanitized.has("characteristics.has_error"))

        // A throwable sets has_error. With no traceparent given, the hint is api_unused.
        val failed = HttpRequestEventData("http://bank.example", "DELETE").withThrowable(RuntimeException("reset")).build()!!
        assertTrue(failed.agentProperties.getBoolean("characteristics.has_error"))
        assertEquals("api_unused", failed.agentProperties.getString("request.trace_context_hint"))
    }
}
