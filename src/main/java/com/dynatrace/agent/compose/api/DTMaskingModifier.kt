/*
 * Compose modifier element that creates a DynatraceMaskingNode and holds no state of its own.
 */
package com.dynatrace.agent.compose.api

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

public class DTMaskingModifier : ModifierNodeElement<DynatraceMaskingNode>() {
    override fun create(): DynatraceMaskingNode = DynatraceMaskingNode()

    override fun update(node: DynatraceMaskingNode) {
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "DTMaskingModifier"
    }

    /**
     * All instances are equal and share hash 0, so Compose sees a replaced element as unchanged
     * and keeps the existing node.
     */
    override fun equals(other: Any?): Boolean = other is DTMaskingModifier

    override fun hashCode(): Int {
        return 0
    }
}
