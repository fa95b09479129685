package com.dynatrace.agent.compose.userinteraction.utils

import android.graphics.Rect
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsModifier
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dynatrace.agent.compose.api.DTMaskingModifier
import com.dynatrace.agent.compose.userinteraction.sensor.DTBasicTextModifier

internal fun LayoutInfo.isValid(): Boolean = isAttached && isPlaced

internal fun getArea(layoutInfo: LayoutInfo): Rect =
    layoutInfo.coordinates.boundsInWindow().let {
        Rect(it.left.toInt(), it.top.toInt(), it.right.toInt(), it.bottom.toInt())
    }

internal fun LayoutInfo.isClickable(): Boolean = semantics().any { it.contains(SemanticsActions.OnClick) }

/**
 * A layout is masked when it or a layout around it carries the masking modifier.
 */
internal fun LayoutInfo.isMasked(): Boolean =
    generateSequence(this) { it.parentInfo }.any { layout ->
        layout.getModifierInfo().any { it.modifier is DTMaskingModifier }
    }

internal fun LayoutInfo.getText(): String? =
    getModifierInfo().firstNotNullOfOrNull { (it.modifier as? DTBasicTextModifier)?.text }

internal fun LayoutInfo.getRole(): String? =
    semantics().firstNotNullOfOrNull { it.getOrNull(SemanticsProperties.Role) }?.toString()

/**
 * The kind of layout its measure policy stands for, e.g. "Row" for a RowMeasurePolicy; null when
 * the layout does not tell it.
 */
internal fun LayoutInfo.getTypeFromMeasurePolicy(): String? =
    runCatching { javaClass.getMethod("getMeasurePolicy").invoke(this) }.getOrNull()
        ?.javaClass?.simpleName?.removeSuffix("MeasurePolicy")?.takeIf { it.isNotEmpty() }

private fun LayoutInfo.semantics(): List<SemanticsConfiguration> =
    getModifierInfo().mapNotNull { (it.modifier as? SemanticsModifier)?.semanticsConfiguration }
