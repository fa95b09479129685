package com.dynatrace.agent.compose.api

import androidx.compose.ui.Modifier

/**
 * The node of [DTMaskingModifier]: marks its layout (and what lies inside) as masked.
 */
public class DynatraceMaskingNode : Modifier.Node()
