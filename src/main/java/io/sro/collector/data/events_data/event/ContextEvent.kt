/*
 * Pairs a context name with its time; defaults are zero and empty.
 */
package io.sro.collector.data.events_data.event

data class ContextEvent(
    @JvmField var currentTime: Long = 0L,
    @JvmField var name: String = "")
