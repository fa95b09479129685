/*
 * Records one touch's position, size and pressure, its context, and whether an overlay was
 * detected.
 */
package io.sro.collector.data.events_data.event

data class OverlayEvent(
    var timestamp: Long = 0L,
    var overlayDetected: Boolean = false,
    var touchX: Int = 0,
    var touchY: Int = 0,
    var size: Float = 0f,
    var pressure: Float = 0f,
    var context: String = "")
