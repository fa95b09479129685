/*
 * Reports screen rotations as user interactions when the server configuration allows it. Each call
 * checks the rotation flag, skips the first enabled call, and logs and tracks each later one.
 */
package com.dynatrace.agent.userinteraction.handler

import com.dynatrace.agent.storage.preference.ServerConfigurationDataSource
import com.dynatrace.agent.userinteraction.util.UserInteractionLogger
import com.dynatrace.agent.userinteraction.util.UserInteractionTracker
import com.dynatrace.android.agent.util.Utility
import org.json.JSONObject

internal class RotationUserInteractionHandler(
    private val userInteractionLogger: UserInteractionLogger,
    private val userInteractionTracker: UserInteractionTracker,
    private val serverConfigurationDataSource: ServerConfigurationDataSource
) : UserInteractionHandler {
    /**
     * This flag is set once and never reset, so only one call is skipped for the life of this
     * handler.
     */
    private var hasSeenFirstOrientation: Boolean = false

    /*
     * Ignore initial orientation. We only want to report true orientation changes.
     */
    fun onOrientationChanged() {
        // Returning here leaves hasSeenFirstOrientation unchanged, so the first call after the
        // flag is enabled is still skipped.
        if (!serverConfigurationDataSource.serverConfiguration.isRotationUserInteractionEnabled) {
            Utility.devLog("dtxUserInteraction", "Rotation User Interaction cannot be tracked, userInteractions config disabled for rotation")
            return
        }

        if (!hasSeenFirstOrientation) {
            hasSeenFirstOrientation = true
        } else {
            userInteractionLogger.logScreenRotationUserInteraction()
            // Every rotation event has the same two fixed fields and no orientation value.
            userInteractionTracker.track(
                JSONObject().apply {
                    put("characteristics.has_user_interaction", true)
                    put("interaction.name", "rotation")
                }
            )
        }
    }
}
