package io.sro.collector.data

/**
 * One entry of the communication history; time is when it was recorded, in epoch ms.
 */
data class CommLog(val time: Long)
