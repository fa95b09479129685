package io.sro.collector.data.events_data.event

/** One row of GestureData. */
data class GestureEvent(
    @JvmField var timestamp: Long = 0L,
    @JvmField var type: Int = 0,
    @JvmField var view_name: String = "",
    @JvmField var x: Float = 0f,
    @JvmField var y: Float = 0f
)
