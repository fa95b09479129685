package com.dynatrace.agent.di

/**
 * Finds the services of the earlier agent generation that this one builds on.
 */
interface SecondGenServiceLocator {
    fun locateSessionInformationProvider(): SessionInformationProvider

    fun locateMetricsProvider(): MetricsProvider

    interface SessionInformationProvider

    interface MetricsProvider
}
