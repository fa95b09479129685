package com.zaldedor.fphiwidgetcore;

/**
 * Receives the widget's log events: the time in milliseconds, the event type and its content.
 */
public interface IFPhiWidgetEventListener {
    void onEvent(long time, String type, String content);
}
