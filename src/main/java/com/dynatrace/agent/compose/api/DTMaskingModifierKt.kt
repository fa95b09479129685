/*
 * Appends a masking element to the end of an existing Modifier chain.
 */
package com.dynatrace.agent.compose.api

import androidx.compose.ui.Modifier

public fun Modifier.dtMask(): Modifier {
    return this.then(DTMaskingModifier())
}
