package io.sro.collector.data.events_data.event

data class TouchVibrationEvent(
    @JvmField var maxTimestamp: Long = 0L,
    @JvmField var maxZ: Float = 0f,
    @JvmField var minTimestamp: Long = 0L,
    @JvmField var minZ: Float = 0f
)
