package com.dynatrace.agent.compose.userinteraction.sensor

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

/**
 * A modifier used for capturing the UA function name value in order to be captured in UA.
 */
internal class DTFunctionNameModifier(var text: String) : ModifierNodeElement<DynatraceFunctionNameNode>() {

    /**
     * The node captures the text as it is when the node is created.
     */
    override fun create(): DynatraceFunctionNameNode {
        return DynatraceFunctionNameNode(text)
    }

    override fun update(node: DynatraceFunctionNameNode) {
        // no-op
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "DTFunctionNameModifier"
    }

    /**
     * Hash depends on text alone: 527 plus the text's hash.
     */
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + text.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        return false
    }
}
