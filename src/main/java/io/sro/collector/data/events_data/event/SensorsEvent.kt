package io.sro.collector.data.events_data.event

/** One row of SensorData. */
data class SensorsEvent(
    var timestamp: Long = 0L,
    var fragmentHash: Int = 0,
    var activityHash: Int = 0,
    var wifiSignalStrength: Int = 0
)
