/*
 * Builds the metrics repository from the context, service locator, disk data source and coroutine
 * scope given at construction. It wraps a new connectivity checker in a OneAgentMetricsProvider
 * and takes the session-information and metrics providers from the locator.
 */
package com.dynatrace.agent.metrics.di

import android.content.Context
import com.dynatrace.agent.common.connectivity.NetworkConnectivityCheckerImpl
import com.dynatrace.agent.di.SecondGenServiceLocator
import com.dynatrace.agent.metrics.MetricsRepository
import com.dynatrace.agent.metrics.OneAgentMetricsProvider
import com.dynatrace.agent.storage.preference.MetricsDiskDataSource
import kotlinx.coroutines.CoroutineScope

/**
 * The module responsible for the construction of the dependencies of :metrics module
 */
class MetricsModule(
    private val context: Context,
    private val secondGenServiceLocator: SecondGenServiceLocator,
    private val metricsDataSource: MetricsDiskDataSource,
    private val coroutineScope: CoroutineScope,
) {

    /**
     * Each call creates a new repository, with its own new OneAgentMetricsProvider and
     * NetworkConnectivityCheckerImpl.
     */
    internal fun provideMetricsRepository(): MetricsRepository {
        // The connectivity checker and the repository get the same coroutine scope.
        return MetricsRepository(
            metricsDataSource = metricsDataSource,
            sessionInformationProvider = secondGenServiceLocator.locateSessionInformationProvider(),
            oneAgentMetricsProvider = OneAgentMetricsProvider(
                networkConnectivityChecker = NetworkConnectivityCheckerImpl(context, coroutineScope),
                context,
            ),
            secondGenMetricsProvider = secondGenServiceLocator.locateMetricsProvider(),
            coroutineScope = coroutineScope,
        )
    }
}
