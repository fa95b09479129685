/*
 * Static entry points that forward layout attach, detach and hit callbacks unchanged to one
 * TouchUserInteractionHandler.
 */
package com.dynatrace.agent.compose.userinteraction.sensor

import androidx.compose.ui.layout.LayoutInfo
import com.dynatrace.agent.compose.userinteraction.handler.TouchUserInteractionHandler

/**
 * A util object used for calling the user-interactions API from the compose source code
 */
object UserInteractionsApi {

    /**
     * Created once with the object, so every call reaches the same handler and any state it keeps.
     */
    private val touchUserInteractionHandler = TouchUserInteractionHandler()

    @JvmStatic
    fun onAttach(layoutInfo: LayoutInfo) {
        touchUserInteractionHandler.onAttach(layoutInfo)
    }

    @JvmStatic
    fun onDetach(layoutInfo: LayoutInfo) {
        touchUserInteractionHandler.onDetach(layoutInfo)
    }

    @JvmStatic
    fun onNodeCoordinatorHit(layoutInfo: LayoutInfo, hasHit: Boolean, sequentialPathList: List<List<String>>) {
        touchUserInteractionHandler.onNodeCoordinatorHit(layoutInfo, hasHit, sequentialPathList)
    }
}
