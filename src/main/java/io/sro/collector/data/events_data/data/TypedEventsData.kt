/*
 * Gathers collected events into one immutable value with a separate list for each event kind.
 * Every list defaults to empty, so a caller can fill in only the kinds it has gathered and leave
 * the rest out.
 */
package io.sro.collector.data.events_data.data

import io.sro.collector.data.events_data.event.ContextEvent
import io.sro.collector.data.events_data.event.FailedLoginAttemptEvent
import io.sro.collector.data.events_data.event.GestureEvent
import io.sro.collector.data.events_data.event.InputEvent
import io.sro.collector.data.events_data.event.LogEvent
import io.sro.collector.data.events_data.event.OrientationEvent
import io.sro.collector.data.events_data.event.OverlayEvent
import io.sro.collector.data.events_data.event.PlayIntegrityEvent
import io.sro.collector.data.events_data.event.SensorsEvent
import io.sro.collector.data.events_data.event.TelephonyEvent
import io.sro.collector.data.events_data.event.TouchEvent
import io.sro.collector.data.events_data.event.TouchVibrationEvent

/**
 * Being a data class, copy(touch = newList) replaces one list and keeps the other eleven as the
 * same references. Equality compares all twelve lists element by element.
 */
data class TypedEventsData(
    val touch: List<TouchEvent> = emptyList(),
    val input: List<InputEvent> = emptyList(),
    val gesture: List<GestureEvent> = emptyList(),
    val orientation: List<OrientationEvent> = emptyList(),
    val sensors: List<SensorsEvent> = emptyList(),
    val context: List<ContextEvent> = emptyList(),
    val telephony: List<TelephonyEvent> = emptyList(),
    val logs: List<LogEvent> = emptyList(),
    val integrity: List<PlayIntegrityEvent> = emptyList(),
    val overlay: List<OverlayEvent> = emptyList(),
    val touchVibrationEvents: List<TouchVibrationEvent> = emptyList(),
    val failedLoginAttemptEvents: List<FailedLoginAttemptEvent> = emptyList()
)
