/*
 * Records one failed login by uid and time; method may stay null.
 */
package io.sro.collector.data.events_data.event

data class FailedLoginAttemptEvent(
    @JvmField var currentTime: Long = 0L,
    @JvmField var uid: String = "",
    @JvmField var method: String? = null)
