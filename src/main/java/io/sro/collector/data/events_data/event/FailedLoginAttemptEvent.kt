package io.sro.collector.data.events_data.event

/**
 * Unlike uid, which defaults to empty, method is nullable and defaults to null.
 */
data class FailedLoginAttemptEvent(
    var currentTime: Long = 0L,
    var uid: String = "",
    var method: String? = null)
