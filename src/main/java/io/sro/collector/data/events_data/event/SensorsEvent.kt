package io.sro.collector.data.events_data.event

/** One row of SensorData. */
data class SensorsEvent(
    @JvmField var timestamp: Long = 0L,
    @JvmField var fragmentHash: Int = 0,
    @JvmField var activityHash: Int = 0,
    @JvmField var wifiSignalStrength: Int = 0
)
