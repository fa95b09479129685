package com.dynatrace.agent.communication.mapper

import com.dynatrace.agent.storage.db.EventRecord

/**
 * One event JSON per line, in the order of the records.
 */
internal class DbRecordsToRequestBodyMapper {
    fun map(records: List<EventRecord>): String = records.joinToString("\n") { it.event }
}
