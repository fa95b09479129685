package io.sro.collector.data.events_data.event

data class TouchEvent(
    @JvmField var timestamp: Long = 0L,
    @JvmField var x: Float = 0f,
    @JvmField var y: Float = 0f,
    @JvmField var ah: Int = 0,
    @JvmField var fh: Int = 0,
    @JvmField var diff_x: Float = 0f,
    @JvmField var diff_y: Float = 0f,
    @JvmField var size: Float = 0f,
    @JvmField var pressure: Float = 0f,
    @JvmField var actionMasked: Int = 0,
    @JvmField var actionIndex: Int = 0
)
