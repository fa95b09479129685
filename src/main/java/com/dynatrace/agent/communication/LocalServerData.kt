package com.dynatrace.agent.communication

import com.dynatrace.agent.communication.api.AgentState
import com.dynatrace.agent.storage.preference.ServerConfigurationV4
import com.dynatrace.android.agent.conf.ServerConfiguration

/**
 * @param state Agent State received from the Server
 *
 * @param config Server Configuration expressed via the [ServerConfigurationV4] object, received from the server
 *
 * @param configV3 Server Configuration expressed via the legacy (v3) [ServerConfiguration] object, received from the server
 */
internal data class LocalServerData(
    val state: AgentState,
    val config: ServerConfigurationV4,
    val configV3: ServerConfiguration,
)
