package io.sro.collector.data.events_data.event

/** One row of PlayIntegrityData. */
data class PlayIntegrityEvent(@JvmField var timestamp: Long = 0L, @JvmField var context: String = "", @JvmField var token: String = "")
