/*
 * Turns one DispatchableData batch into a DataRequest. It serializes the batch's records through
 * the body mapper and looks up retry information by the batch's endpoint.
 */
package com.dynatrace.agent.communication.preprocessing

import com.dynatrace.agent.communication.LocalServerData
import com.dynatrace.agent.communication.RetryManager
import com.dynatrace.agent.communication.mapper.DbRecordsToRequestBodyMapper
import com.dynatrace.agent.communication.network.datasource.DataRequest

internal class ToDataRequestMapper(
    private val requestBodyMapper: DbRecordsToRequestBodyMapper,
    private val retryManager: RetryManager,
) {
    /**
     * The endpoint both feeds the request and keys the retry lookup. The priority flag, serverData
     * and the nullable serverId pass through unchanged.
     */
    fun from(
        dispatchableData: DispatchableData,
        serverData: LocalServerData,
        serverId: Int?,
    ): DataRequest =
        DataRequest(
            endPoint = dispatchableData.endPoint,
            data = requestBodyMapper.map(dispatchableData.data),
            priority = dispatchableData.isPriorityData,
            serverData = serverData,
            retryInfo = retryManager.get(dispatchableData.endPoint),
            serverId = serverId,
        )
}
