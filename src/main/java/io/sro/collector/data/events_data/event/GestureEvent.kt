package io.sro.collector.data.events_data.event

/** One row of GestureData. */
data class GestureEvent(
    var timestamp: Long = 0L,
    var type: Int = 0,
    var view_name: String = "",
    var x: Float = 0f,
    var y: Float = 0f
)
