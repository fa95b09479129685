package io.sro.collector.queue

import io.sro.collector.collectors.GeneralCollectorManager
import io.sro.collector.data.Reason
import io.sro.collector.storage.StorageManager
import io.sro.collector.util.RemoteLogger
import io.sro.collector.util.bucketOf
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Sends collected snapshots on a repeating timer, tagged with the current context and the queued
 * reasons.
 */
internal class EventsQueue(
    private val collector: GeneralCollectorManager,
    private val transport: CommunicationManager,
    private val storage: StorageManager,
    context: CoroutineContext
) {
    private val scope = CoroutineScope(context)
    private var loopJob: Job? = null
    private var flushJob: Job? = null
    private var reasonJob: Job? = null

    /**
     * Interval in milliseconds used when the context bucket has no entry in contextValues.
     */
    private var defaultInterval: Long = 10000

    // Per-context settings keyed by the context bucket: [interval, offset].
    private var contextValues: Map<Int, List<Long?>> = emptyMap()
    /**
     * Holds the send interval in milliseconds (index 0 of a contextValues entry). start() divides
     * by it, so it starts at defaultInterval.
     */
    private var contextId: Long? = defaultInterval

    private var contextOffset: Long = 0

    private var context: String? = null

    /**
     * Matching ignores case: the name is upper-cased before bucketing.
     */
    fun setContext(name: String) {
        this.context = name
        val normalized = name.uppercase(Locale.ROOT)
        val bucket = normalized.bucketOf()
        if (contextValues.containsKey(bucket)) {
            this.contextId = contextValues[bucket]?.get(0)
            this.contextOffset = contextValues[bucket]?.get(1) ?: 0
        } else {
            contextId = defaultInterval
            contextOffset = 0
        }
    }

    companion object {
        /**
         * With no reasons this only logs and returns, so no time is stored and no session is
         * opened.
         */
        suspend fun sendEvents(
            eventsQueue: EventsQueue,
            reasons: Set<Reason>
        ) {
            if (reasons.isEmpty()) {
                RemoteLogger.sendDebug("EventsQueue", "Attempting communication with no reason", false)
                return
            }
            val storage = eventsQueue.storage
            val communicationTime: Long? = System.currentTimeMillis()
            // The time is stored before the snapshot is collected.
            communicationTime?.let { storage.backend.putLong("CommunicationTime", it) }
                ?: storage.backend.removeValue("CommunicationTime")
            val sendData = eventsQueue.collector.collectSnapshot()
            val sent = reasons.toSet()
            // Sent reasons are dropped once the server took them; after a failure they stay and
            // the loops send them again.
            if (eventsQueue.transport.establishSession(
                sendData.staticData,
                sendData.eventsData,
                sendData.additionalEventsData,
                sent, eventsQueue.context
            )) eventsQueue.reasons.removeAll(sent)
            RemoteLogger.sendDebug(
                "EventsQueue",
                "Sending event with context: ${eventsQueue.context} reason: $reasons",
                false
            )
        }
    }

    private val reasons = mutableSetOf<Reason>()

    fun start() {
        if (loopJob?.isActive == true) {
            RemoteLogger.sendDebug("EventsQueue", "Attempting to start loop when already started", true)
            return
        }
        // The loop shares the reasons set, so it sends nothing until enqueueReason has added one.
        loopJob = scope.launch {
            while (isActive) {
                sendEvents(this@EventsQueue, reasons)
                val initialNow = System.currentTimeMillis()
                // now - elapsed equals contextOffset, so this checks whether now has reached the
                // offset's interval window. Example: interval 10000, offset 25000. At 27000 (2 vs 2)
                // and at 31000 (3 vs 2) the full interval is awaited. At 17000 (1 vs 2) it retries
                // after 1 s.
                val initialElapsed = initialNow - contextOffset
                val initialProceed = initialNow / contextId!! >=
                        (initialNow - initialElapsed) / contextId!!
                if (initialProceed) {
                    delay(contextId!!)
                } else {
                    delay(1000)
                }
            }
        }
    }

    fun stop() {
        loopJob?.cancel()
        reasonJob?.cancel()
    }

    /**
     * Sends what is left with the TERMINATION reason, then runs onEnd.
     */
    fun end(onEnd: () -> Unit) {
        flushJob?.cancel()
        flushJob = scope.launch {
            sendEvents(this@EventsQueue, setOf(Reason.TERMINATION))
            onEnd()
        }
    }

    fun enqueueReason(reason: Reason) {
        reasons.add(reason)
        // Debounce: a reason queued within a second restarts the wait.
        reasonJob?.cancel()
        reasonJob = scope.launch {
            delay(1000)
            // Only the newest reason is kept; reasons added earlier in the window are dropped.
            reasons.clear()
            reasons.add(reason)
            do {
                if (!isActive) break
                sendEvents(this@EventsQueue, reasons)
                delay(contextId!!.toLong())
            } while (true)
        }
    }
}
