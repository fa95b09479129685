package com.dynatrace.agent.lifecycle

import com.dynatrace.agent.lifecycle.model.AppStartupInstantType

/**
 * Receives the instants of the app start-up, as the activity callbacks see them.
 */
internal fun interface AppStartupManager {
    fun onInstant(type: AppStartupInstantType)
}
