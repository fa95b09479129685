/*
 * Holds one log entry: time, integer level, message and metadata string.
 */
package io.sro.collector.data.events_data.event

data class LogEvent(
    @JvmField var timestamp: Long = 0L,
    @JvmField var level: Int = 0,
    @JvmField var msg: String = "",
    @JvmField var meta_data: String = ""
)
