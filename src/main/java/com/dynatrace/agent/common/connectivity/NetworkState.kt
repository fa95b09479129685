/*
 * Pairs whether the device is connected with the kind of network it is using.
 */
package com.dynatrace.agent.common.connectivity

public data class NetworkState(
    public val isConnected: Boolean,
    public val networkType: NetworkType,
)
