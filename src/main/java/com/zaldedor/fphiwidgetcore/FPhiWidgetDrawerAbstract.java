/*
 * Contract between the widget and a concrete drawer. The activity first gives it the canvas size,
 * then on each draw asks for a rectangle with getLayout and paints with draw, passing the seconds
 * spent in the current state and a map of capture values. The context also asks it for the camera
 * boundaries and the expected face region, and tells it of screen changes through setState.
 */
package com.zaldedor.fphiwidgetcore;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;

import java.util.HashMap;

/**
 * Lays out and draws the widget's screens. Each screen is a list of views read from the resource
 * manager; the widget asks for each view's rectangle and then draws it.
 */
public abstract class FPhiWidgetDrawerAbstract {

    /**
     * Kept for subclasses to read screen views and their strings; the configuration argument is
     * not stored here.
     */
    protected final WidgetResourceManager rm;

    public FPhiWidgetDrawerAbstract(WidgetResourceManager resourceManager, WidgetConfiguration configuration) {
        this.rm = resourceManager;
    }

    public abstract boolean isValidExtractionResult(Rect expectedRect, Point ptA, Point ptB, int angle, int mirrorX, int mirrorY);

    public abstract Rect getCameraBoundaries();

    public abstract void setCanvasSize(Context context, float width, float height, RectF layoutRect, int orientation);

    public abstract void draw(Canvas canvas, RectF rect, String screen, String viewId, String widgetID,
                              float currentLife, float instantLife, String nextState, HashMap<String, Object> info);

    public abstract RectF getLayout(String screen, String viewId, String widgetID, float currentLife, float instantLife,
                                    String currentControllerIdLvl1, HashMap<String, Object> info);

    /**
     * The activity treats a null result as having no face region.
     */
    public abstract Rect getExpectedFaceRegion(int angle, int mirrorX, int mirrorY);

    public abstract String getContentDescriptor(boolean fullDescription, String screen, String viewId, String widgetID,
                                                float currentLife, float instantLife, String currentControllerIdLvl1,
                                                HashMap<String, Object> info);

    public abstract void setState(String controllerId, String currentState);

    public abstract String getViewIdFromState(String newState);

    public abstract String getDrawerMessage();
}
