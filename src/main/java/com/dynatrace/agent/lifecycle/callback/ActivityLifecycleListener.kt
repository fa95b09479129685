/*
 * Turns activity lifecycle callbacks into calls on four collaborators: startup instants that
 * bracket the create, start and resume phases, visibility events keyed by the activity's identity
 * hash, and view tracking plus orientation reporting on resume. The Pre and Post hooks are
 * interface defaults that the platform calls only from API 29 on.
 */
package com.dynatrace.agent.lifecycle.callback

import android.app.Activity
import android.os.Bundle
import com.dynatrace.agent.lifecycle.AppStartupManager
import com.dynatrace.agent.lifecycle.VisibilityManager
import com.dynatrace.agent.lifecycle.toIdHash
import com.dynatrace.agent.lifecycle.model.AppStartupInstantType
import com.dynatrace.agent.orientation.handler.OrientationChangeHandler

internal class ActivityLifecycleListener(
    private val appStartupManager: AppStartupManager,
    private val visibilityManager: VisibilityManager,
    private val orientationChangeHandler: OrientationChangeHandler,
    private val currentViewTracker: CurrentViewTracker,
) : BaseActivityLifecycleCallbacks() {

    /**
     * Runs before the activity's own onCreate, so this instant and the one in
     * onActivityPostCreated span that method.
     */
    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        appStartupManager.onInstant(AppStartupInstantType.ACTIVITY_CREATE_START)
    }

    override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {
        appStartupManager.onInstant(AppStartupInstantType.ACTIVITY_CREATE_END)
    }

    override fun onActivityPreStarted(activity: Activity) {
        appStartupManager.onInstant(AppStartupInstantType.ACTIVITY_START_START)
    }

    override fun onActivityPostStarted(activity: Activity) {
        appStartupManager.onInstant(AppStartupInstantType.ACTIVITY_START_END)
    }

    /**
     * The framework dispatches this from the activity's onStart, so visibility is reported between
     * START_START and START_END.
     */
    override fun onActivityStarted(activity: Activity) {
        visibilityManager.onActivityStarted(activity.toIdHash())
    }

    override fun onActivityPreResumed(activity: Activity) {
        appStartupManager.onInstant(AppStartupInstantType.ACTIVITY_RESUME_START)
    }

    override fun onActivityPostResumed(activity: Activity) {
        appStartupManager.onInstant(AppStartupInstantType.ACTIVITY_RESUME_END)
    }

    override fun onActivityResumed(activity: Activity) {
        // Each resume starts a view for this activity and reads the orientation from its current
        // configuration, so the handler gets the value after any configuration change.
        currentViewTracker.startViewOnActivity(activity)

        val orientation = activity.resources.configuration.orientation
        orientationChangeHandler.notifyChange(orientation)
    }

    override fun onActivityPaused(activity: Activity) {
        // stopView takes no activity, so it ends whatever view the tracker holds, before
        // visibility is updated.
        currentViewTracker.stopView()
        visibilityManager.onActivityPaused(activity.toIdHash())
    }

    override fun onActivityStopped(activity: Activity) {
        // Passing isChangingConfigurations lets a stop during recreation, such as rotation, be
        // told apart from a real stop.
        visibilityManager.onActivityStopped(activity.toIdHash(), activity.isChangingConfigurations)
    }
}
