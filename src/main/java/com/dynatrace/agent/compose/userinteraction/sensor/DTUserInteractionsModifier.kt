package com.dynatrace.agent.compose.userinteraction.sensor

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

/**
 * A modifier used for attributing the Compose Elements with meta information, either a dynamic custom name or custom id, that are part of
 * the overall tracking of user-interactions.
 */
open class DTUserInteractionsModifier : ModifierNodeElement<DynatraceUIANode>() {

    /**
     * Both values start as null, and each extension function sets only one of them.
     */
    var customName: String? = null
    var customId: String? = null

    /**
     * The node is created without either value.
     */
    override fun create(): DynatraceUIANode {
        return DynatraceUIANode()
    }

    override fun update(node: DynatraceUIANode) {
        // no-op
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "DTUserInteractionsModifier"
    }

    /**
     * Null fields count as 0, and customId is mixed in before customName, so swapping the two
     * values changes the hash.
     */
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + (customId?.hashCode() ?: 0)
        result = 31 * result + (customName?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        return false
    }
}
