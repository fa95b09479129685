/*
 * Holds at most one active navigation event at a time. Each start stamps a new event with the
 * current time and replaces any event already stored, and clearing resets the reference to null.
 */
package com.dynatrace.agent.view

import com.dynatrace.agent.common.time.TimeProvider
import com.dynatrace.android.agent.util.Utility
import java.util.concurrent.atomic.AtomicReference

internal class NavigationTracker(private val timeProvider: TimeProvider) {

    private val activeNavigationRef: AtomicReference<NavigationEvent?> = AtomicReference(null)
    fun getActiveNavigation(): NavigationEvent? = activeNavigationRef.get()

    /**
     * Creating and storing the event happen under the instance lock, so when starts run at the
     * same time, the last one to take the lock stays active. An existing event is only logged
     * before it is overwritten.
     */
    fun startNavigation(sourceName: String?, detectedSourceName: String?, isAutoSendable: Boolean): NavigationEvent = synchronized(this) {
        activeNavigationRef.get()?.let {
            Utility.devLog("dtxNavigation", "Replacing active navigation with a new one")
        }

        NavigationEvent(
            sourceName = sourceName,
            sourceNameDetected = detectedSourceName,
            startTimestamp = timeProvider.millisSinceEpoch(),
            isAutoSendable = isAutoSendable
        ).also { activeNavigationRef.set(it) }
    }

    /**
     * Sets the reference without taking the instance lock, so a start that finishes after this
     * call leaves its event active.
     */
    fun clearActiveNavigation() {
        activeNavigationRef.set(null)
    }
}
