package com.dynatrace.agent.storage.preference

import com.dynatrace.agent.communication.LocalServerData
import com.dynatrace.agent.communication.api.AgentState
import com.dynatrace.android.agent.conf.ServerConfiguration

/**
 * Holds the latest state and configuration known from the server.
 */
internal class ServerConfigurationDataSource {
    @Volatile
    var serverData = LocalServerData(AgentState.ENABLED, ServerConfigurationV4(), ServerConfiguration())

    val serverConfiguration: ServerConfigurationV4
        get() = serverData.config
}
