/*
 * Runs CollectorAgent against a local CollectorServer, which records each call's request and reply
 * and serves a configuration for client "bie". Before each test, startAgent drops the singletons
 * of the last run, the agent waits for its configuration to be stored, it is attached to an
 * activity, and the first events call is awaited. mark then records how many calls the server has,
 * so await() only looks at calls the test itself caused. Most tests act on the agent, end with
 * sendContext, and poll the server for the call that carries their data. A second class runs the
 * agent with the server closed.
 */
package io.sro.collector

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.google.gson.JsonObject
import io.sro.collector.collectors.event_collectors.overlay.OverlayDetectorView
import io.sro.collector.data.Configuration
import io.sro.collector.data.events_data.data.DataManagerProvider
import io.sro.collector.data.events_data.data.input.EventType
import io.sro.collector.data.events_data.data.input.InputType
import io.sro.collector.storage.StorageManager
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stub.collector.CollectorServer

/** Each job of the agent, run against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CollectorAgentTest {
    /**
     * The server's configuration for client "bie": s1, s2 and scos12 on, and a contexts list
     * holding only LOGIN.
     */
    private val server = CollectorServer(
        mapOf("bie" to mapOf("s1" to true, "s2" to true, "scos12" to true, "contexts" to listOf("LOGIN")))
    )
    /**
     * Each configuration the agent hands to its init listener lands in this queue, and each
     * session id from the session update listener lands in sids. Tests poll both with a timeout.
     */
    private val configurations = LinkedBlockingQueue<Configuration>()
    private val sids = LinkedBlockingQueue<String>()
    private lateinit var agent: CollectorAgent
    private lateinit var url: String
    /**
     * The number of calls received before the test body ran; await() skips that many.
     */
    private var mark = 0

    /** The app starts the agent, which sends INITIAL once the configuration is in. */
    @Before
    fun start() {
        url = server.start()
        agent = startAgent(url, configurations)
        agent.setSessionUpdateListener { sids.add(it) }
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("STORAGE", 0)
        // Waits up to 100 turns of 100 ms, 10 s in all, for the "Configurations" entry in the
        // "STORAGE" preferences before the agent is attached to an activity.
        repeat(100) { if (preferences.getString("Configurations", null) == null) Thread.sleep(100) }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        agent.initWithActivity(activity) { configurations.add(it) }
        assertEquals(true, configurations.poll(10, TimeUnit.SECONDS)!!.configurations!!["s1"])
        // mark is still 0 here, so this waits for any events call since the server started.
        await("events") { true }
        mark = server.received().size
    }

    @After
    fun stop() {
        // serverDownKeepsTheLastConfiguration replaces agent, so in that test this stops the newer
        // agent and closes the server a second time.
        agent.eventsCollectorStopListening()
        server.close()
    }

    @Test
    fun initOpensSessionAndReportsIt() {
        // These lookups scan the whole received list rather than using await(), because the
        // INITIAL session call went out during start(), before mark was set.
        val sid = server.received().first { it.str("call") == "session" }.reply.str("sid")
        assertEquals("INITIAL", server.received().first { it.str("call") == "session" }.request.str("reason"))
        assertEquals(sid, sids.poll(10, TimeUnit.SECONDS))
        assertEquals(sid, agent.getSessionId())
        assertEquals("bie", server.received().first().request.str("cid"))
        agent.setDebug(true)
        assertTrue(agent.isDebug)
    }

    @Test
    fun setUserIdSendsUserAndLogsTheCommunication() {
        agent.setUserID("user-7")

        assertEquals("user-7", await("session") { it.hasReason("SET_USER_ID") }.request.str("userId"))
        // In an events batch, each "context" row holds the context name at column 1; setting the
        // user id is recorded as SET_UID.
        assertTrue(await("events") { true }.rows("context").any { it[1] == "SET_UID" })
        // The main looper is idled on each turn so that a value posted to the LiveData is
        // delivered. repeat is inline, so return ends the test as passed, and only 100 empty turns
        // (10 s) reach the AssertionError.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (!agent.getCommLogHistoryLiveData().value.isNullOrEmpty()) return
            Thread.sleep(100)
        }
        throw AssertionError("no comm log")
    }

    @Test
    fun setCsidSendsIt() {
        agent.setCSID("csid-1")

        assertEquals("csid-1", await("session") { it.hasReason("SET_CSID") }.request.str("csid"))
    }

    @Test
    fun sendContextSendsAListedContext() {
        // "login" is sent in lower case although the server lists LOGIN, and the test expects that
        // exact text in both the session call and a context row.
        agent.sendContext("login")

        assertEquals("login", await("session") { it.hasReason("CONTEXT") }.request.str("context"))
        assertTrue(await("events") { true }.rows("context").any { it[1] == "login" })
    }

    /** The README's example run: prints the session id and what the stand-in received. */
    @Test
    fun sendFailedLoginSendsTheAttempt() {
        agent.setUserID("user-7")
        agent.sendContext("LOGIN")
        agent.sendFailedLogin("user-7", "password")

        val session = await("session") { it.hasReason("FAILED_LOGIN") }
        assertEquals("user-7", session.request.str("fuid"))
        val attempt = await("events") { true }.request["typed"].asJsonObject["failedLoginAttemptEvents"].asJsonArray[0].asJsonObject
        assertEquals("user-7", attempt.str("uid"))
        assertEquals("password", attempt.str("method"))
        println("Session id: ${agent.getSessionId()}")
        server.received().forEach { println("Stand-in received: $it") }
    }

    @Test
    fun resetSessionOpensANewOneAndKeepsConfigurationOnNc() {
        val first = agent.getSessionId()

        agent.resetSession()

        // Right after the reset there is no session id until a new session is opened.
        assertNull(agent.getSessionId())
        // The reset fetches the configuration again. The listener gets one with s1 still on, and
        // the server's last configuration reply carried "nc" under c.
        assertEquals(true, configurations.poll(10, TimeUnit.SECONDS)!!.configurations!!["s1"])
        assertEquals("nc", server.received().last { it.str("call") == "configuration" }.reply["configurations"].asJsonObject.str("c"))
        agent.setUserID("user-8")
        // setUserID opens the new session. The match reads userId from the request, and the
        // reply's sid must differ from the first session's.
        val second = await("session") { it.str("userId") == "user-8" }.reply.str("sid")
        assertNotEquals(first, second)
        assertEquals(second, agent.getSessionId())
    }

    @Test
    fun submittedInputAndTouchEventsAreSent() {
        agent.submitExternalInputEvent(EventType.Change, 12, "amount", InputType.Number, "TransferScreen", "100")
        agent.submitExternalTouchEvent(10f, 20f, 1, 2, 0f, 0f, 0.5f, 0.7f, 0, 0)
        agent.sendContext("LOGIN")

        val events = await("events") { true }
        val input = events.request["typed"].asJsonObject["input"].asJsonArray[0].asJsonObject
        // The input entry carries the enums' value codes, not their names.
        assertEquals(InputType.Number.value, input["inputType"].asInt)
        assertEquals(EventType.Change.value, input["type"].asInt)
        // The touch's first two arguments, 10 and 20, come back as columns 1 and 2 of the single
        // touch row; rows() reads numbers as doubles, hence 10.0 and 20.0.
        assertEquals(listOf(10.0, 20.0), events.rows("touch").single().subList(1, 3))
    }

    @Test
    fun stopListeningDetachesTheCollectors() {
        // A second activity with one EditText, built after the agent started. Once it resumes, the
        // agent has put an OverlayDetectorView into its decor view.
        val controller = Robolectric.buildActivity(Activity::class.java).create()
        val field = EditText(controller.get())
        controller.get().setContentView(field)
        controller.start().resume()
        val decor = controller.get().window.decorView as android.view.ViewGroup
        field.setText("1234")
        assertTrue((0 until decor.childCount).any { decor.getChildAt(it) is OverlayDetectorView })

        // After this call the overlay is gone and the second text change is not recorded, so the
        // next batch holds a single input entry.
        agent.eventsCollectorStopListening()
        field.setText("5678")
        agent.sendContext("LOGIN")

        assertFalse((0 until decor.childCount).any { decor.getChildAt(it) is OverlayDetectorView })
        assertEquals(1, await("events") { true }.request["typed"].asJsonObject["input"].asJsonArray.size())
    }

    /** The new session's listener runs inside the send, so the second context is queued while it is in flight. */
    @Test
    fun aContextQueuedWhileASendIsInFlightGetsItsBatch() {
        // The reset leaves no session, so the listener set here fires when the new session comes
        // in and sends a second context. The await matches only a CONTEXT session call that
        // carries a sid.
        agent.resetSession()
        agent.setSessionUpdateListener { agent.sendContext("login") }
        agent.sendContext("login")

        await("session") { it.hasReason("CONTEXT") && it.str("sid") != null }
    }

    /** The loop waits its interval between turns, so a queued context goes out once, after the debounce. */
    @Test
    fun aQueuedContextIsSentOnce() {
        agent.sendContext("LOGIN")

        // The await returns at the first CONTEXT call. The 2 s sleep gives any repeated send time
        // to arrive before the count, which must be exactly 1.
        await("session") { it.hasReason("CONTEXT") }
        Thread.sleep(2000)
        assertEquals(1, server.received().drop(mark).count { it.str("call") == "session" && it.request.hasReason("CONTEXT") })
    }

    /** Views built in code have generated ids, with no resource entry. */
    @Test
    fun typingIntoAFieldWithAGeneratedIdIsSent() {
        val controller = Robolectric.buildActivity(Activity::class.java).create()
        // generateViewId gives an id with no resource entry, and the input entry must report it as
        // inputGeneratedId.
        val field = EditText(controller.get()).apply { id = View.generateViewId() }
        controller.get().setContentView(field)
        controller.start().resume()
        field.setText("1234")
        agent.sendContext("LOGIN")

        assertEquals(field.id, await("events") { true }.request["typed"].asJsonObject["input"].asJsonArray[0].asJsonObject["inputGeneratedId"].asInt)
    }

    @Test
    fun serverDownKeepsTheLastConfiguration() {
        // startAgent resets the singletons but not the application's preferences, where start()
        // waited for the stored configuration. With the server closed, the listener is called
        // twice within 15 s each, both times with s1 on, whereas the built-in defaults have it
        // off.
        server.close()
        agent = startAgent(url, configurations)

        agent.initWithActivity(Robolectric.buildActivity(Activity::class.java).setup().get()) { configurations.add(it) }

        repeat(2) { assertEquals(true, configurations.poll(15, TimeUnit.SECONDS)!!.configurations!!["s1"]) }
    }

    /**
     * Every await in a test starts from the same mark, so two awaits for the same call name can
     * return the same call.
     */
    private fun await(call: String, match: (JsonObject) -> Boolean): JsonObject = awaitCall(server, mark, call, match)
}

/** Server down: the agent runs on the built-in configuration. */
@RunWith(RobolectricTestRunner::class)
class CollectorConfigurationFallbackTest {
    @Test
    fun serverDownGivesTheDefaults() {
        // The server is started with an empty map and closed at once, so url names a port nothing
        // listens on.
        val server = CollectorServer(emptyMap())
        val url = server.start()
        server.close()
        val configurations = LinkedBlockingQueue<Configuration>()
        val agent = startAgent(url, configurations)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        agent.initWithActivity(activity) { configurations.add(it) }

        val configuration = configurations.poll(15, TimeUnit.SECONDS)!!
        // The built-in configuration has s1 off and a dashboard URL under cs4ur, and it reports no
        // error message even though the server could not be reached.
        assertEquals(false, configuration.configurations!!["s1"])
        assertEquals("https://dashboard-api.dev.example", configuration.configurations!!["cs4ur"])
        assertNull(configuration.errorMessage)
        // This class has no @After, so the collectors are detached at the end of the test itself.
        agent.eventsCollectorStopListening()
    }
}

/** A fresh agent on a fresh application: the singletons of the last test are dropped first. */
internal fun startAgent(url: String, configurations: LinkedBlockingQueue<Configuration>): CollectorAgent {
    // Each field is static, so set(null, null) clears it. getDeclaredField throws
    // NoSuchFieldException if a field is renamed, which fails every test that starts an agent.
    listOf(CollectorAgent::class.java to "instance", Collector::class.java to "instance",
        DataManagerProvider::class.java to "dataManager").forEach { (type, name) ->
        type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
    }
    CollectorAgent::class.java.getDeclaredField("initialized").apply { isAccessible = true }.setBoolean(null, false)
    StorageManager.instance = null
    // Both FallbackDns servers point at the loopback address, so any lookup through it stays on
    // this machine.
    FallbackDns.fallbackServers = arrayOf("127.0.0.1", "127.0.0.1")
    // Clears the queue so that a later poll sees only configurations from the agent created next.
    configurations.clear()
    return CollectorAgent.initialize(RuntimeEnvironment.getApplication(), url, "bie")
}

private fun awaitCall(server: CollectorServer, from: Int, call: String, match: (JsonObject) -> Boolean): JsonObject {
    // Polls up to 150 times at 100 ms, 15 s in all. repeat and let are inline, so return hands
    // back the first call after from whose name and request match. On timeout, the error lists
    // every call received.
    repeat(150) {
        server.received().drop(from).firstOrNull { it.str("call") == call && match(it.request) }?.let { return it }
        Thread.sleep(100)
    }
    throw AssertionError("no $call call in ${server.received()}")
}

/**
 * Null for a missing member and for JSON null; otherwise the element as a string.
 */
private fun JsonObject.str(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString

/**
 * The reason is a comma-separated list, so "INITIAL,CONTEXT" counts for CONTEXT. A request with no
 * reason throws a NullPointerException here instead of simply not matching.
 */
private fun JsonObject.hasReason(reason: String) = str("reason")!!.split(",").contains(reason)

private val JsonObject.request: JsonObject get() = this["request"].asJsonObject
private val JsonObject.reply: JsonObject get() = this["reply"].asJsonObject

/**
 * Reads the rows under the table's "data" member, numbers as Double and everything else as String,
 * so a touch at 10 comes back as 10.0.
 */
private fun JsonObject.rows(table: String): List<List<Any>> =
    request[table].asJsonObject["data"].asJsonArray.map { row ->
        row.asJsonArray.map { if (it.asJsonPrimitive.isNumber) it.asDouble else it.asString }
    }
