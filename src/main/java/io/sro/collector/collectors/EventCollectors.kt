/*
 * Builds the collectors of one agent, one instance of each, and exposes them as fields that
 * GeneralCollectorManager starts, drains, saves and clears. The init block connects the
 * ListenerRegistry to the input and touch collectors. As a result, events the host submits itself
 * land in the same buffers as the ones those collectors gather from the UI.
 */
package io.sro.collector.collectors

import android.content.Context
import io.sro.collector.collectors.event_collectors.CallModeCollector
import io.sro.collector.collectors.event_collectors.ContextCollector
import io.sro.collector.collectors.event_collectors.EventFilterCollector
import io.sro.collector.collectors.event_collectors.FailedLoginCollector
import io.sro.collector.collectors.event_collectors.InputCollector
import io.sro.collector.collectors.event_collectors.ListenerRegistry
import io.sro.collector.collectors.event_collectors.OrientationCollector
import io.sro.collector.collectors.event_collectors.SensorCollector
import io.sro.collector.collectors.event_collectors.TouchCollector
import io.sro.collector.collectors.event_collectors.TouchVibrationCollector
import io.sro.collector.collectors.event_collectors.overlay.OverlayCollector
import io.sro.collector.collectors.static_collectors.StateCollector
import io.sro.collector.data.events_data.data.DataManagerProvider
import io.sro.collector.data.events_data.event.TouchEvent

/**
 * The collectors of one agent. Events submitted by the host go to the input and touch collectors.
 */
internal class EventCollectors(context: Context) {
    val inputCollector = InputCollector()
    val touchCollector = TouchCollector()
    val orientationCollector = OrientationCollector()
    val stateCollector = StateCollector(context)
    val sensorCollector = SensorCollector()
    val contextCollector = ContextCollector()
    val telephonyCollector = CallModeCollector()
    /**
     * The log data manager is obtained from DataManagerProvider for this context rather than
     * constructed here.
     */
    val logCollector = DataManagerProvider.getDataManager(context)
    val configuration = EventFilterCollector()
    val overlayCollector = OverlayCollector()
    val touchVibrationCollector = TouchVibrationCollector()
    val failedLoginCollector = FailedLoginCollector()
    val listenerRegistry = ListenerRegistry()

    init {
        // Host-submitted input goes straight to InputCollector.record, whose parameters match the
        // listener's type in order.
        listenerRegistry.externalInputListener = inputCollector::record
        // Each submitted touch is stamped with the current wall-clock time and sets the touch
        // collector's dirty flag, which a draining snapshot clears.
        listenerRegistry.externalTouchListener = { x, y, ah, fh, diffX, diffY, size, pressure, actionMasked, actionIndex ->
            touchCollector.touchEvents.add(
                TouchEvent(System.currentTimeMillis(), x, y, ah, fh, diffX, diffY, size, pressure, actionMasked, actionIndex)
            )
            touchCollector.dirty = true
        }
    }
}
