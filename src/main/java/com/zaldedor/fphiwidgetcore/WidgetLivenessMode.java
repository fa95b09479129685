/*
 * Choice of liveness check for a widget run, from none to the passive and move modes.
 */
package com.zaldedor.fphiwidgetcore;

public enum WidgetLivenessMode {
    LIVENESS_NONE, LIVENESS_PASSIVE, LIVENESS_MOVE
}
