package com.zaldedor.fphiwidgetcore;

/**
 * Screen orientation the widget prefers; the plug-in matches its option with these names.
 */
public enum WidgetOrientation {
    PORTRAIT, LANDSCAPE
}
