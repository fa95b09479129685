package io.sro.collector.collectors.event_collectors

import io.sro.collector.data.events_data.data.input.EventType
import io.sro.collector.data.events_data.data.input.InputType

/** Receivers of the input and touch events that the host submits itself. */
internal class ListenerRegistry {
    var externalInputListener: ((EventType, Int, String, InputType, String?, String?) -> Unit)? = null
    var externalTouchListener: ((Float, Float, Int, Int, Float, Float, Float, Float, Int, Int) -> Unit)? = null
}
