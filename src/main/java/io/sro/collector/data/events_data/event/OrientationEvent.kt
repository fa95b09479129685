/*
 * Holds one reading of azimuth, pitch and roll in degrees with X, Y and Z acceleration; all
 * default to zero.
 */
package io.sro.collector.data.events_data.event

data class OrientationEvent(
    @JvmField var timestamp: Long = 0L,
    @JvmField var azimuthDegrees: Float = 0f,
    @JvmField var pitchDegrees: Float = 0f,
    @JvmField var rollDegrees: Float = 0f,
    @JvmField var accelerationX: Float = 0f,
    @JvmField var accelerationY: Float = 0f,
    @JvmField var accelerationZ: Float = 0f,
)
