package com.dynatrace.agent.userinteraction.util

import org.json.JSONObject

/**
 * Takes a user-interaction event to send.
 */
internal fun interface UserInteractionTracker {
    fun track(event: JSONObject)
}
