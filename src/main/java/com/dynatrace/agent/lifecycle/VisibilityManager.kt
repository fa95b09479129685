package com.dynatrace.agent.lifecycle

import android.app.Activity

/**
 * Identity-based, so an overridden hashCode is ignored; collisions remain possible.
 */
fun Activity.toIdHash(): Int = System.identityHashCode(this)

/**
 * Follows which activities are visible, keyed by [toIdHash].
 */
internal interface VisibilityManager {
    fun onActivityStarted(activityId: Int)

    fun onActivityPaused(activityId: Int)

    fun onActivityStopped(activityId: Int, isChangingConfigurations: Boolean)
}
