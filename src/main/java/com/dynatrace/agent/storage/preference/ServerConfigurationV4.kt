package com.dynatrace.agent.storage.preference

/**
 * The server's configuration for this agent.
 */
internal data class ServerConfigurationV4(
    val isRotationUserInteractionEnabled: Boolean = true,
)
