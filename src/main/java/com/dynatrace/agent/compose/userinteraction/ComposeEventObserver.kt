/*
 * Callback interface for Compose touch events, whose onTouch defaults to doing nothing.
 */
package com.dynatrace.agent.compose.userinteraction

import com.dynatrace.agent.compose.userinteraction.model.ComposeTouchEvent

public interface ComposeEventObserver {
    public fun onTouch(composeTouchEvent: ComposeTouchEvent) {}
}
