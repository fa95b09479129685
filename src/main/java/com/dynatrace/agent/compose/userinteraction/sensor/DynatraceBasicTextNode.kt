package com.dynatrace.agent.compose.userinteraction.sensor

import androidx.compose.ui.Modifier

/**
 * A mirror implementation for BasicText node that captures the text value.
 */
class DynatraceBasicTextNode(val text: String) : Modifier.Node()
