package com.dynatrace.agent.storage.db

/**
 * A stored event: its JSON text, the endpoint it goes to and when it was recorded.
 */
internal data class EventRecord(
    val id: Long,
    val endPoint: EndPointInfo,
    val event: String,
    val timestamp: Long,
    val isPriorityData: Boolean,
)
