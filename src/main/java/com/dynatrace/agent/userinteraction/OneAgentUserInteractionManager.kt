package com.dynatrace.agent.userinteraction

import android.view.MotionEvent
import android.view.View

internal interface OneAgentUserInteractionManager {
    fun onMotionEvent(rootView: View, event: MotionEvent)

    fun onViewClick(view: View)

    fun onOrientationChanged(orientation: Int)
}
