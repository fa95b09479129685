package io.sro.collector.data.events_data.event

/** One row of PlayIntegrityData. */
data class PlayIntegrityEvent(var timestamp: Long = 0L, var context: String = "", var token: String = "")
