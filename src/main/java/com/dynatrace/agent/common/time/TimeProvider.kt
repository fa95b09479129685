package com.dynatrace.agent.common.time

internal fun interface TimeProvider {
    fun millisSinceEpoch(): Long

    companion object {
        val SYSTEM = TimeProvider { System.currentTimeMillis() }
    }
}
