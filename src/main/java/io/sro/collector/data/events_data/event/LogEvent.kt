package io.sro.collector.data.events_data.event

/**
 * Defaults allow no-argument construction. Level 0 and empty strings mean unset.
 */
data class LogEvent(
    var timestamp: Long = 0L,
    var level: Int = 0,
    var msg: String = "",
    var meta_data: String = ""
)
