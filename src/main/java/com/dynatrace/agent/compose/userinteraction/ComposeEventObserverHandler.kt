/*
 * Keeps a process-wide set of touch observers and forwards each touch event to them; subscribing
 * one observer twice still notifies it once.
 */
package com.dynatrace.agent.compose.userinteraction

import com.dynatrace.agent.compose.userinteraction.model.ComposeTouchEvent

public object ComposeEventObserverHandler {
    private val observers = mutableSetOf<ComposeEventObserver>()

    public fun subscribe(observer: ComposeEventObserver) {
        observers.add(observer)
    }

    public fun unsubscribe(observer: ComposeEventObserver) {
        observers.remove(observer)
    }

    internal fun notifyTouch(composeTouchEvent: ComposeTouchEvent) {
        // Iterating a snapshot lets an observer unsubscribe during its callback without breaking
        // the loop.
        observers.toList().forEach { it.onTouch(composeTouchEvent) }
    }
}
