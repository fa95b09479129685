package com.dynatrace.agent.compose.userinteraction.model

/**
 * Represents the label of an element used when composing an action for user-interactions.
 *
 * @property value the label value
 * @property origin represents from where the element got it's value
 */
data class Label(
    val value: String,
    val origin: Origin,
) {
    /**
     * Where the label value came from: visible text, a masked value, or the component.
     */
    enum class Origin {
        TEXT,
        MASKED,
        COMPONENT,
    }
}
