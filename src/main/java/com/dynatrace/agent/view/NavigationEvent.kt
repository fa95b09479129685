package com.dynatrace.agent.view

import com.dynatrace.agent.util.HexGenerator

internal data class NavigationEvent(
    val sourceName: String?,
    val sourceNameDetected: String?,
    val startTimestamp: Long,
    val isAutoSendable: Boolean,
) {
    /** Tells this view apart from other views of the same name; sent as the view's instance id. */
    val instanceId: String = HexGenerator.generateRandomHex(8)
}
