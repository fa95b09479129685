package com.dynatrace.agent.compose.userinteraction.sensor

import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.text.AnnotatedString

/**
 * A modifier used for capturing the text value in order to be captured in UA.
 * If the annotatedString is passed as a value in the constructor, the text value is retrieved using its inner text
 * that is the user visible text on the screen.
 */
internal class DTBasicTextModifier(var text: String) : ModifierNodeElement<DynatraceBasicTextNode>() {

    /**
     * Only the plain text of the AnnotatedString is kept; span styles and annotations are dropped.
     */
    constructor(annotatedString: AnnotatedString) : this(text = annotatedString.text)

    override fun create(): DynatraceBasicTextNode {
        return DynatraceBasicTextNode(text)
    }

    /**
     * The node keeps the text it was created with; nothing is copied to it here.
     */
    override fun update(node: DynatraceBasicTextNode) {
        // no-op
    }

    override fun InspectorInfo.inspectableProperties() {
        name = "DTBasicTextModifier"
    }


    /**
     * Hash depends on text alone: 31 * 17 + text.hashCode(), i.e. 527 plus the text's hash.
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
