package com.dynatrace.agent.compose.userinteraction.model

import android.graphics.Rect

/**
 * Represents the pieces of information about a certain element in a compose screen that are needed in order
 * to identify it for treating user actions
 *
 * @property area represents the area on the screen that the element occupies
 * @property path represents the path of the element in the hierarchy
 * @property label represents the representative text for the element
 * @property isClickable represents whether the element is able to receive clicks
 * @property clazz represents the class of the element
 */

data class ComposeElementInfo(
    val area: Rect,
    val path: String,
    val label: Label,
    val isClickable: Boolean,
    val clazz: String,
) {

    /**
     * Shared marker string for element fields that have no information, so every producer and
     * consumer compares against this one constant.
     */
    companion object {
        const val NO_INFO = "no-info"
    }
}
