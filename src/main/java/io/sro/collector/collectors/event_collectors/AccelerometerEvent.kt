/*
 * Pairs a millisecond timestamp with one float sensor reading.
 */
package io.sro.collector.collectors.event_collectors

data class AccelerometerEvent(
    val timestamp: Long,
    val value: Float
)
