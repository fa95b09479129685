package com.dynatrace.agent

import com.dynatrace.agent.common.time.TimeProvider
import com.dynatrace.agent.communication.CommunicationContextTaskScheduler
import com.dynatrace.agent.communication.CommunicationManagerImpl
import com.dynatrace.agent.communication.RetryManager
import com.dynatrace.agent.communication.mapper.DbRecordsToRequestBodyMapper
import com.dynatrace.agent.communication.preprocessing.DispatchableDataProvider
import com.dynatrace.agent.communication.preprocessing.ToDataRequestMapper
import com.dynatrace.agent.events.EventFlowGovernor
import com.dynatrace.agent.events.EventProcessor
import com.dynatrace.agent.storage.db.EndPointInfo
import com.dynatrace.agent.storage.db.EventRecordStore
import com.dynatrace.agent.storage.preference.ServerConfigurationDataSource
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient

/**
 * The agent's event and communication parts joined as the agent would join them.
 */
internal class TestAgent(scope: CoroutineScope, endPoint: EndPointInfo, clock: TimeProvider = TimeProvider.SYSTEM) {
    val store = EventRecordStore()
    val events = EventProcessor(EventFlowGovernor(scope = scope), store, clock, endPoint)
    val retryManager = RetryManager()
    val serverConfiguration = ServerConfigurationDataSource()
    val scheduler = CommunicationContextTaskScheduler()
    val communication = CommunicationManagerImpl(
        store,
        DispatchableDataProvider(store, clock),
        ToDataRequestMapper(DbRecordsToRequestBodyMapper(), retryManager),
        retryManager,
        serverConfiguration,
        OkHttpClient(),
        scheduler,
    )
}
