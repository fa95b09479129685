package io.sro.collector.data.events_data.event

/**
 * All readings default to 0f, so an unset event matches a true zero reading.
 */
data class OrientationEvent(
    var timestamp: Long = 0L,
    var azimuthDegrees: Float = 0f,
    var pitchDegrees: Float = 0f,
    var rollDegrees: Float = 0f,
    var accelerationX: Float = 0f,
    var accelerationY: Float = 0f,
    var accelerationZ: Float = 0f,
)
