/*
 * Appends a DTUserInteractionsModifier to a Modifier chain, carrying either a custom id or a
 * custom name, never both per call.
 */
@file:JvmName("DTUserInteractionsModifierKt")

package com.dynatrace.agent.compose.userinteraction.sensor

import androidx.compose.ui.Modifier

fun Modifier.dynatraceUserInteractionsId(customId: String): Modifier {
    val modifier = DTUserInteractionsModifier().also {
        it.customId = customId
    }
    // then puts the new modifier after those already in the chain.
    return this.then(modifier)
}

fun Modifier.dynatraceUserInteractionsName(customName: String): Modifier {
    val modifier = DTUserInteractionsModifier().also {
        it.customName = customName
    }
    return this.then(modifier)
}
