package com.dynatrace.agent.compose.userinteraction.sensor

import androidx.compose.ui.Modifier

/**
 * A mirror implementation for the Function name node that captures the custom function name value.
 */
class DynatraceFunctionNameNode(val text: String) : Modifier.Node()
