package com.dynatrace.agent.metrics

import com.dynatrace.agent.di.SecondGenServiceLocator
import com.dynatrace.agent.storage.preference.MetricsDiskDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MetricsRepository(
    private val metricsDataSource: MetricsDiskDataSource,
    sessionInformationProvider: SecondGenServiceLocator.SessionInformationProvider,
    oneAgentMetricsProvider: OneAgentMetricsProvider,
    secondGenMetricsProvider: SecondGenServiceLocator.MetricsProvider,
    private val coroutineScope: CoroutineScope,
) {
    /**
     * Stores the orientation off the caller's thread.
     */
    fun updateOrientation(orientation: Int) {
        coroutineScope.launch { metricsDataSource.orientation = orientation }
    }
}
