/*
 * Drives the collectors of one Collector. startCollecting attaches them to an activity and
 * launches, once, a loop that saves all unsent events to storage under "EventsCache" every 30
 * seconds. collectSnapshot drains the collectors into a SendData batch: touch, context,
 * orientation, sensor, telephony and log events become row tables, and the rest stay typed lists.
 * It also deletes the saved cache. At construction, a cache left by an earlier process is read
 * back into the collectors and deleted. Saving and draining both go through typedEvents, which
 * copies each buffer and empties it only when draining.
 */
package io.sro.collector.collectors

import android.app.Activity
import com.google.gson.Gson
import io.sro.collector.Collector
import io.sro.collector.collectors.static_collectors.location.HuaweiLocationCollector
import io.sro.collector.collectors.static_collectors.location.LocationManager2
import io.sro.collector.collectors.static_collectors.location.NewLocationCollector
import io.sro.collector.data.Utils
import io.sro.collector.data.events_data.data.ContextData
import io.sro.collector.data.events_data.data.EventsData
import io.sro.collector.data.events_data.data.LogData
import io.sro.collector.data.events_data.data.OrientationData
import io.sro.collector.data.events_data.data.SensorData
import io.sro.collector.data.events_data.data.TelephonyData
import io.sro.collector.data.events_data.data.TouchData
import io.sro.collector.data.events_data.data.TypedEventsData
import io.sro.collector.data.events_data.event.TouchVibrationEvent
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Starts the collectors on an activity and turns what they gathered into batches. Events not sent
 * yet are kept in storage, so a killed process sends them on its next start.
 */
internal class GeneralCollectorManager(private val controller: Collector) {
    /**
     * The Collector's context must be non-null, or construction throws here.
     */
    private val context = controller.context.context!!
    val eventCollectors = EventCollectors(context)
    var storageDumpJob: Job? = null
    private val location = LocationManager2(context, NewLocationCollector(context), HuaweiLocationCollector(context))

    init {
        // The key is removed right after restoring, so the restored events exist only in memory
        // until the next periodic save or snapshot.
        controller.storage.backend.getString(CACHE)?.let { restore(Gson().fromJson(it, TypedEventsData::class.java)) }
        controller.storage.backend.removeValue(CACHE)
    }

    fun startCollecting(activity: Activity) {
        val conf = controller.getConfigurations()
        with(eventCollectors) {
            inputCollector.attach(activity)
            touchCollector.attachToActivity(activity)
            orientationCollector.start(activity)
            sensorCollector.start(activity)
            telephonyCollector.activityRef = WeakReference(activity)
            // The current call mode is recorded at attach time only when setting "c151" is true.
            if (conf["c151"] == true) telephonyCollector.onCallModeChanged(Utils.getCallModeFromAudioManager(activity))
            overlayCollector.attach(activity)
            touchVibrationCollector.stopListening()
            touchVibrationCollector.startListening(activity)
        }
        // The dump loop starts only on the first attach, and later attaches reuse it. It runs
        // until the controller's scope is cancelled and saves copies without emptying the
        // collectors.
        if (storageDumpJob == null) {
            storageDumpJob = controller.scope.launch {
                while (isActive) {
                    delay(DUMP_INTERVAL)
                    saveEvents()
                }
            }
        }
    }

    fun recordContext(name: String) = eventCollectors.contextCollector.record(name)

    /**
     * Each save overwrites the cache with a non-draining copy, so the same events are saved again
     * on every dump until a snapshot drains them.
     */
    fun saveEvents() {
        controller.storage.backend.putString(CACHE, Gson().toJson(typedEvents(drain = false)))
    }

    /**
     * Drops the buffered events of the listed collectors and the log data; startNewSession calls
     * this so old-session events are not sent.
     */
    fun clearAll() {
        with(eventCollectors) {
            listOf(inputCollector.events, touchCollector.touchEvents, orientationCollector.events, sensorCollector.events,
                contextCollector.events, overlayCollector.events, failedLoginCollector.events,
                touchVibrationCollector.samples).forEach { it.clear() }
            logCollector.clear()
        }
    }

    /** Takes what the collectors gathered since the last batch. */
    suspend fun collectSnapshot(): SendData {
        val staticData = eventCollectors.stateCollector.collect()
        // Location is fetched only when setting "cln77" is true.
        if (controller.getConfigurations()["cln77"] == true) staticData.locationInfo = location.fetchLocation()
        val typed = typedEvents(drain = true)
        // The cache is removed once its events are in this batch; otherwise the next start would
        // restore them and send them again.
        controller.storage.backend.removeValue(CACHE)
        // Each row lists an event's fields in a fixed column order, and an empty category yields
        // null, so it is left out of the batch rather than sent as an empty table.
        val events = EventsData(
            touch = table(typed.touch) { listOf(it.timestamp, it.x, it.y, it.ah, it.fh, it.diff_x, it.diff_y, it.size, it.pressure, it.actionMasked, it.actionIndex) }?.let { TouchData(data = it) },
            context = table(typed.context) { listOf(it.currentTime, it.name) }?.let { ContextData(data = it) },
            orientation = table(typed.orientation) { listOf(it.timestamp, it.azimuthDegrees, it.pitchDegrees, it.rollDegrees, it.accelerationX, it.accelerationY, it.accelerationZ) }?.let { OrientationData(data = it) },
            sensors = table(typed.sensors) { listOf(it.timestamp, it.fragmentHash, it.activityHash, it.wifiSignalStrength) }?.let { SensorData(data = it) },
            telephony = table(typed.telephony) { listOf(it.currentTime, it.callMode) }?.let { TelephonyData(data = it) },
            logs = table(typed.logs) { listOf(it.timestamp, it.level, it.msg, it.meta_data) }?.let { LogData(data = it) },
        )
        return SendData(
            staticData, events,
            TypedEventsData(
                input = typed.input, overlay = typed.overlay,
                touchVibrationEvents = typed.touchVibrationEvents, failedLoginAttemptEvents = typed.failedLoginAttemptEvents
            )
        )
    }

    /**
     * Returns null for an empty list; for example, three touch events give three rows of eleven
     * values each.
     */
    private fun <T> table(items: List<T>, row: (T) -> List<Any>): List<List<Any>>? =
        items.takeIf { it.isNotEmpty() }?.map(row)

    /**
     * Copies first and, when draining, removes only as many leading items as were copied. Events
     * another thread adds between the copy and the clear stay for the next batch.
     */
    private fun <T> take(list: CopyOnWriteArrayList<T>, drain: Boolean): List<T> =
        list.toList().also { if (drain) list.subList(0, it.size).clear() }

    private fun typedEvents(drain: Boolean): TypedEventsData = with(eventCollectors) {
        // Call events are taken only while pending is set. Draining then removes all but the last
        // one; with four call events the first three go and the fourth stays in the list.
        val calls = if (telephonyCollector.pending) telephonyCollector.callEvents.toList() else emptyList()
        // Failed logins are taken only while dirty is set, and draining clears the flag.
        val logins = if (failedLoginCollector.dirty) take(failedLoginCollector.events, drain) else emptyList()
        // The vibration samples collapse into one event holding the largest and smallest value
        // with their timestamps. For example, values 0.2, 0.9 and 0.5 give max 0.9 and min 0.2,
        // and no samples give no event.
        val samples = take(touchVibrationCollector.samples, drain)
        // Log data is read without removal and cleared just below, only when draining.
        val logs = logCollector.getLogDataList()
        if (drain) {
            if (calls.isNotEmpty()) telephonyCollector.callEvents.subList(0, calls.size - 1).clear()
            telephonyCollector.pending = false
            failedLoginCollector.dirty = false
            touchCollector.dirty = false
            logCollector.clear()
        }
        TypedEventsData(
            touch = take(touchCollector.touchEvents, drain),
            input = take(inputCollector.events, drain),
            orientation = take(orientationCollector.events, drain),
            sensors = take(sensorCollector.events, drain),
            context = take(contextCollector.events, drain),
            telephony = calls,
            logs = logs,
            overlay = take(overlayCollector.events, drain),
            touchVibrationEvents = if (samples.isEmpty()) emptyList() else listOf(
                samples.maxBy { it.value }.let { max ->
                    samples.minBy { it.value }.let { min -> TouchVibrationEvent(max.timestamp, max.value, min.timestamp, min.value) }
                }
            ),
            failedLoginAttemptEvents = logins
        )
    }

    /**
     * Returns the cached event lists to their collectors. Restored failed logins set dirty, so
     * they go out with the next snapshot.
     */
    private fun restore(events: TypedEventsData) = with(eventCollectors) {
        inputCollector.events.addAll(events.input)
        touchCollector.touchEvents.addAll(events.touch)
        orientationCollector.events.addAll(events.orientation)
        sensorCollector.events.addAll(events.sensors)
        contextCollector.events.addAll(events.context)
        overlayCollector.events.addAll(events.overlay)
        failedLoginCollector.events.addAll(events.failedLoginAttemptEvents)
        failedLoginCollector.dirty = events.failedLoginAttemptEvents.isNotEmpty()
    }

    companion object {
        private const val CACHE = "EventsCache"
        /**
         * Milliseconds between cache saves: 30 seconds.
         */
        private const val DUMP_INTERVAL = 30_000L
    }
}
