package com.dynatrace.agent.lifecycle.callback

import android.app.Activity
import com.dynatrace.agent.view.NavigationTracker

/**
 * Starts a navigation to each resumed activity, detected by its class name, and clears it when the
 * activity pauses.
 */
internal class CurrentViewTracker(private val navigationTracker: NavigationTracker) {
    fun startViewOnActivity(activity: Activity) {
        navigationTracker.startNavigation(null, activity.javaClass.simpleName, true)
    }

    fun stopView() {
        navigationTracker.clearActiveNavigation()
    }
}
