package com.dynatrace.agent.compose.userinteraction.model

/**
 * Represents a user action found on a Compose Screen, which contains information about the user interacted element
 * and the rest of the elements that overlap in the place of the hit.
 *
 * @property hitElementInfo info about the element that was interacted with
 * @property overlappedElementsInfo info about the elements that overlap in the place of the hit
 */
data class ComposeTouchEvent(
    val hitElementInfo: ComposeElementInfo,
    val overlappedElementsInfo: List<ComposeElementInfo>,
)
