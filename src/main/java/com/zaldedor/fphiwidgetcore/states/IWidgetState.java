package com.zaldedor.fphiwidgetcore.states;

import android.graphics.Canvas;

import com.zaldedor.fphiwidgetcore.WidgetFrameInfo;
import com.zaldedor.fphiwidgetcore.WidgetContext;

/**
 * A state of the active widget.
 */
public interface IWidgetState {
    /**
     * Draws this state's elements.
     * @param widgetContext the widget context
     * @param canvas the canvas to draw on
     */
    void onDraw(WidgetContext widgetContext, Canvas canvas);

    /**
     * Handles a new camera frame while this state is active.
     * @param widgetContext the widget context
     * @param frame the raw frame data
     * @param frameInfo information about the camera frame
     */
    void onNewFrame(WidgetContext widgetContext, byte[] frame, WidgetFrameInfo frameInfo);

    /**
     * Called when this state becomes active.
     * @param widgetContext the widget context
     * @param previousState the previously active state
     */
    void onEnterState(WidgetContext widgetContext, String previousState);
}
