/*
 * Checks, under Robolectric, that an ActivityLifecycleListener registered on the application turns
 * one activity's lifecycle into navigation, startup, visibility and orientation events. The
 * listener is given a startup-instant sink, a VisibilityManager, an OrientationChangeHandler and a
 * CurrentViewTracker that wraps a NavigationTracker. Each fake appends to a local list, so the
 * test can compare both the values and their order after it drives the activity.
 */
package com.dynatrace.agent.lifecycle.callback

import android.app.Activity
import android.app.Application
import com.dynatrace.agent.lifecycle.VisibilityManager
import com.dynatrace.agent.lifecycle.model.AppStartupInstantType
import com.dynatrace.agent.orientation.handler.OrientationChangeHandler
import com.dynatrace.agent.view.NavigationTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NavigationLifecycleTest {

    /**
     * The test expects the simple name PaymentActivity as the detected source name, not the nested
     * or qualified name.
     */
    class PaymentActivity : Activity()

    @Test
    fun resumingAnActivityStartsANavigationAndPausingClearsIt() {
        /**
         * The lambda always returns 42, and the test later expects that value as the navigation's
         * start timestamp.
         */
        val navigationTracker = NavigationTracker { 42L }
        val instants = mutableListOf<AppStartupInstantType>()
        val visibility = mutableListOf<String>()
        val orientations = mutableListOf<Int>()
        val listener = ActivityLifecycleListener(
            { instants += it },
            object : VisibilityManager {
                override fun onActivityStarted(activityId: Int) { visibility += "started" }
                override fun onActivityPaused(activityId: Int) { visibility += "paused" }
                override fun onActivityStopped(activityId: Int, isChangingConfigurations: Boolean) { visibility += "stopped" }
            },
            object : OrientationChangeHandler {
                override fun notifyChange(orientation: Int) { orientations += orientation }
            },
            CurrentViewTracker(navigationTracker),
        )
        (RuntimeEnvironment.getApplication() as Application).registerActivityLifecycleCallbacks(listener)

        /**
         * setup() runs create, start and resume. By the next line, the resume has already opened
         * the navigation that the tracker reports.
         */
        val controller = Robolectric.buildActivity(PaymentActivity::class.java).setup()
        val navigation = navigationTracker.getActiveNavigation()!!
        assertEquals("PaymentActivity", navigation.sourceNameDetected)
        assertNull(navigation.sourceName)
        assertEquals(42L, navigation.startTimestamp)
        /**
         * One activity start is expected to report every AppStartupInstantType entry exactly once,
         * in declaration order.
         */
        assertEquals(AppStartupInstantType.entries, instants)
        assertEquals(listOf(controller.get().resources.configuration.orientation), orientations)

        /**
         * Pausing ends the active navigation. Stopping adds the third visibility event, so the
         * recorded order is started, paused, stopped.
         */
        controller.pause().stop()
        assertNull(navigationTracker.getActiveNavigation())
        assertEquals(listOf("started", "paused", "stopped"), visibility)
    }
}
