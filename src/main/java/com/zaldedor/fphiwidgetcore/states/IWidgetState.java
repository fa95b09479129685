package com.zaldedor.fphiwidgetcore.states;

import android.graphics.Canvas;

import com.zaldedor.fphiwidgetcore.GQn;
import com.zaldedor.fphiwidgetcore.HkC;

/**
 * A state of the active widget.
 */
public interface IWidgetState {
    /**
     * Draws this state's elements.
     * @param widgetContext the widget context
     * @param canvas the canvas to draw on
     */
    void onDraw(HkC widgetContext, Canvas canvas);

    /**
     * Handles a new camera frame while this state is active.
     * @param widgetContext the widget context
     * @param frame the raw frame data
     * @param frameInfo information about the camera frame
     */
    void onNewFrame(HkC widgetContext, byte[] frame, GQn frameInfo);

    /**
     * Called when this state becomes active.
     * @param widgetContext the widget context
     * @param previousState the previously active state
     */
    void onEnterState(HkC widgetContext, String previousState);
}
