package com.dynatrace.agent.compose.userinteraction.sensor

import androidx.compose.ui.Modifier

/**
 * The node of [DTUserInteractionsModifier].
 */
class DynatraceUIANode : Modifier.Node()
