/*
 * Passes motion events and view clicks from the bridge interface straight to the wrapped
 * OneAgentUserInteractionManager, adding no logic of its own.
 */
package com.dynatrace.agent.userinteraction

import android.view.MotionEvent
import android.view.View
import com.dynatrace.android.agent.useraction.OneAgentUserInteractionManagerBridge

/**
 * This class keeps no state of its own apart from the manager it is given.
 */
internal class OneAgentUserInteractionManagerBridgeImpl(
    private val oneAgentUserInteractionManager: OneAgentUserInteractionManager
) : OneAgentUserInteractionManagerBridge {
    override fun onMotionEvent(rootView: View, event: MotionEvent) {
        oneAgentUserInteractionManager.onMotionEvent(rootView, event)
    }

    override fun onViewClick(view: View) {
        oneAgentUserInteractionManager.onViewClick(view)
    }
}
