package com.dynatrace.agent.storage.db

/**
 * Class containing information about the events in the table
 *
 * @param id the identifier of the element in the table.
 * @param timestamp the time when the event is generated
 * @param isPriorityData whether the event is priority data
 * @param eventSizeBytes the size in bytes of the event when it is serialized
 */
data class EventMetadata(
    val id: Long,
    val timestamp: Long,
    val isPriorityData: Boolean,
    val eventSizeBytes: Int,
)
