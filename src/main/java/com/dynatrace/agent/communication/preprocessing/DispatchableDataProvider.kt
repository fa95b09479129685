package com.dynatrace.agent.communication.preprocessing

import com.dynatrace.agent.common.time.TimeProvider
import com.dynatrace.agent.storage.db.EventRecordStore

internal class DispatchableDataProvider(
    private val store: EventRecordStore,
    private val timeProvider: TimeProvider,
) {
    /**
     * Takes the oldest LIMIT_ROWS records, deletes those older than RETENTION_TIME and batches the
     * rest per endpoint and priority.
     */
    fun provide(): List<DispatchableData> {
        val oldestKept = timeProvider.millisSinceEpoch() - RETENTION_TIME.inWholeMilliseconds
        val (expired, records) = store.oldest(LIMIT_ROWS).partition { it.timestamp < oldestKept }
        store.delete(expired)
        return records.groupBy { it.endPoint to it.isPriorityData }
            .map { (key, batch) -> DispatchableData(key.first, batch, key.second) }
    }
}
