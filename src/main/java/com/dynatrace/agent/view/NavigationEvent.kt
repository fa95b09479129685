package com.dynatrace.agent.view

internal data class NavigationEvent(
    val sourceName: String?,
    val sourceNameDetected: String?,
    val startTimestamp: Long,
    val isAutoSendable: Boolean,
)
