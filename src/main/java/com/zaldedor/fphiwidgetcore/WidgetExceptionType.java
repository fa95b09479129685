/*
 * Error kind stored in a widget result; it is parcelled by ordinal, so the order of constants
 * matters.
 */
package com.zaldedor.fphiwidgetcore;

public enum WidgetExceptionType {
    HardwareError
}
