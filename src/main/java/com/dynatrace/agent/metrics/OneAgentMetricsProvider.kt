package com.dynatrace.agent.metrics

import android.content.Context
import com.dynatrace.agent.common.connectivity.NetworkConnectivityCheckerImpl

/**
 * The metrics this agent measures itself.
 */
internal class OneAgentMetricsProvider(
    networkConnectivityChecker: NetworkConnectivityCheckerImpl,
    context: Context,
)
