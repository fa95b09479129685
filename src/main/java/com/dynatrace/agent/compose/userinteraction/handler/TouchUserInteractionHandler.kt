/*
 * Tracks attached Compose layouts and turns a reported node hit into a ComposeTouchEvent, which it
 * publishes to ComposeEventObserverHandler. The event describes the reported layout plus every
 * tracked layout whose window bounds overlap it. Each element gets its area, a slash-separated
 * path from the root, a label and a class name. Class names prefer function-name modifiers, then
 * the measure policy type, then the role. Layouts must be registered through onAttach before hits
 * arrive, since only tracked layouts can count as overlapped.
 */
package com.dynatrace.agent.compose.userinteraction.handler

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.unit.toSize

import com.dynatrace.agent.compose.userinteraction.ComposeEventObserverHandler
import com.dynatrace.agent.compose.userinteraction.model.ComposeElementInfo
import com.dynatrace.agent.compose.userinteraction.model.ComposeTouchEvent
import com.dynatrace.agent.compose.userinteraction.model.Label
import com.dynatrace.agent.compose.userinteraction.sensor.DTFunctionNameModifier
import com.dynatrace.agent.compose.userinteraction.utils.ItemByteCodeSuffixProcessor
import com.dynatrace.agent.compose.userinteraction.utils.ItemRepeatedWordsProcessor
import com.dynatrace.agent.compose.userinteraction.utils.ItemUnderscoreWithLambdaProcessor
import com.dynatrace.agent.compose.userinteraction.utils.getTypeFromMeasurePolicy
import com.dynatrace.agent.compose.userinteraction.utils.postProcess
import com.dynatrace.agent.compose.userinteraction.utils.getArea
import com.dynatrace.agent.compose.userinteraction.utils.getRole
import com.dynatrace.agent.compose.userinteraction.utils.getText
import com.dynatrace.agent.compose.userinteraction.utils.isClickable
import com.dynatrace.agent.compose.userinteraction.utils.isMasked
import com.dynatrace.agent.compose.userinteraction.utils.isValid

internal class TouchUserInteractionHandler {
    companion object {
        private const val MASKED_LABEL = "***"
    }

    /**
     * Kept in attach order; remove drops the first equal entry, so a layout attached twice stays
     * listed until detached twice.
     */
    private val layoutList = mutableListOf<LayoutInfo>()

    internal fun onAttach(layoutInfo: LayoutInfo) {
        layoutList.add(layoutInfo)
    }

    internal fun onDetach(layoutInfo: LayoutInfo) {
        layoutList.remove(layoutInfo)
    }

    internal fun onNodeCoordinatorHit(
        layoutInfo: LayoutInfo,
        hasHit: Boolean,
        sequentialPathList: List<List<String>>,
    ) {
        // An event is built only for a valid layout when hasHit is false; any other call does
        // nothing.
        if (layoutInfo.isValid() && hasHit.not()) {
            // Position (10, 20) with size 100x50 gives a rect with left 10, top 20, right 110 and
            // bottom 70.
            val rect =
                Rect(
                    layoutInfo.coordinates.positionInWindow(),
                    layoutInfo.coordinates.size
                        .toSize(),
                )

            val underlayingComposeElementList = getOverlappedLayouts(rect)

            val composeTouchEvent =
                calculateTouchInformation(
                    layoutInfo,
                    underlayingComposeElementList,
                    sequentialPathList,
                )

            ComposeEventObserverHandler.notifyTouch(composeTouchEvent)
        }
    }

    /**
     * Rect.overlaps needs an intersection with positive area, so layouts that only share an edge
     * with the rect are left out.
     */
    private fun getOverlappedLayouts(rect: Rect): List<LayoutInfo> =
        layoutList
            .asSequence()
            .filter {
                it.isValid() && it.coordinates.boundsInWindow().overlaps(rect)
            }.toList()

    /**
     * Builds one ComposeElementInfo for the hit layout and one per overlapped layout, in list
     * order, using the same recipe; the class field uses the shortened function name.
     */
    internal fun calculateTouchInformation(
        hitLayout: LayoutInfo,
        overlappedLayouts: List<LayoutInfo>,
        sequentialPathList: List<List<String>>,
    ): ComposeTouchEvent {
        val composeElementList =
            ComposeElementInfo(
                getArea(hitLayout),
                generatePath(hitLayout, sequentialPathList),
                generateName(hitLayout),
                hitLayout.isClickable(),
                generateClazz(hitLayout, hideAdditionalInfo = true),
            )

        val underlayingComposeElementList =
            overlappedLayouts.map { layoutInfo ->
                ComposeElementInfo(
                    getArea(layoutInfo),
                    generatePath(layoutInfo, sequentialPathList),
                    generateName(layoutInfo),
                    layoutInfo.isClickable(),
                    generateClazz(layoutInfo, hideAdditionalInfo = true),
                )
            }

        return ComposeTouchEvent(composeElementList, underlayingComposeElementList)
    }

    /**
     * Generates the path from the root node to the layoutInfo item.
     *
     * @param layoutInfo the current element to generate the path
     * @return the complete path, in the format: root[0]/column[1]/text[3]
     */
    private fun generatePath(
        layoutInfo: LayoutInfo?,
        layoutPositions: List<List<String>>,
    ): String =
        layoutInfo
            ?.takeIf { it.parentInfo != null }
            ?.let {
                // The root has no parentInfo and contributes an empty string. Each level below
                // appends "/class[position]" to its parent's post-processed path.
                val parent = generatePath(it.parentInfo, layoutPositions).postProcess()
                // Path segments use the full "->" chain of function names, unlike the shortened
                // name used for labels and the class field.
                val item = generateClazz(it, hideAdditionalInfo = false)
                val position = calculateLayoutPosition(it, layoutPositions)

                "$parent/$item[$position]"
            } ?: ""

    /**
     * Joins the non-blank texts of DTFunctionNameModifier entries in modifier order; texts "A" and
     * "B" become "A->B" before the processors run. Returns null if the result is blank.
     */
    private fun LayoutInfo.getFunctionName(): String? =
        this.getModifierInfo()
            .map {
                it.modifier
            }.filterIsInstance<DTFunctionNameModifier>()
            .filter {
                it.text.isBlank().not()
            }.joinToString(separator = "->") { it.text }
            .postProcess(
                ItemByteCodeSuffixProcessor(),
                ItemRepeatedWordsProcessor(),
                ItemUnderscoreWithLambdaProcessor(),
            ).takeIf { it.isNotBlank() }

    /**
     * Calculates the layout position for layoutInfo.
     *
     * @param layoutInfo the element to search for the position
     * @param layoutPositions list of elements with their respective position in the UI tree.
     * If an element does not exist in this list, the semantics id of the [LayoutInfo] is used
     * @return the index position for the layoutInfo
     */
    private fun calculateLayoutPosition(
        layoutInfo: LayoutInfo,
        layoutPositions: List<List<String>>,
    ): String {
        // Each entry is read as semanticsId followed by position. Entries must be non-empty and
        // start with a numeric string, or first() and toInt() throw.
        val position =
            layoutPositions.firstOrNull {
                it.first().toInt() == layoutInfo.semanticsId
            }?.getOrNull(1)

        // Falls back to the semanticsId when no entry matches or the match has no second element.
        // With entries [["7","2"]], id 7 gives "2" and id 9 gives "9".
        return position ?: layoutInfo.semanticsId.toString()
    }

    /**
     * A masked layout always gets "***", even if it has text; otherwise its text is used, then its
     * shortened class name.
     */
    private fun generateName(layoutInfo: LayoutInfo): Label =
        if (layoutInfo.isMasked()) {
            Label(MASKED_LABEL, Label.Origin.MASKED)
        } else {
            layoutInfo.getText()?.let { Label(it, Label.Origin.TEXT) }
                ?: Label(generateClazz(layoutInfo, hideAdditionalInfo = true), Label.Origin.COMPONENT)
        }

    /**
     * Fallback order is a non-blank function name, then the measure policy type, then the role,
     * and finally the literal "no-info".
     */
    private fun generateClazz(
        layoutInfo: LayoutInfo,
        hideAdditionalInfo: Boolean = false,
    ): String =
        (
            layoutInfo.getFunctionName()?.takeIf { it.isNotBlank() }?.let {
                // "Screen->Button" shortens to "Screen"; a name without "->" is kept whole.
                if (hideAdditionalInfo) it.substringBefore("->") else it
            }
        )
            ?: layoutInfo.getTypeFromMeasurePolicy()?.toString()
            ?: layoutInfo.getRole() ?: "no-info"
}
