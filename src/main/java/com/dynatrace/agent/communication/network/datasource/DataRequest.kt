package com.dynatrace.agent.communication.network.datasource

import com.dynatrace.agent.communication.LocalServerData
import com.dynatrace.agent.storage.db.EndPointInfo

/**
 * One request of the communication loop: a batch body for one endpoint.
 */
internal data class DataRequest(
    val endPoint: EndPointInfo,
    val data: String,
    val priority: Boolean,
    val serverData: LocalServerData,
    val retryInfo: Int,
    val serverId: Int?,
)
