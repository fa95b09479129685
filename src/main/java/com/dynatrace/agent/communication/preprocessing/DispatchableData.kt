/*
 * Bundles one endpoint, the event records bound for it and whether they are priority data.
 */
package com.dynatrace.agent.communication.preprocessing

import com.dynatrace.agent.storage.db.EndPointInfo
import com.dynatrace.agent.storage.db.EventRecord

internal data class DispatchableData(
    val endPoint: EndPointInfo,
    val data: List<EventRecord>,
    val isPriorityData: Boolean,
)
