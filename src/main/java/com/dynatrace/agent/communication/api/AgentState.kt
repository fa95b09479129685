package com.dynatrace.agent.communication.api

/**
 * Whether the server lets the agent send data.
 */
internal enum class AgentState {
    ENABLED,
    DISABLED,
}
