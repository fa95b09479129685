package com.dynatrace.agent.storage.db

import org.json.JSONObject

/**
 * Keeps event records in memory until they are sent or expire.
 */
internal class EventRecordStore {
    private val records = mutableListOf<EventRecord>()
    private var nextId = 1L

    @Synchronized
    fun insert(endPoint: EndPointInfo, event: JSONObject, timestamp: Long, isPriorityData: Boolean) {
        records += EventRecord(nextId++, endPoint, event.toString(), timestamp, isPriorityData)
    }

    @Synchronized
    fun oldest(limit: Int): List<EventRecord> = records.sortedBy { it.timestamp }.take(limit)

    @Synchronized
    fun delete(done: List<EventRecord>) {
        records.removeAll(done.toSet())
    }
}
