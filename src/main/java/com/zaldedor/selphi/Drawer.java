package com.zaldedor.selphi;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zaldedor.fphiwidgetcore.FPhiSurface;
import com.zaldedor.fphiwidgetcore.FPhiUtils;
import com.zaldedor.fphiwidgetcore.FPhiWidgetDrawerAbstract;
import com.zaldedor.fphiwidgetcore.WidgetConfiguration;
import com.zaldedor.fphiwidgetcore.WidgetResourceManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Pattern;

public class Drawer extends FPhiWidgetDrawerAbstract {

    private final float   thirdRatio     = 0.33f;
    private final float   twoThirdsRatio = 0.66f;
    private final float   oneThirdAlpha  = 0.33f;
    private final float   unitScale      = 1.0f;
    private final float   halfScale      = 0.5f;
    private final float   smallRatio     = 0.15f;

    // +> Precomputed layout attributes

    // UI attributes
    private float     density;
    /**
     * Sizes from here down are pixel values set in setCanvasSize through dpToPx, which rounds to
     * whole pixels; its shrinking steps overwrite several of them (actionHeight, bottomMargin,
     * gap) after their first assignment.
     */
    private float     topBarHeight;
    private float     buttonHeight;
    private float     bottomMargin;
    private float     rowHeight;
    private float     panelWidth;
    private float     buttonWidth;
    private float     actionHeight;
    private float     buttonInset;
    private float     margin;
    private float     dotSpacing;
    private float     sidePadding; // padding to draw side buttons
    private float     gap; // unit separation between containers placed one on top of the other vertically
    /**
     * density times the user font scale (capped at 2); toPixels uses it, so text grows with the
     * accessibility font setting while the dpToPx layout sizes do not.
     */
    private float     textScale;
    private float     offsetHeight;
    private float     iconSize;

    // Camera circle
    private float     centerX;
    private float     centerY;
    /**
     * Camera circle shared by getLayout, getCameraBoundaries and the ring, background, overlay and
     * best-image drawing; setCanvasSize sets it and, as its last change, subtracts camera_padding
     * from the radius.
     */
    private float     circleRadius;

    // Camera preview
    private int       cameraWidth;
    /**
     * Camera frame size taken from info on the latest null-screen getLayout call; mapRectToPreview
     * scales into these dimensions.
     */
    private int       cameraHeight;
    private int       cameraMode;      // 1: preview fitted to the circle, 2: preview filling the canvas
    /**
     * Canvas rect covered by the camera preview, stored by getLayout's null-screen branch; it
     * stays null until the preview is first visible, and getExpectedFaceRegion returns null until
     * then. Later calls that hide the preview return null without clearing it.
     */
    private RectF     expectedRegion;
    /**
     * Reset to false on each null-screen getLayout call and set again only when the preview is
     * shown; drawBackground cuts the circle out of the background while it is true.
     */
    private boolean   cameraVisible = false;

    // Sizes and containers
    private Matrix    rotationMatrix  = new Matrix();
    /**
     * Shared by the shape-drawing routines; style, colour, stroke width and cap persist from one
     * routine to the next, which is why the gradient branch of drawButton removes its shader after
     * use.
     */
    private Paint     strokePaint     = new Paint();   // internal paint for shapes
    private Paint     bitmapPaint     = new Paint();   // internal paint for bitmap drawings
    /**
     * Reconfigured with typeface, size and stroke by measureTextHeight, measureTextBounds,
     * wrapText and drawWrappedText before they measure or draw; the measurements depend on the
     * settings in place at that moment.
     */
    private Paint     textPaint       = new Paint();   // internal paint for text
    /**
     * Rect passed to setCanvasSize; its top and bottom bound the vertical layout, and the
     * side-column layouts use its left and right edges.
     */
    private RectF     layoutRect;
    private float     topEdge;    // top coord to start drawing the tricolor area
    /**
     * Set to 0 in setCanvasSize; top of the background and fade rects and of the top colour band.
     */
    private float     fadeTop;    // top coord to start drawing the fader
    private float     screenBottom;
    /**
     * Full canvas height; the bottom colour band and the fade rect extend down to it, below
     * screenBottom.
     */
    private float     canvasHeight;

    /**
     * Cast to Activity in setCanvasSize and in the bar tone methods, so it must be an Activity.
     */
    private Context  context;

    private float viewWidth  = 0; // canvas dimensions
    private float viewHeight = 0;

    // Footer composition stuff
    private RectF    footerRect      = null;
    private float    textBlockHeight = 0; // guess of the maximum height for a text block: tip + maximum text
    private float    cameraGap;           // offset between top bar and the camera

    // Cache of wrapped texts
    private final HashMap textCache;

    // Fallback translation keys for stabilization statuses
    final private HashMap stabilizingMessages;

    /**
     * True only when the config string two_columns_tablet_landscape equals "true"; together with
     * orientation 1 or 3 it switches to the side-by-side layout even on tall screens.
     */
    private boolean twoColumnTablet = false;
    /**
     * Set when the window has FLAG_LAYOUT_NO_LIMITS; drawBackground then also tones the status and
     * navigation bars.
     */
    private boolean fullscreen = false;

    /**
     * Set at the end of setCanvasSize; draw returns without painting until then.
     */
    private boolean initialized = false;
    /**
     * Compared against 1 and 3 throughout; those two values, with a short canvas or two-column
     * tablets, select the layout with the circle on one side.
     */
    private int     orientation;

    /**
     * Accepts a detected face only when its rect, shrunk on each side by 20% of its smaller
     * dimension, lies wholly inside the expected region; the eye points are not consulted.
     */
    @Override
    public boolean isValidExtractionResult(Rect expectedRect, Point ptA, Point ptB, int angle, int mirror_x, int mirror_y) {

        // Shrink the face rectangle by 20% of its smaller side before checking it against the expected region
        int delta = (int) (Math.min(expectedRect.width(), expectedRect.height()) * 0.2);
        // Rect.inset changes the caller's rect in place. Example: a 100x120 face gives delta 20,
        // leaving a 60x80 rect centred in the same place.
        expectedRect.inset(delta, delta);

        // The camera circle's bounding square mapped into camera preview pixels; angle and mirror
        // values are passed through to getExpectedFaceRegion.
        Rect expectedRegion = getExpectedFaceRegion(angle, mirror_x, mirror_y);

        // Rect.contains needs the whole shrunk face inside the region; any overlap beyond its edge
        // rejects the result.
        return expectedRegion.contains(expectedRect);
    }

    /**
     * Sets up the text and bitmap paints (bitmap filtering smooths the scaled captured image) and
     * fills the fallback message table; no layout exists until setCanvasSize runs.
     */
    public Drawer(WidgetResourceManager resourceManager, WidgetConfiguration wConfig) {
        super(resourceManager, wConfig);

        textPaint.setAntiAlias(true);
        bitmapPaint.setAntiAlias(true);
        bitmapPaint.setFilterBitmap(true);

        // Wrapped-text cache keyed by text, box width, pixel size and font, filled by wrapText.
        textCache = new HashMap();

        // Maps each stabilization status key with a specific reason (status indexes 3 to 16 in
        // stabilizingStatusKey) to a no_face key; resolveTextFor uses it only when the status key
        // itself has no translation. Plain not_stabilized, none, ok and ok_glasses have no entry.
        stabilizingMessages = new HashMap();
        stabilizingMessages.put("liveness_move_stabilizing_not_stabilized_too_far"                 , "liveness_move_stabilizing_no_face_too_far");
        stabilizingMessages.put("liveness_move_stabilizing_not_stabilized_sun_glasses"             , "liveness_move_stabilizing_no_face_sun_glasses");
        stabilizingMessages.put("liveness_move_stabilizing_not_stabilized_too_close"               , "liveness_move_stabilizing_no_face_too_close");
        stabilizingMessages.put("liveness_move_stabilizing_not_stabilized_too_movement"            , "liveness_move_stabilizing_no_face_too_much_movement");
        stabilizingMessages.put("liveness_move_stabilizing_not_stabilized_low_performance"         , "liveness_move_stabilizing_no_face_low_performance");
        stabilizingMessages.put("liveness_move_stabilizing_not_stabilized_no_frontal"              , "liveness_move_stabilizing_no_face_no_frontal");
        stabilizingMessages.put("liveness_move_stabilizing_not_stabilized_no_frontal_too_left"     , "liveness_move_stabilizing_no_face_no_frontal_too_much_left");
        stabilizingMessages.put("liveness_move_stabilizing_not_stabilized_no_frontal_too_right"    , "liveness_move_stabilizing_no_face_no_frontal_too_much_right");
        stabilizingMessages.put("liveness_move_stabilizing_not_stabilized_no_frontal_too_down"     , "liveness_move_stabilizing_no_face_no_frontal_too_much_down");
        stabilizingMessages.put("liveness_move_stabilizing_not_stabilized_no_frontal_too_up"       , "liveness_move_stabilizing_no_face_no_frontal_too_much_up");
        stabilizingMessages.put("liveness_move_stabilizing_not_stabilized_no_color"                , "liveness_move_stabilizing_no_face_no_color");
        stabilizingMessages.put("liveness_move_stabilizing_not_stabilized_low_quality"             , "liveness_move_stabilizing_no_face_low_quality");
        stabilizingMessages.put("liveness_move_stabilizing_not_stabilized_low_face_quality"        , "liveness_move_stabilizing_no_face_low_face_quality");
        stabilizingMessages.put("liveness_move_stabilizing_not_stabilized_low_pattern_quality"     , "liveness_move_stabilizing_no_face_low_pattern_quality");
    }

    /**
     * Square around the camera circle, with floor on the near edges and ceil on the far ones so a
     * fractional radius is still fully enclosed. Example: centre (360, 600) with radius 299.5
     * gives 60,300 to 660,900.
     */
    @Override
    public Rect getCameraBoundaries() {
        Rect area;
        area = new Rect(
                (int) Math.floor(centerX - circleRadius),
                (int) Math.floor(centerY - circleRadius),
                (int) Math.ceil(centerX + circleRadius),
                (int) Math.ceil(centerY + circleRadius)
        );

        return area;
    }

    // Computes the layout, positions and sizes of the UI components for the given canvas
    @Override
    public void setCanvasSize(Context context, float V_WIDTH, float V_HEIGHT, RectF layRect, int orientation) {
        // Kept for the status and navigation bar styling that drawBackground performs later.
        this.context = context;

        // Two columns layout on landscape tablets
        String two = rm.getString("config", "", "two_columns_tablet_landscape", true);
        // Any value other than the exact string "true", or a missing value, leaves the two-column
        // layout off.
        twoColumnTablet = two != null && two.equals("true");

        // Check if we are in fullscreen
        fullscreen = (((Activity) context).getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0;

        // Stored for getLayout and the draw routines, which compare it with 1 and 3.
        this.orientation = orientation;

        // Font scaling from user settings
        float fontScale = context.getResources().getConfiguration().fontScale;
        // A font scale above 2 is capped so very large accessibility text cannot blow up text
        // heights; 1.3 stays 1.3, 2.5 becomes 2.
        if ( fontScale > 2) fontScale = 2;

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        density = metrics.density;
        // Text uses density times font scale; layout sizes use density alone through dpToPx.
        textScale = density * fontScale;

        // Canvas attributes
        viewWidth = V_WIDTH;
        viewHeight = V_HEIGHT;

        // Width of the central slot between the back and next buttons; pagination dots sit in this
        // slot.
        buttonWidth = dpToPx(98);

        // A custom logo in the results screen drives the bottom bar metrics
        String fullscreen_custom_logo = rm.getString("Results", "logo_medium", "value", true);
        Bitmap customLogo = rm.getImage(fullscreen_custom_logo);
        boolean channelLogo = customLogo != null;
        // With a results logo image the bottom bar is sized around the logo; without it the
        // metrics are fixed dp values.
        if(channelLogo) {

            margin             = dpToPx(20);
            dotSpacing         = dpToPx(30);

            // Half the canvas minus the margin minus half the button slot, so back and next each
            // get one side and the middle stays free. Example: width 1080, density 3: margin 48,
            // buttonWidth 294, so 540 - 48 - 147 = 345.
            buttonInset        = Math.round(viewWidth / 2 - margin - buttonWidth / 2);

            rowHeight          = dpToPx(38);
            topBarHeight       = dpToPx(56);

            // Tall enough for the logo plus a margin above and below. Example at density 2: a 120
            // px logo gives 120 + 80 = 200 against 132 for 66dp, so 200, and bottomMargin becomes
            // 220.
            buttonHeight       = Math.max(dpToPx(66), customLogo.getHeight() + margin * 2);
            bottomMargin       = buttonHeight + dpToPx(10);

            panelWidth         = dpToPx(290);
            actionHeight       = dpToPx(50);
            sidePadding        = dpToPx(8);

            gap                = dpToPx(15);

            offsetHeight       = dpToPx(110);
            iconSize           = dpToPx(80);

        } else {

            margin             = dpToPx(16);
            dotSpacing         = dpToPx(5);

            buttonInset        = Math.round(viewWidth / 2 - margin - buttonWidth / 2);

            rowHeight          = dpToPx(56);
            topBarHeight       = dpToPx(64);

            buttonHeight       = rowHeight;
            bottomMargin       = dpToPx(16);

            // No wider than 380dp or the canvas minus both margins, truncated to a whole pixel.
            panelWidth         = (int)Math.min(dpToPx(380), viewWidth - margin * 2);
            actionHeight       = dpToPx(56);
            sidePadding        = dpToPx(8);

            gap                = dpToPx(16);

            offsetHeight       = dpToPx(110);
            iconSize           = dpToPx(80);

        }

        // Layout vertical limits
        layoutRect            = layRect;
        // Vertical limits come from the caller's layout rect rather than from the canvas, so
        // insets excluded by that rect are left out of the layout.
        topEdge               = layoutRect.top;    // top coord to start drawing the tricolor area
        fadeTop               = 0;
        screenBottom          = layoutRect.bottom;
        canvasHeight          = V_HEIGHT;

        // Default number of lines of the text block
        int lines = 3;

        // Precompute text block height
        String translatedTip  = resolveText("Results", "tip", 10000, 10000, "Normal", new HashMap());
        // A null tip keeps the three-line default.
        if(translatedTip != null) {
            // One more than the tip's line count, leaving room for another line; a two-line tip
            // gives 3.
            lines = translatedTip.split(Pattern.quote("\n")).length + 1;
        }

        float fontSize        = rm.getFloat("Results", "tip", "font_size");
        // Estimated text block height with 1.3 line spacing. Example: 3 lines at font size 16
        // gives 62.4dp, which dpToPx turns into pixels.
        textBlockHeight       = dpToPx(lines * fontSize * 1.3f);

        // Initial camera separation from the top bar
        cameraGap = dpToPx(rm.getFloatOrDefault("config", "", "camera_separation", 64));

        // First try: a circle as wide as the canvas minus one margin on each side.
        circleRadius = Math.round(viewWidth / 2 - margin);
        // Circle placed under the top bar and the camera gap.
        centerY      = Math.round(topEdge + topBarHeight + cameraGap + circleRadius);

        // Space needed below the camera: two action rows, a gap and the text block
        float textArea = Math.round(actionHeight * 2 + gap + textBlockHeight);
        // bottomLine is the lowest y the footer content may reach.
        float bottomLine = screenBottom - bottomMargin;
        if(bottomLine - (centerY + circleRadius) < textArea) {
            // Circle shrunk so its bottom leaves exactly textArea above bottomLine. Example:
            // bottomLine 1468, textArea 400, top bar 128 and gap 128 from topEdge 0 give (1468 -
            // 400 - 256) / 2 = 406.
            circleRadius = Math.round((bottomLine - textArea - (topEdge + topBarHeight + cameraGap)) / 2);
        }

        // Shrink the layout step by step while the circle is too small
        if (circleRadius < Math.round(viewWidth / 2 - margin * 2)) {
            actionHeight      = dpToPx(50);
            // This recomputation still uses the textArea from before actionHeight shrank; the
            // smaller textArea from the next line only affects the later steps.
            circleRadius   = Math.round((screenBottom - bottomMargin - textArea - (topEdge + topBarHeight + cameraGap)) / 2);
            textArea = Math.round(actionHeight * 2 + gap + textBlockHeight);
        }
        // Second step: tighten the bottom margin and gap and halve the camera gap.
        if (circleRadius < Math.round(viewWidth / 2 - margin * 2)) {

            if(channelLogo) {

                // With a logo the bottom margin loses 10dp but stays tall enough for most of the
                // logo bar; without one it drops to a flat 10dp.
                bottomMargin         = bottomMargin - dpToPx(10);
                gap               = dpToPx(10);
            } else {
                bottomMargin         = dpToPx(10);
                gap               = dpToPx(10);
            }

            // Halving the gap moves the circle up and gives it more height to grow into.
            cameraGap = (int)(cameraGap / 2);
            circleRadius = Math.round((screenBottom - bottomMargin - textArea - (topEdge + topBarHeight + cameraGap)) / 2);
            textArea = Math.round(actionHeight * 2 + gap + textBlockHeight);
        }
        // Third step: no gap at all between the top bar and the circle.
        if (circleRadius < Math.round(viewWidth / 2 - margin * 2)) {
            cameraGap = 0;
            circleRadius = Math.round((screenBottom - bottomMargin - textArea - (topEdge + topBarHeight + cameraGap)) / 2);
        }

        // The camera must end above 70% of the canvas height
        float maxCameraBottom = V_HEIGHT * 0.7f;
        // y of the circle's bottom edge for the current radius.
        float camDimension = topEdge + topBarHeight + cameraGap + circleRadius * 2;
        if (camDimension > maxCameraBottom ) {
            // Half the overflow is taken off the radius, which lifts the bottom edge by the whole
            // overflow. Example: height 1000 caps the bottom at 700; a bottom at 800 removes 50
            // from the radius, moving the bottom up 100.
            circleRadius -= Math.round((camDimension - maxCameraBottom) / 2);
        }

        // Optional maximum circle radius as a custom parameter
        float diameter = rm.getFloatOrDefault("config", "", "max_circle_radius", -1);
        // Non-positive or missing values (default -1) mean no cap; otherwise the dp value caps the
        // radius.
        if (diameter > 0) {
            diameter = dpToPx(diameter);
            if (circleRadius > diameter) {
                circleRadius = Math.round(diameter);
            }
        }

        // Final position with the settled radius; the circle is horizontally centred.
        centerX              = Math.round(viewWidth / 2);
        centerY              = Math.round(topEdge + topBarHeight + cameraGap + circleRadius);
        float maxCamCentY = (screenBottom - topEdge) / 2;
        // The centre may not sit lower than half the layout height measured from zero.
        centerY           = centerY > maxCamCentY ? maxCamCentY : centerY;

        // Short landscape canvases (under 480dp high) or two-column tablets put the circle on one
        // side, taking 60% of the width as diameter unless that exceeds the height.
        if (orientation == 1 && (V_HEIGHT < dpToPx(480) || twoColumnTablet )) {

            // Camera on the left side
            circleRadius = viewWidth * 0.6f /2;

            if (circleRadius*2 > V_HEIGHT) {
                // Too tall for the canvas: the diameter becomes the layout height instead.
                circleRadius = (screenBottom-topEdge) /2;
            }

            // Circle on the left, one margin from the edge, vertically centred in the layout.
            centerX   = margin + circleRadius;
            centerY   = (screenBottom + topEdge) / 2;

        } else if (orientation == 3 && (V_HEIGHT < dpToPx(480) || twoColumnTablet ) ) {
            // Camera on the right side
            circleRadius = viewWidth * 0.6f /2;
            if (circleRadius*2 > V_HEIGHT)
                circleRadius = (screenBottom-topEdge) /2;
            // Mirror of the branch above, with the circle one margin from the right edge.
            centerX   = viewWidth - margin - circleRadius;
            centerY   = (screenBottom + topEdge) / 2;
        }

        // Footer spans from the circle's bottom to the bottom line; it is built before
        // camera_padding shrinks the radius, so the padding does not move it.
        footerRect       = new RectF(0, centerY + circleRadius, viewWidth, screenBottom - bottomMargin);

        // Compensate circle size with camera padding
        float camera_padding = rm.getFloatOrDefault("config", "", "camera_padding", 0);
        // Padding narrows the drawn circle without changing the footer or the centre.
        circleRadius -= camera_padding;

        // From here on draw and getLayout work with the computed geometry.
        initialized = true;
    }

    /**
     * Entry point for painting one widget; it only dispatches, and each routine reads its own
     * resources through rm.
     */
    @Override
    public void draw(Canvas canvas, RectF rect, String screen, String viewId, String widgetID,
                     float currentLife, float instantLife, String nextState, HashMap<String,Object> info) {

        // Geometry from setCanvasSize is needed by every routine below, so nothing is drawn before
        // it.
        if(!initialized) return;

        // No screen: only the background
        if(screen == null) {
            // Without a screen only the capture screen's background is painted.
            drawBackground( canvas, rect, "Extractor", "background",
                    currentLife, instantLife, nextState, info);
            return;
        }

        // Widget ids map to routines by role: "camera" paints the progress ring, "fade" the QR
        // tint, "animation" the direction frames and "results" the best captured image; any other
        // id draws nothing.
        switch(widgetID) {
            case "background":            drawBackground(canvas, rect, screen, viewId, currentLife, instantLife, nextState, info);
                break;
            case "button":                drawButton(canvas, rect, screen, viewId, currentLife, instantLife, nextState, info);
                break;
            case "image":                 drawResourceImage(canvas, rect, screen, viewId, currentLife, instantLife, nextState, info);
                break;
            case "camera":                drawProgressRing(canvas, rect, screen, viewId, currentLife, instantLife, nextState, info);
                break;
            case "video":                 drawVideoFrame(canvas, rect, screen, viewId, currentLife, instantLife, nextState, info);
                break;
            case "title":                 drawTextOrImage(canvas, rect, screen, viewId, currentLife, instantLife, nextState, info);
                break;
            case "text":                  drawTextBlock(canvas, rect, screen, viewId, currentLife, instantLife, nextState, info);
                break;
            case "waiting":               drawSpinner(canvas, rect, screen, viewId, currentLife, instantLife, nextState, info);
                break;
            case "buttonImage":           drawValueImage(canvas, rect, screen, viewId, currentLife, instantLife, nextState, info);
                break;
            case "animation":
                drawDirectionImage(canvas, rect, screen, viewId, currentLife, instantLife, nextState, info);
                break;
            case "results":
                drawBestImage(canvas, rect, screen, viewId, currentLife, instantLife, nextState, info);
                break;
            case "pagination":            drawPagination(canvas, rect, screen, viewId, currentLife, instantLife, nextState, info);
                break;
            case "fade":            drawQrOverlay(canvas, rect, screen, viewId, currentLife, instantLife, nextState, info);
                break;
            default:
        }
    }

    /**
     * Returns the rect a view occupies, or null to hide it; rects are built from the setCanvasSize
     * geometry and the current state in info, which must be present because its equals is called.
     */
    @Override
    public RectF getLayout(String screen, String viewId, String widgetID, float currentLife, float instantLife,
                           String currentControllerIdLvl1, HashMap<String, Object> info) {

        String state = (String) info.get("state");

        // Camera preview region
        if (screen == null) {
            // Cleared first so a hidden preview also hides the circle cut-out in drawBackground.
            cameraVisible = false;
            int camWidth = ((Integer) info.get("camera_width")).intValue();
            int camHeight = ((Integer) info.get("camera_height")).intValue();
            cameraWidth = camWidth;
            cameraHeight = camHeight;
            // The preview shows only with a known camera size and outside the cancel, timeout and
            // finish states.
            if (camWidth > 0 && camHeight > 0 && !state.equals("UCCancelByUserPrev") && !state.equals("UCCancelByUser")
                    && !state.equals("UCTimeout") && !state.equals("UCFinishPrev") && !state.equals("UCFinish")) {
                cameraVisible = true;
                cameraMode = 1;
                // QR scanning states use the full-canvas preview.
                if (state.contains("UCQR")) {
                    cameraMode = 2;
                }
                // A translucent middle_top colour lets the whole preview show through, so the
                // full-canvas mode is used for it too.
                if (cameraMode == 1 && Color.alpha(rm.getSetupColor("Extractor", "background", "middle_top")) < 255) {
                    cameraMode = 2;
                }
                // Cover-scaling: the larger ratio fills the canvas and crops the other axis.
                // Example: canvas 1080x1920, camera 480x640: scale max(2.25, 3) = 3 gives
                // 1440x1920, left edge at -180.
                if (cameraMode == 2) {
                    // Preview covers the whole canvas
                    float scale = Math.max(viewWidth / camWidth, viewHeight / camHeight);
                    float cx = viewWidth / 2;
                    float halfW = (int) (camWidth * scale) / 2f;
                    float cy = viewHeight / 2;
                    float halfH = (int) (camHeight * scale) / 2f;
                    // The region is stored for getExpectedFaceRegion as well as returned.
                    return expectedRegion = new RectF(cx - halfW, cy - halfH, cx + halfW, cy + halfH);
                }
                if (!assertionsOff && cameraMode != 1) {
                    throw new AssertionError();
                }
                // Preview covers a 16:9 frame around the circle
                float frameW = circleRadius * 2 + margin * 2;
                // A 16:9 portrait frame around the circle plus one margin each side; the side
                // layouts below turn it into landscape.
                float frameH = 1.7777778f * frameW;
                if (orientation == 1 || orientation == 3) {
                    float tmp = frameH;
                    frameH = frameW;
                    frameW = tmp;
                }
                // Scaled to cover that frame, centred on the circle.
                float scale = Math.max(frameW / camWidth, frameH / camHeight);
                float halfW = (int) (camWidth * scale) / 2f;
                float halfH = (int) (camHeight * scale) / 2f;
                // Size is truncated to whole pixels before halving, so the rect can be up to half
                // a pixel smaller on each side.
                return expectedRegion = new RectF(centerX - halfW, centerY - halfH, centerX + halfW, centerY + halfH);
            }
            // Hidden preview: null, and expectedRegion keeps its previous value.
            return null;
        }

        // Best-image widget uses the camera circle's square.
        if (widgetID.equals("results")) {
            return new RectF(centerX - circleRadius, centerY - circleRadius, centerX + circleRadius, centerY + circleRadius);
        }
        // Fade overlay covers from fadeTop to the canvas bottom.
        if (widgetID.equals("fade")) {
            return new RectF(0, fadeTop, viewWidth, canvasHeight);
        }
        // Any view id containing tip_video plays inside the circle.
        if (viewId.contains("tip_video")) {
            return new RectF(centerX - circleRadius, centerY - circleRadius, centerX + circleRadius, centerY + circleRadius);
        }

        switch (viewId) {
            case "button_back":
            case "button_skip": {
                // In the side layout, back takes the left part of the free column: the column
                // width minus buttonWidth split in two.
                if (orientation == 1 && (viewHeight < dpToPx(480) || twoColumnTablet)) {
                    float left = centerX + circleRadius;
                    float cy = screenBottom - buttonHeight / 2;
                    float half = rowHeight / 2;
                    return new RectF(left, cy - half, (layoutRect.right - left - buttonWidth) / 2 + left, cy + half);
                }
                if (orientation == 3 && (viewHeight < dpToPx(480) || twoColumnTablet)) {
                    float left = layoutRect.left;
                    float cy = screenBottom - buttonHeight / 2;
                    float half = rowHeight / 2;
                    return new RectF(left, cy - half, (centerX - circleRadius - left - buttonWidth) / 2 + left, cy + half);
                }
                // Bottom-left row, vertically centred in the buttonHeight band at the bottom; its
                // right edge is half a button slot left of centre.
                float cy = screenBottom - buttonHeight / 2;
                float half = rowHeight / 2;
                return new RectF(margin, cy - half, buttonInset + margin, cy + half);
            }
            // Right-hand counterpart of back/skip, leaving the same buttonWidth slot free between
            // them.
            case "button_done":
            case "button_next": {
                if (orientation == 1 && (viewHeight < dpToPx(480) || twoColumnTablet)) {
                    float right = layoutRect.right;
                    // w is the free column width minus buttonWidth, halved; the button ends at the
                    // column's right edge.
                    float w = (right - (centerX + circleRadius) - buttonWidth) / 2;
                    float cy = screenBottom - buttonHeight / 2;
                    float half = rowHeight / 2;
                    return new RectF(right - w, cy - half, right, cy + half);
                }
                if (orientation == 3 && (viewHeight < dpToPx(480) || twoColumnTablet)) {
                    float right = centerX - circleRadius;
                    float w = (right - layoutRect.left - buttonWidth) / 2;
                    float cy = screenBottom - buttonHeight / 2;
                    float half = rowHeight / 2;
                    return new RectF(right - w, cy - half, right, cy + half);
                }
                // Bottom-right row ending one margin from the canvas edge.
                float right = viewWidth - margin;
                float cy = screenBottom - buttonHeight / 2;
                float half = rowHeight / 2;
                return new RectF(right - buttonInset, cy - half, right, cy + half);
            }
            // Top-bar icon whose rect is its bitmap's own size; no image means the view is hidden.
            case "button_exit": {
                String imageId = rm.getResourceId(screen, viewId, "value");
                Bitmap bmp = rm.getImage(imageId);
                if (bmp == null) {
                    return null;
                }
                float w = bmp.getWidth();
                float h = bmp.getHeight();
                // Icon centre sits half of a 48dp touch target in from the side padding.
                float touchSize = dpToPx(48);
                // With swap_exit_info_positions set to "true", exit and info trade sides.
                String swapValue = rm.getString("config", "", "swap_exit_info_positions", true);
                boolean swap = swapValue != null && swapValue.equals("true");
                if (orientation == 1 && (viewHeight < dpToPx(480) || twoColumnTablet)) {
                    if (swap) {
                        float cx = sidePadding + touchSize / 2;
                        float cy = topEdge + topBarHeight / 2;
                        return new RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
                    }
                    float cy = topEdge + topBarHeight / 2;
                    return new RectF(layoutRect.right - sidePadding - touchSize / 2 - w / 2, cy - h / 2,
                            layoutRect.right - sidePadding - touchSize / 2 + w / 2, cy + h / 2);
                }
                if (orientation == 3 && (viewHeight < dpToPx(480) || twoColumnTablet)) {
                    if (swap) {
                        float cx = layoutRect.left + sidePadding + touchSize / 2;
                        float cy = topEdge + topBarHeight / 2;
                        return new RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
                    }
                    float cx = layoutRect.right - sidePadding - touchSize / 2;
                    float cy = topEdge + topBarHeight / 2;
                    return new RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
                }
                // Portrait, swapped: exit on the left.
                if (swap) {
                    float cx = sidePadding + touchSize / 2;
                    float cy = topEdge + topBarHeight / 2;
                    return new RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
                }
                // Portrait default: exit on the right, vertically centred in the top bar.
                float cx = layoutRect.right - sidePadding - touchSize / 2;
                float cy = topEdge + topBarHeight / 2;
                return new RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
            }
            // Info mirrors exit: left by default, right when swapped.
            case "button_info": {
                String imageId = rm.getResourceId(screen, viewId, "value");
                Bitmap bmp = rm.getImage(imageId);
                if (bmp == null) {
                    return null;
                }
                float w = bmp.getWidth();
                float h = bmp.getHeight();
                float touchSize = dpToPx(48);
                String swapValue = rm.getString("config", "", "swap_exit_info_positions", true);
                boolean swap = swapValue != null && swapValue.equals("true");
                if (orientation == 1 && (viewHeight < dpToPx(480) || twoColumnTablet)) {
                    if (swap) {
                        float cx = layoutRect.right - sidePadding - touchSize / 2;
                        float cy = topEdge + topBarHeight / 2;
                        return new RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
                    }
                    float cx = sidePadding + touchSize / 2;
                    float cy = topEdge + topBarHeight / 2;
                    return new RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
                }
                if (orientation == 3 && (viewHeight < dpToPx(480) || twoColumnTablet)) {
                    if (swap) {
                        float cy = topEdge + topBarHeight / 2;
                        return new RectF(layoutRect.right - sidePadding - touchSize / 2 - w / 2, cy - h / 2,
                                viewWidth - sidePadding - touchSize / 2 + w / 2, cy + h / 2);
                    }
                    float cy = topEdge + topBarHeight / 2;
                    return new RectF(layoutRect.left + sidePadding + touchSize / 2 - w / 2, cy - h / 2,
                            layoutRect.left + sidePadding + touchSize / 2 + w / 2, cy + h / 2);
                }
                // Portrait, swapped: info on the right.
                if (swap) {
                    float cx = viewWidth - sidePadding - touchSize / 2;
                    float cy = topEdge + topBarHeight / 2;
                    return new RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
                }
                // Portrait default: info on the left.
                float cx = sidePadding + touchSize / 2;
                float cy = topEdge + topBarHeight / 2;
                return new RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
            }
            // Camera and video views fill the circle's bounding square.
            case "camera":
            case "video":
            case "video_success":
                return new RectF(centerX - circleRadius, centerY - circleRadius, centerX + circleRadius, centerY + circleRadius);
            case "background":
                return new RectF(0, fadeTop, viewWidth, canvasHeight);
            case "footer": {
                // Hidden while results are shown.
                if (state.equals("UCShowResults")) {
                    return null;
                }
                int footerMargin = (int) margin;
                String textId = rm.getResourceId(screen, viewId, "text");
                String text = rm.translate(textId);
                if (text != null) {
                    Typeface font = rm.getFont(rm.getResourceId(screen, viewId, "font"));
                    float fontSize = rm.getFloat(screen, viewId, "font_size");
                    // Footer lines use a tighter 1.222 spacing; the text is not wrapped here.
                    float textHeight = measureTextHeight(text, fontSize, 1.222f * fontSize, font);
                    float bottom = screenBottom - footerMargin;
                    // Full-width rect ending one margin above screenBottom.
                    return new RectF(0, bottom - textHeight, viewWidth, bottom);
                }
                return null;
            }
            // Logo centred in the bottom margin band.
            case "logo_large":
            case "logo_medium": {
                String imageId = rm.getResourceId(screen, viewId, "value");
                Bitmap bmp = rm.getImage(imageId);
                if (bmp == null) {
                    return null;
                }
                float w = bmp.getWidth();
                float h = bmp.getHeight();
                // Logo keeps its aspect but shrinks to the bottom margin minus 5dp above and
                // below. Example: margin 100 allows 90; a 200x160 bitmap scales by 0.5625 to
                // 112.5x90.
                float maxHeight = bottomMargin - dpToPx(5) * 2;
                if (h > maxHeight) {
                    float scale = maxHeight / h;
                    w *= scale;
                    h *= scale;
                }
                float cx = viewWidth / 2;
                float cy = screenBottom - bottomMargin / 2;
                return new RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2);
            }
            case "liveness_move_text":
            case "text":
            case "warning": {
                float fontSize = rm.getFloat(screen, viewId, "font_size");
                Typeface font = rm.getFont(rm.getResourceId(screen, viewId, "font"));
                // A null text hides the view; resolveTextFor gives "" rather than null when
                // nothing matches.
                String text = resolveText(screen, viewId, currentLife, instantLife, currentControllerIdLvl1, info);
                if (text != null) {
                    // Side layout: text wrapped to the free column and vertically centred on the
                    // canvas.
                    if (orientation == 1 && (viewHeight < dpToPx(480) || twoColumnTablet)) {
                        float textHeight = measureTextHeight(wrapText(text,
                                (int) (layoutRect.right - margin - (centerX + circleRadius + margin)), (int) fontSize, font),
                                fontSize, font);
                        float cy = viewHeight / 2;
                        return new RectF(centerX + circleRadius + margin, cy - textHeight / 2, layoutRect.right - margin,
                                cy + textHeight / 2);
                    }
                    if (orientation == 3 && (viewHeight < dpToPx(480) || twoColumnTablet)) {
                        float textHeight = measureTextHeight(wrapText(text,
                                (int) (centerX - circleRadius - margin - (layoutRect.left + margin)), (int) fontSize, font),
                                fontSize, font);
                        float cy = viewHeight / 2;
                        return new RectF(layoutRect.left + margin, cy - textHeight / 2, centerX - circleRadius - margin,
                                cy + textHeight / 2);
                    }
                    // Height after wrapping to the inner width, so the rect matches what
                    // drawWrappedText paints.
                    float textHeight = measureTextHeight(wrapText(text, (int) (viewWidth - margin * 2), (int) fontSize, font),
                            fontSize, font);
                    // Space under the circle not taken by the two action rows and the gap, but
                    // never below the textBlockHeight estimate. Example: footer 600, rows 150
                    // each, gap 48 gives 252 against an estimate of 200, so 252.
                    float space = Math.max(textBlockHeight, footerRect.height() - actionHeight * 2 - gap);
                    // Text centred in that space, just below the circle.
                    float cy = centerY + circleRadius + space / 2;
                    return new RectF(margin, cy - textHeight / 2, viewWidth - margin, cy + textHeight / 2);
                }
                return null;
            }
            case "tip": {
                // Results tip matches the text layout but centres at one third of the height in
                // the side layout.
                if (screen.equals("Results")) {
                    String text = resolveText(screen, viewId, currentLife, instantLife, currentControllerIdLvl1, info);
                    if (text != null && text.length() > 0) {
                        float fontSize = rm.getFloat(screen, viewId, "font_size");
                        Typeface font = rm.getFont(rm.getResourceId(screen, viewId, "font"));
                        if (orientation == 1 && (viewHeight < dpToPx(480) || twoColumnTablet)) {
                            float textHeight = measureTextHeight(wrapText(text,
                                    (int) (layoutRect.right - margin - (centerX + circleRadius + margin)), (int) fontSize, font),
                                    fontSize, font);
                            float cy = viewHeight / 3;
                            return new RectF(centerX + circleRadius + margin, cy - textHeight / 2, layoutRect.right - margin,
                                    cy + textHeight / 2);
                        }
                        if (orientation == 3 && (viewHeight < dpToPx(480) || twoColumnTablet)) {
                            float textHeight = measureTextHeight(wrapText(text,
                                    (int) (centerX - circleRadius - margin - (layoutRect.left + margin)), (int) fontSize, font),
                                    fontSize, font);
                            float cy = viewHeight / 3;
                            return new RectF(layoutRect.left + margin, cy - textHeight / 2, centerX - circleRadius - margin,
                                    cy + textHeight / 2);
                        }
                        float textHeight = measureTextHeight(wrapText(text, (int) (viewWidth - margin * 2), (int) fontSize, font),
                                fontSize, font);
                        float space = Math.max(textBlockHeight, footerRect.height() - actionHeight * 2 - gap);
                        float cy = centerY + circleRadius + space / 2;
                        return new RectF(margin, cy - textHeight / 2, viewWidth - margin, cy + textHeight / 2);
                    }
                    return null;
                }
                // Other screens stack tip over tip_detail; both heights are measured from the
                // unwrapped text.
                float tipHeight;
                if (rm.isAttribute(screen, viewId, "font_size")) {
                    float fontSize = rm.getFloat(screen, viewId, "font_size");
                    Typeface font = rm.getFont(rm.getResourceId(screen, viewId, "font"));
                    tipHeight = measureTextHeight(resolveText(screen, viewId, currentLife, instantLife, currentControllerIdLvl1, info),
                            fontSize, font);
                } else {
                    tipHeight = 0;
                }
                float detailHeight;
                if (rm.isAttribute(screen, "tip_detail", "font_size")) {
                    float fontSize = rm.getFloat(screen, "tip_detail", "font_size");
                    Typeface font = rm.getFont(rm.getResourceId(screen, "tip_detail", "font"));
                    detailHeight = measureTextHeight(resolveText(screen, "tip_detail", currentLife, instantLife,
                            currentControllerIdLvl1, info), fontSize, font);
                } else {
                    detailHeight = 0;
                }
                // 15dp goes between the two only when both have height.
                float total = (tipHeight > 0 && detailHeight > 0 ? dpToPx(15) : 0) + tipHeight + detailHeight;
                if (total > 0) {
                    // Tip and detail are centered between the camera and the bottom buttons
                    float top = centerY + circleRadius + (screenBottom - buttonHeight - (centerY + circleRadius)) / 2 - total / 2;
                    // The tip and detail block is centred between the circle's bottom and the
                    // bottom button band; the tip takes its top.
                    return new RectF(margin, top, viewWidth - margin, tipHeight + top);
                }
                return null;
            }
            // Title fills the top bar between the side margins.
            case "title":
                return new RectF(layoutRect.left + margin, topEdge, layoutRect.right - margin, topBarHeight + topEdge);
            case "liveness_move":
                // Shown only from 0.25 to 1.75 of instant life while detecting, matching the span
                // in which drawDirectionImage animates its frames.
                if (state.equals("UCLivenessMoveDetecting") && instantLife >= 0.25f && instantLife < 1.75f) {
                    return new RectF(centerX - circleRadius, centerY - circleRadius, centerX + circleRadius, centerY + circleRadius);
                }
                return null;
            case "button_finish": {
                if (orientation == 1 && (viewHeight < dpToPx(480) || twoColumnTablet)) {
                    // Side layout: finish starts half a margin below two thirds of the height,
                    // repeat ends half a margin above it.
                    float top = viewHeight * 2 / 3 + margin / 2;
                    return new RectF(centerX + circleRadius + margin, top, layoutRect.right - margin, actionHeight + top);
                }
                if (orientation == 3 && (viewHeight < dpToPx(480) || twoColumnTablet)) {
                    float top = viewHeight * 2 / 3 + margin / 2;
                    return new RectF(layoutRect.left + margin, top, centerX - circleRadius - margin, actionHeight + top);
                }
                // Default puts finish in the bottom row and repeat one row and a gap above; "true"
                // for swap_accept_retry_positions exchanges the two rows.
                String swapValue = rm.getString("config", "", "swap_accept_retry_positions", true);
                if (swapValue != null && swapValue.equals("true")) {
                    float cx = viewWidth / 2;
                    float half = panelWidth / 2;
                    return new RectF(cx - half, screenBottom - (bottomMargin + actionHeight + gap + actionHeight), cx + half,
                            screenBottom - (bottomMargin + gap + actionHeight));
                }
                float cx = viewWidth / 2;
                float half = panelWidth / 2;
                return new RectF(cx - half, screenBottom - (actionHeight + bottomMargin), cx + half, screenBottom - bottomMargin);
            }
            case "waiting":
                // Spinner appears only after 2 units of instant life in processing.
                if (info.get("state").equals("UCLivenessMoveProcessing") && instantLife > 2) {
                    if (orientation == 1 && (viewHeight < dpToPx(480) || twoColumnTablet)) {
                        // The cast applies to the sum before the division, so the centre is a
                        // whole pixel.
                        int cx = (int) (layoutRect.right - margin + (centerX + circleRadius + margin)) / 2;
                        int cy = (int) (screenBottom + topEdge) / 2;
                        float half = iconSize / 2;
                        return new RectF(cx - half, cy - half, cx + half, cy + half);
                    }
                    if (orientation == 3 && (viewHeight < dpToPx(480) || twoColumnTablet)) {
                        int cx = (int) (centerX - circleRadius - margin + (layoutRect.left + margin)) / 2;
                        int cy = (int) (screenBottom + topEdge) / 2;
                        float half = iconSize / 2;
                        return new RectF(cx - half, cy - half, cx + half, cy + half);
                    }
                    // Centred on the footer.
                    return new RectF(viewWidth / 2 - iconSize / 2, footerRect.centerY() - iconSize / 2,
                            viewWidth / 2 + iconSize / 2, footerRect.centerY() + iconSize / 2);
                }
                return null;
            // Same stacking as the tip case; this rect starts below the tip plus its spacing.
            case "tip_detail": {
                float tipHeight;
                if (rm.isAttribute(screen, "tip", "font_size")) {
                    float fontSize = rm.getFloat(screen, "tip", "font_size");
                    Typeface font = rm.getFont(rm.getResourceId(screen, "tip", "font"));
                    tipHeight = measureTextHeight(resolveText(screen, "tip", currentLife, instantLife, currentControllerIdLvl1, info),
                            fontSize, font);
                } else {
                    tipHeight = 0;
                }
                float detailHeight;
                if (rm.isAttribute(screen, viewId, "font_size")) {
                    float fontSize = rm.getFloat(screen, viewId, "font_size");
                    Typeface font = rm.getFont(rm.getResourceId(screen, viewId, "font"));
                    detailHeight = measureTextHeight(resolveText(screen, viewId, currentLife, instantLife,
                            currentControllerIdLvl1, info), fontSize, font);
                } else {
                    detailHeight = 0;
                }
                float spacing;
                if (tipHeight > 0 && detailHeight > 0) {
                    spacing = dpToPx(15);
                } else {
                    spacing = 0;
                }
                float total = tipHeight + spacing + detailHeight;
                if (total > 0) {
                    if (orientation == 1 && (viewHeight < dpToPx(480) || twoColumnTablet)) {
                        float cy = viewHeight / 2;
                        return new RectF(centerX + circleRadius + margin, cy - detailHeight / 2, layoutRect.right - margin,
                                cy + detailHeight / 2);
                    }
                    if (orientation == 3 && (viewHeight < dpToPx(480) || twoColumnTablet)) {
                        float cy = viewHeight / 2;
                        return new RectF(layoutRect.left + margin, cy - detailHeight / 2, centerX - circleRadius - margin,
                                cy + detailHeight / 2);
                    }
                    // Block top as in the tip case, moved down past the tip and the spacing.
                    float top = centerY + circleRadius + (screenBottom - buttonHeight - (centerY + circleRadius)) / 2 - total / 2
                            + tipHeight + spacing;
                    return new RectF(margin, top, viewWidth - margin, top + detailHeight);
                }
                return null;
            }
            // Single full-panel row at the bottom line.
            case "button_start": {
                float cx = viewWidth / 2;
                float half = panelWidth / 2;
                float bottom = screenBottom - bottomMargin;
                return new RectF(cx - half, bottom - actionHeight, cx + half, bottom);
            }
            case "pagination": {
                if (orientation == 1 && (viewHeight < dpToPx(480) || twoColumnTablet)) {
                    float right = layoutRect.right;
                    float x = right - (right - (centerX + circleRadius) - buttonWidth) / 2 - buttonWidth / 2;
                    float y = screenBottom - buttonHeight / 2;
                    // A 2 px rect marks the centre point, around which drawPagination lays out its
                    // dots.
                    return new RectF(x - 1, y - 1, x + 1, y + 1);
                }
                if (orientation == 3 && (viewHeight < dpToPx(480) || twoColumnTablet)) {
                    float left = layoutRect.left;
                    float x = left + (centerX - circleRadius - left - buttonWidth) / 2 + buttonWidth / 2;
                    float y = screenBottom - buttonHeight / 2;
                    return new RectF(x - 1, y - 1, x + 1, y + 1);
                }
                float x = viewWidth / 2;
                float y = screenBottom - buttonHeight / 2;
                return new RectF(x - 1, y - 1, x + 1, y + 1);
            }
            case "button_repeat": {
                // Repeat is hidden once the graphical score reaches 1, which happens from progress
                // 0.9 upwards.
                if (getGraphicalScore(((Float) info.get("progress")).floatValue()) >= 1) {
                    return null;
                }
                if (orientation == 1 && (viewHeight < dpToPx(480) || twoColumnTablet)) {
                    // Ends half a margin above the two-thirds line.
                    float bottom = viewHeight * 2 / 3 - margin / 2;
                    return new RectF(centerX + circleRadius + margin, bottom - actionHeight, layoutRect.right - margin, bottom);
                }
                if (orientation == 3 && (viewHeight < dpToPx(480) || twoColumnTablet)) {
                    float bottom = viewHeight * 2 / 3 - margin / 2;
                    return new RectF(layoutRect.left + margin, bottom - actionHeight, centerX - circleRadius - margin, bottom);
                }
                String swapValue = rm.getString("config", "", "swap_accept_retry_positions", true);
                if (swapValue != null && swapValue.equals("true")) {
                    float cx = viewWidth / 2;
                    float half = panelWidth / 2;
                    return new RectF(cx - half, screenBottom - (actionHeight + bottomMargin), cx + half, screenBottom - bottomMargin);
                }
                float cx = viewWidth / 2;
                float half = panelWidth / 2;
                // Default: one action row plus the gap above the bottom row.
                return new RectF(cx - half, screenBottom - (bottomMargin + actionHeight + gap + actionHeight), cx + half,
                        screenBottom - (bottomMargin + gap + actionHeight));
            }
            default:
                return null;
        }
    }

    /**
     * Uses 1.3 times the font size as line spacing.
     */
    private float measureTextHeight(String text, float fontSize, Typeface fontFile) {
        return measureTextHeight(text, fontSize, 1.3f*fontSize , fontFile);
    }
    /**
     * Height of a block of lines already split by newlines: first line's ascent, one line spacing
     * per further line, then the last line's descent. Null text or font gives 0.
     */
    private float measureTextHeight(String text, float fontSize, float lineSeparation, Typeface fontFile) {

        if ( fontFile == null ) return 0;
        if ( text == null ) return 0;

        // Sizes pass through toPixels and are truncated to whole pixels, the same way
        // drawWrappedText converts them, so the heights agree.
        fontSize    = (int)toPixels(fontSize);
        lineSeparation    = (int)toPixels(lineSeparation);

        textPaint.setTypeface(fontFile);
        textPaint.setTextSize(fontSize);
        textPaint.setStrokeWidth(0);

        String[] lines = text.split("\n");

        return Math.abs(textPaint.ascent()) +
                (lines.length-1)*(lineSeparation) +
                textPaint.descent();
    }

    // Scales by the density and the user font scale
    private float toPixels(float dp) {
        // Example: 16 at a textScale of 2.6 is 41.6, rounded to 42.
        return Math.round(dp * textScale) ;
    }

    /**
     * Luma with the usual 0.299, 0.587 and 0.114 weights divided by 255, so it runs from 0 (black)
     * to 1 (white).
     */
    private float luminance(int clr) {
        return Color.red(clr) * 0.001172549f + Color.green(clr) * 0.0023019607f + Color.blue(clr) * 0.00044705882f;
    }

    /**
     * Picks light or dark status bar icons from how bright the colour under them is.
     */
    private void setStatusBarTone(Context context, int backgroundColor, float threshold ) {

        View decorView = ((Activity)context).getWindow().getDecorView();
        int systemVisibility = decorView.getSystemUiVisibility();

        // Below the threshold the colour counts as dark and the icons turn light.
        if ( luminance(backgroundColor) < threshold ) {

            // Dark background: light status bar icons
            if (Build.VERSION.SDK_INT >= 30) {
                // With no insets controller on API 30 and up, the method returns before touching
                // the legacy flag as well.
                if (decorView.getWindowInsetsController() == null) return;
                decorView.getWindowInsetsController().setSystemBarsAppearance(0, android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
            }
            // Clearing the legacy flag keeps older APIs in line with the controller call.
            decorView.setSystemUiVisibility(systemVisibility & ~ View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            return;
        }

        if (Build.VERSION.SDK_INT >= 30) {
            if (decorView.getWindowInsetsController() == null) return;
            decorView.getWindowInsetsController().setSystemBarsAppearance(android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, android.view.WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
        }
        decorView.setSystemUiVisibility(systemVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Same choice as setStatusBarTone for the navigation bar, which also gets a nearly transparent
     * tint.
     */
    private void setNavigationBarTone(Context context, int backgroundColor, float threshold ) {

        Window window = ((Activity)context).getWindow();
        View decorView = window.getDecorView();
        int systemVisibility = decorView.getSystemUiVisibility();

        if ( luminance(backgroundColor) < threshold ) {

            // Dark background: light navigation bar icons on an almost transparent black bar
            window.setNavigationBarColor(Color.argb(1, 0,0, 0));
            if (Build.VERSION.SDK_INT >= 30) {
                if (decorView.getWindowInsetsController() == null) return;
                decorView.getWindowInsetsController().setSystemBarsAppearance(0, android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
            }
            decorView.setSystemUiVisibility(systemVisibility & ~ View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            return;
        }

        // Almost transparent white bar
        window.setNavigationBarColor(Color.argb(1, 255,255, 255));
        if (Build.VERSION.SDK_INT >= 30) {
            if (decorView.getWindowInsetsController() == null) return;
            decorView.getWindowInsetsController().setSystemBarsAppearance(android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, android.view.WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
        }
        decorView.setSystemUiVisibility(systemVisibility | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }

//-----------------------------------------------------------------------------------------------------------------------
    private static final boolean assertionsOff = true;

    // Maps the bounding rect from canvas coordinates to camera preview coordinates
    private Rect mapRectToPreview( Rect bounding, int surfaceWidth, int surfaceHeight, RectF canvasZone, int previewWidth, int previewHeight ) {

        // Maps through relative position: each edge's offset within canvasZone as a fraction of
        // its size, scaled to the preview size.
        float zw = canvasZone.width();
        float zh = canvasZone.height();

        // Example: zone from -180 with width 1440, preview width 480: a left of 400 gives (580 /
        // 1440) x 480, about 193.
        float new_left   = (bounding.left - canvasZone.left) / zw * previewWidth;
        float new_top    = (bounding.top - canvasZone.top) / zh * previewHeight;

        // Coordinates are truncated toward zero.
        Rect res = new Rect(
                (int)(new_left),
                (int)(new_top),
                (int)(new_left + bounding.width() / zw * previewWidth),
                (int)(new_top + bounding.height() / zh * previewHeight)
        );

        return res;
    }

    /**
     * Camera circle bounds in preview pixels; the arguments do not affect the result.
     */
    @Override
    public Rect getExpectedFaceRegion( int z, int x, int y ) {

        // Null until a getLayout call with a null screen has shown the preview.
        if ( expectedRegion == null ) {
            return null;
        }

        Rect cameraArea = getCameraBoundaries();

        // A copy of expectedRegion is passed, so the stored region is not modified.
        return mapRectToPreview( cameraArea, (int)viewWidth, (int)viewHeight, new RectF(expectedRegion), cameraWidth, cameraHeight );
    }

    // Flattens line breaks and drops ellipses for content descriptions
    private String normalizeMessage(String message) {

        // Null stays null, as it does for widgets without a description.
        if (message == null) return null;

        // Example: "Keep still\nplease..." becomes "keep still please".
        return message.replace("\n", " ").replace("...", "").toLowerCase(Locale.ROOT);
    }
    /**
     * Builds the accessibility text for a widget; buttons and image buttons are described only in
     * full mode, video always, text and warning through the state-dependent resolver.
     */
    @Override
    public String getContentDescriptor(boolean fullDescription, String screen, String viewId, String widgetID, float currentLife, float instantLife, String currentControllerIdLvl1, HashMap<String, Object> hash) {

        String message = null;

        switch(widgetID) {
            case "button":
                if(!fullDescription) break;
                // Text buttons are described by their text ID
                if(rm.getNodeType(screen, viewId).equals("TEXT_ID")) {
                    String textId = rm.getTextId(screen, viewId, "content");
                    message = rm.translate(textId, true);
                } else {
                    message = rm.translate(viewId, true );
                }

                // An empty or missing translation falls back to the raw view id.
                if(message == null  || message.isEmpty()) {
                    message = viewId;
                }
                break;
            case "buttonImage":
                if(!fullDescription) break;
                message = rm.translate(viewId, true);

                if(message == null  || message.isEmpty()) {
                    message = viewId;
                }
                break;
            case "video":
                message = rm.translate(viewId, true);

                if(message == null  || message.isEmpty()) {
                    message = viewId;
                }
                break;
            case "text":
            case "warning":
                // Same text that is drawn, translated in full-description mode.
                message = resolveTextFor(true, screen, viewId, currentLife, instantLife, currentControllerIdLvl1, hash);
                break;
        }

        // Other widget ids return null.
        return normalizeMessage(message);
    }

    @Override
    public void setState(String controllerId, String currentState) {
    }

    /**
     * Maps a controller state name to the screen whose resources and layout are used; unknown
     * states give null.
     */
    @Override
    public String getViewIdFromState(String newState) {

        String widgetId = null;

        switch(newState) {
            // ---------------------- Capture --------------------------
            case "UCWaitingFaceStart":
                widgetId = "StartExtractor";
                break;
            case "UCWaitingFacePrev":
                widgetId = "Extractor";
                break;
            case "UCExtracting":
                widgetId = "Extractor";
                break;

            // -------------------- LivenessMove ------------------------------
            case "UCLivenessMoveStabilizing":

                widgetId = "LivenessMove";
                break;
            case "UCLivenessMoveStabilized":

                widgetId = "LivenessMove";
                break;
            case "UCLivenessMoveDetecting":

                widgetId = "LivenessMove";
                break;
            case "UCLivenessMoveProcessing":

                widgetId = "LivenessMove";
                break;

            // ---------------------- Tutorials ---------------------------------
            case "UCTutorialBlink1":
                widgetId = "TutorialBlink1";
                break;
            case "UCTutorialBlink2":
                widgetId = "TutorialBlink2";
                break;
            case "UCTutorialBlink3":
                widgetId = "TutorialBlink3";
                break;
            case "UCTutorialMove1":
                widgetId = "TutorialMove1";
                break;
            case "UCTutorialMove2":
                widgetId = "TutorialMove2";
                break;
            case "UCTutorialMove3":
                widgetId = "TutorialMove3";
                break;
            case "UCTutorialRegister1":
                widgetId = "TutorialRegister1";
                break;
            case "UCTutorialRegister2":
                widgetId = "TutorialRegister2";
                break;
            case "UCTutorialRegister3":
                widgetId = "TutorialRegister3";
                break;

            // --------------------- Results -------------------------------
            case "UCShowResults":
                widgetId = "Results";
                break;
            case "UCWizardCompleted":
                widgetId = "Success";
                break;

            // -------------------- QR ---------------------
            case "UCQR":
            case "UCQRCameraChanged":
            case "UCQRChangeCamera":
                widgetId = "ScanQR";
                break;
        }

        // Several states share a screen, for example all four move states use LivenessMove.
        return widgetId;
    }

    /**
     * Maps raw progress to a display score that starts at 0.1 and reaches 1 at progress 0.9.
     */
    protected float getGraphicalScore(float progress) {
        // Rescaled so 0.9 becomes 1.
        progress = progress * 100 / 90;
        // Squared curve offset by 0.1. Example: 0.45 becomes 0.5, then 0.25 x 0.9 + 0.1 = 0.325.
        float scoredProgress = progress * progress * 0.9f + 0.1f;
        // Capped at 1, so anything from 0.9 up returns 1.
        return  scoredProgress > 1.f ? 1.f : scoredProgress;
    }


    //------------------------------------------------------------------------------------------------------------
    // <--- INTERNAL  DRAWER METHODS

    // Draws a ring of seven dots of decreasing size rotating with the controller life
    private void drawSpinner(Canvas canvas, RectF area, String screen, String viewId, float currentLife, float instantLife, String currentControllerIdLvl1, HashMap hash) {

        int col = rm.getSetupColor(screen, viewId, "color");

        // Dot size and ring radius
        float c = dpToPx(12f);
        // Orbit radius keeps the largest dot inside the area.
        float r = ( area.width() - c ) / 2;

        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setColor(col);
        for(int i = 0; i < 7; ++i) {

            // Dots are spread over a full turn; p turns by half a circle per unit of instant life.
            float k = i / 7f;
            double p = (float)( -k * 2 * Math.PI + (float) Math.PI * instantLife);

            float x = (float) (r * Math.cos(p));
            float y = (float) (r * Math.sin(p));

            // Size falls with the square of the position: dot 0 is 12dp, dot 6 about 3.2dp.
            float s = (1-k*k) * c;
            strokePaint.setStrokeWidth( s );
            canvas.drawPoint(area.centerX() + x, area.centerY() + y, strokePaint);
        }
    }

    /**
     * Draws the latest frame of the FPhiSurface found under "player" in the hash, which must be
     * present.
     */
    private void drawVideoFrame(Canvas canvas, RectF area, String screen, String viewId, float currentLife, float instantLife, String currentControllerIdLvl1, HashMap hash) {

        final FPhiSurface player = (FPhiSurface) hash.get("player");

        final Bitmap bitmap = player.getBitmap();
        if(bitmap != null) {
            // A null source rect stretches the whole frame over the area.
            canvas.drawBitmap(bitmap, null, area, null);
        }
    }

    /**
     * Progress arc around the camera circle, plus debug marks for eyes, face rect and head
     * direction when info has debug set.
     */
    private void drawProgressRing(Canvas canvas, RectF area, String screen, String viewId, float currentLife, float instantLife, String currentControllerIdLvl1, HashMap hash) {

        final String state       = (String) hash.get("state");
        final Boolean debug      = (Boolean) hash.get("debug");
        // Base colour is the progress colour, replaced by the warning colour under the Warning
        // controller.
        int color = rm.getSetupColor( "config", "", "color_progress_bar");
        if(currentControllerIdLvl1.equals("Warning")) {
            color = rm.getSetupColor( "config", "", "color_warning_message");
        }

        // Raw progress is eased before drawing.
        float progress  = FPhiUtils.easingSmoothStep(((Float) hash.get("progress")).floatValue());

        // Custom animation for Move
        if(state.equals("UCLivenessMoveStabilizing") || state.equals("UCLivenessMoveStabilized") || state.equals("UCLivenessMoveDetecting")  ) {

            // Move states read the last result and attempt count from the hash, which must hold
            // both.
            boolean lastResult  = (Boolean) hash.get("liveness_move_last_result");
            Integer attempts    = (Integer) hash.get("liveness_move_attempts");

            // After an attempt the ring turns full and shows the last result's colour instead of
            // progress.
            if (attempts > 0) {
                if(lastResult)
                    color = rm.getSetupColor( "config", "", "color_quality_excellent");
                else
                    color = rm.getSetupColor( "config", "", "color_quality_good");


                // While detecting, the ring fades out over the first half unit of instant life:
                // 0.25 gives alpha about 127, 0.5 and later give 0.
                if(state.equals("UCLivenessMoveDetecting"))
                    color = blendColor( color, (int)(FPhiUtils.CLAMP01((0.5f - instantLife) * 2) * 255)   );
                progress = 1.0f;
            }
        }

        // Zero progress draws no ring, but debug marks still follow.
        if ( progress > 0 ) {

            final float width = dpToPx(rm.getFloat("config", "", "width_progress_bar"));
            // Stroke centred half its width inside the circle edge, so the ring's outer edge meets
            // the circle.
            final float R = circleRadius - width * 0.5f + 0.5f;

            RectF circle = new RectF(centerX - R, centerY - R, centerX + R, centerY + R);
            strokePaint.setColor(color);
            strokePaint.setStrokeWidth(width);
            strokePaint.setStrokeCap(Paint.Cap.ROUND);
            strokePaint.setStyle(Paint.Style.STROKE);

            // Starts at 12 o'clock and sweeps clockwise by progress x 360 degrees; the ring is
            // centred on the circle, not on area.
            canvas.drawArc(circle, -90, progress * 360f, false, strokePaint);
        }

        // Debug drawing of the detected face
        if ( debug != null && debug && (state.equals("UCLivenessMoveStabilizing") || state.equals("UCExtracting")) ) {

            Point lEye = (Point) hash.get("leftEye");
            Point rEye = (Point) hash.get("rightEye");
            Rect faceRect = (Rect) hash.get("faceRect");

            if ( lEye != null && rEye != null ) {
                strokePaint.setStrokeWidth(dpToPx(6));
                strokePaint.setStrokeCap(Paint.Cap.ROUND);
                strokePaint.setStyle(Paint.Style.STROKE);

                strokePaint.setColor(Color.RED);
                canvas.drawPoint(lEye.x, lEye.y, strokePaint);
                strokePaint.setColor(Color.GREEN);
                canvas.drawPoint(rEye.x, rEye.y, strokePaint);
            }

            if (faceRect != null) {

                strokePaint.setColor(Color.YELLOW);
                strokePaint.setStrokeWidth(dpToPx(2));
                strokePaint.setStrokeCap(Paint.Cap.ROUND);
                strokePaint.setStyle(Paint.Style.STROKE);

                canvas.drawRect( faceRect, strokePaint);
            }

            // Head orientation vector
            Float pitch = (Float) hash.get("facePitch");
            Float yaw = (Float) hash.get("faceYaw");
            if ( pitch != null && yaw != null ) {

                float pitchSin = (float)Math.sin( pitch.floatValue()*Math.PI/180 );
                float yawSin = (float)Math.sin( -yaw.floatValue()*Math.PI/180 );

                strokePaint.setColor(Color.BLUE);
                strokePaint.setStrokeWidth(dpToPx(2));
                strokePaint.setStrokeCap(Paint.Cap.ROUND);
                strokePaint.setStyle(Paint.Style.STROKE);

                // Starts at the circle center, or below the eyes when they are known
                float lineOrigX = centerX;
                float lineOrigY = centerY;
                if ( lEye != null && rEye != null ) {
                    // With both eyes known, the line starts at their midpoint, moved down by half
                    // their horizontal distance.
                    lineOrigY = (lEye.y + rEye.y) * 0.5f + (rEye.x - lEye.x) * 0.5f;
                    lineOrigX = (lEye.x + rEye.x) * 0.5f;
                }

                // End point moves by the sine of yaw (sign flipped) and pitch times the radius;
                // yaw 30 moves it half a radius left.
                float LineT = yawSin * circleRadius + lineOrigX;
                float LineG = lineOrigY + pitchSin * circleRadius;
                canvas.drawLine( lineOrigX, lineOrigY, LineT, LineG, strokePaint);
            }
        }
    }

    /**
     * Fills the area with the target colour at an alpha driven by the QR state.
     */
    private void drawQrOverlay(Canvas canvas, RectF area, String screen, String viewId, float currentLife, float instantLife, String currentControllerIdLvl1, HashMap hash) {

        int targetColor = rm.getSetupColor(screen, viewId, "target_color");
        String state = (String) hash.get("state");

        float blink = 0f;
        switch( state ) {
            case "UCQRCameraChanged":
                // After a camera change the tint fades from full to none over one unit of instant
                // life.
                blink = Math.max(0, 1.0f - instantLife);
                break;

            case "UCQRChangeCamera":
                blink = 1.0f;
                break;

            case "UCQR":
                if(hash.containsKey("qr_detected")) {
                    float detectionBlinkAnim = ((Float) hash.get("qr_detected")).floatValue();
                    // Negative detection values leave the tint off; larger ones are capped at
                    // full.
                    if (detectionBlinkAnim >= 0) {
                        blink = Math.min(1.0f, detectionBlinkAnim);
                    }
                }
                break;
        }

        // Example: blink 0.75 gives alpha 191, which blendColor applies to the colour's own alpha.
        int alpha = (int) (blink * 255);
        int col = blendColor(targetColor, alpha);

        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(col);
        canvas.drawRect(area, strokePaint);
    }

    /**
     * Draws the "value" image at its own size, centred in the area and rounded to whole pixels; a
     * missing image draws nothing.
     */
    private void drawResourceImage(Canvas canvas, RectF area, String screen, String viewId, float currentLife, float instantLife, String currentControllerIdLvl1, HashMap hash) {

        final String imageId = rm.getResourceId(screen, viewId, "value");
        final Bitmap bmp = rm.getImage(imageId);

        if(bmp != null) {
            // Centered
            int imageX = Math.round(area.centerX() - bmp.getWidth() / 2.f);
            int imageY = Math.round(area.centerY() - bmp.getHeight() / 2.f);

            canvas.drawBitmap(bmp, imageX, imageY, null);
        }
    }

    /**
     * Title: wrapped text for TEXT_ID nodes, otherwise the "content" image centred at its own
     * size.
     */
    private void drawTextOrImage(Canvas canvas, RectF area, String screen, String viewId, float currentLife, float instantLife, String currentControllerIdLvl1, HashMap hash) {

        if(rm.getNodeType(screen, viewId).equals("TEXT_ID")) {
            int textColor = rm.getSetupColor(screen, viewId, "color");

            String textId = rm.getTextId(screen, viewId, "content");
            String text = rm.translate(textId);
            float fontSize = rm.getFloat(screen, viewId, "font_size");
            final Typeface fontFile = rm.getFont(rm.getResourceId(screen, viewId, "font"));
            // Wrapped to the area width and centred on the area.
            drawWrappedText(canvas, text, area.centerX(), area.centerY(), fontSize, 1.3f * fontSize, textColor, fontFile, area.width());

        } else {

            final String imageId = rm.getResourceId(screen, viewId, "content");
            final Bitmap bmp = rm.getImage(imageId);

            if(bmp != null) {
                // Centered
                int imageX = Math.round(area.centerX() - bmp.getWidth() / 2.f);
                int imageY = Math.round(area.centerY() - bmp.getHeight() / 2.f);

                canvas.drawBitmap(bmp, imageX, imageY, null);
            }
        }
    }

    /**
     * Same as drawResourceImage, reading the "value" image of the view.
     */
    private void drawValueImage(Canvas canvas, RectF area, String screen, String viewId, float currentLife, float instantLife, String currentControllerIdLvl1, HashMap hash) {

        final String imageId = rm.getResourceId(screen, viewId, "value");
        final Bitmap bmp = rm.getImage(imageId);

        if(bmp != null) {
            // Centered
            int imageX = Math.round(area.centerX() - bmp.getWidth() / 2.f);
            int imageY = Math.round(area.centerY() - bmp.getHeight() / 2.f);

            canvas.drawBitmap(bmp, imageX, imageY, null);
        }
    }

    /**
     * Draws the configured text, or the screen and state text when none is configured, wrapped and
     * centred in the area.
     */
    private void drawTextBlock(Canvas canvas, RectF area, String screen, String viewId, float currentLife, float instantLife, String currentControllerIdLvl1, HashMap hash) {

        float fontSize = rm.getFloat(screen, viewId, "font_size");
        int textColor = rm.getSetupColor(screen, viewId, "color");

        final Typeface typeFile = rm.getFont( rm.getResourceId(screen, viewId, "font") );

        String id = rm.getResourceId(screen, viewId, "text", true);
        String text = rm.translate( id );

        // A null translation falls back to the resolver, whose result also carries any timeout
        // text.
        if ( text == null ) {
            text = resolveText(screen, viewId, currentLife, instantLife, currentControllerIdLvl1, hash);
        }

        drawWrappedText( canvas, text, area.centerX(), area.centerY(),
                fontSize, 1.3f * fontSize, textColor, typeFile, area.width());
    }

    /**
     * Row of page dots centred on the area: the active image for the current page, the passive one
     * for the others.
     */
    private void drawPagination(Canvas canvas, RectF area, String screen, String viewId, float currentLife, float instantLife, String currentControllerIdLvl1, HashMap hash) {

        Bitmap activeImg = rm.getImage( rm.getResourceId(screen, viewId, "image_on") );
        Bitmap passiveImg = rm.getImage( rm.getResourceId(screen, viewId, "image_off") );

        // Both images must exist, and steps must be positive.
        if(activeImg == null || passiveImg == null) return;

        final int count = (int) rm.getFloat(screen, viewId, "steps");
        if (count <= 0) return;

        // Pages count from 1; a page outside 1 to count leaves every dot passive.
        final int   page = (int)rm.getFloat(screen, viewId, "page");
        final float sep = dpToPx(rm.getFloat(screen, viewId, "separation"));

        float cx = area.centerX();
        // Despite its name, dx is the row's vertical centre.
        float dx = area.centerY();

        // First dot offset so the row is centred. Example: 3 steps, 20 px apart, centre 100: dots
        // at 80, 100 and 120.
        float offset = cx - (count - 1) * sep / 2;
        for(int i = 1; i <= count; ++i, offset += sep) {
            Bitmap img = (i == page? activeImg : passiveImg);
            int imageX = Math.round(offset - img.getWidth() / 2.f);
            int imageY = Math.round(dx - img.getHeight() / 2.f);
            canvas.drawBitmap(img, imageX, imageY, null);
        }
    }

    /**
     * Paints a button background of the configured type, then its text and/or icon aligned inside
     * it.
     */
    private void drawButton(Canvas canvas, RectF area, String screen, String viewId, float currentLife, float instantLife, String currentControllerIdLvl1, HashMap hash) {

        int textColor       = rm.getSetupColor(screen, viewId, "foreground");
        int backgroundColor = rm.getSetupColor(screen, viewId, "background");
        // Decorator falls back to the background colour, which makes the shadow or border blend
        // in.
        int decoratorColor  = rm.isAttribute(screen, viewId, "decorator") ? rm.getSetupColor(screen, viewId, "decorator") : backgroundColor;

        int align           = rm.getAlign(screen, viewId, "align");

        String nodeType = rm.getNodeType(screen, viewId);

        // Draw background
        float radius = dpToPx(1000);
        // Type defaults to SHADOW.
        String type   = rm.getString(screen, viewId, "type", true);
        if (type == null ) type = "SHADOW";
        String str = rm.getString(screen, viewId, "radius", true);
        if (str != null) radius = dpToPx(Float.parseFloat( str  ));
        // Default 1000dp radius is capped at half the smaller side, giving pill-shaped ends.
        // Example: a 300x56 area gets radius 28.
        radius = Math.min(radius, Math.min(area.width(), area.height()) / 2);

        Shader shader;

        // Each type sets its own style and colour on the shared paint before drawing.
        switch(type) {
            case "VERTICAL_GRADIENT":
            case "HORIZONTAL_GRADIENT":
                float x0 = area.left;
                float y0 = area.top;
                float x1 = area.left;
                float y1 = area.bottom;
                if(type.equals("VERTICAL_GRADIENT")) {
                    x0 = area.left;
                    y0 = area.top;
                    x1 = area.right;
                    y1 = area.top;
                }
                strokePaint.setStyle(Paint.Style.FILL);
                // Full alpha so the gradient colours are drawn unchanged; the axis depends on the
                // type, going from decorator to background colour.
                strokePaint.setAlpha(0xff);
                shader = new LinearGradient( x0, y0, x1, y1, decoratorColor, backgroundColor, Shader.TileMode.CLAMP );
                strokePaint.setShader( shader );
                canvas.drawRoundRect(area, radius, radius, strokePaint);
                // Shader removed so later fills on the shared paint are solid again.
                strokePaint.setShader(null);
                break;
            case "FLAT_WITH_BORDER":

                // 1dp border stroked over the filled shape in the decorator colour.
                float b = dpToPx(1);
                strokePaint.setStyle(Paint.Style.FILL);
                strokePaint.setColor(backgroundColor);
                canvas.drawRoundRect(area, radius, radius , strokePaint);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeWidth(b);
                strokePaint.setColor(decoratorColor);
                canvas.drawRoundRect(area, radius, radius, strokePaint);
                strokePaint.setStyle(Paint.Style.FILL);
                break;

            case "SHADOW":
            default:
                // Decorator shape shifted down 4dp under a background shape shortened by 4dp,
                // leaving a 4dp strip of decorator at the bottom.
                float shadow = dpToPx(4);
                strokePaint.setStyle(Paint.Style.FILL);
                strokePaint.setColor(decoratorColor);
                canvas.drawRoundRect(new RectF(area.left, area.top + shadow, area.right, area.bottom), radius, radius , strokePaint);
                strokePaint.setColor(backgroundColor);
                canvas.drawRoundRect(new RectF(area.left, area.top, area.right, area.bottom - shadow), radius, radius , strokePaint);
        }

        // Inset for left or right aligned content.
        float padding = dpToPx(16);

        String cText    = rm.getResourceId(screen, viewId, "content_text", true);
        String imageId  = rm.getResourceId(screen, viewId, "content_resource", true);

        // Without content_text or content_resource the button shows either its TEXT_ID text or its
        // "content" image.
        if( imageId == null && cText == null ) {
            if(nodeType.equals("TEXT_ID")) {

                String textId = rm.getTextId(screen, viewId, "content");
                String text = rm.translate(textId);
                float fontSize = rm.getFloat(screen, viewId, "font_size");

                final Typeface typeFile = rm.getFont( rm.getResourceId(screen, viewId, "font") );
                RectF bounds = measureTextBounds(text, fontSize, typeFile);

                // drawWrappedText centres on x, so aligned text is placed half its width in from
                // the padded edge.
                if(align == Gravity.LEFT) {
                    drawWrappedText(canvas, text, area.left + padding + bounds.width() / 2, area.centerY(), fontSize, 1.3f * fontSize, textColor, typeFile, area.width());
                } else if(align == Gravity.RIGHT) {
                    drawWrappedText(canvas, text, area.right - padding - bounds.width() / 2, area.centerY(), fontSize, 1.3f * fontSize, textColor, typeFile, area.width());
                } else {
                    drawWrappedText(canvas, text, area.centerX(), area.centerY(), fontSize, 1.3f * fontSize, textColor, typeFile, area.width());
                }
            } else {

                String imageId2 = rm.getResourceId(screen, viewId, "content");
                Bitmap iconBmp = rm.getImage(imageId2);

                if(iconBmp != null) {
                    if(align == Gravity.LEFT) {
                        canvas.drawBitmap(iconBmp, Math.round(area.left + padding), Math.round(area.centerY() - iconBmp.getHeight()/2.f), null);
                    } else if(align == Gravity.RIGHT) {
                        canvas.drawBitmap(iconBmp, Math.round(area.right - padding - iconBmp.getWidth()), Math.round(area.centerY() - iconBmp.getHeight()/2.f), null);
                    } else {
                        int imageX = Math.round(area.centerX() - iconBmp.getWidth()/2.f);
                        int imageY = Math.round(area.centerY() - iconBmp.getHeight()/2.f);
                        canvas.drawBitmap(iconBmp, imageX, imageY, null);
                    }
                }
            }

        }else {
            // A fully transparent background needs no inner padding.
            float secondaryPadding = (Color.alpha(backgroundColor) == 0 ? 0 : dpToPx(8));

            // Draw content text
            int textAlign = rm.getAlign(screen, viewId, "align_text");
            String textId = rm.getTextId(screen, viewId, "content_text");
            String text = rm.translate(textId);
            float fontSize = rm.getFloat(screen, viewId, "font_size");

            final Typeface typeFile = rm.getFont( rm.getResourceId(screen, viewId, "font") );
            // Text bounds are measured unwrapped, matching single-line labels.
            RectF bounds = measureTextBounds(text, fontSize, typeFile);

            if(textAlign == Gravity.LEFT) {
                drawWrappedText(canvas, text, area.left + secondaryPadding + bounds.width() / 2, area.centerY(), fontSize, 1.3f * fontSize, textColor, typeFile, area.width());
            } else if(textAlign == Gravity.RIGHT) {
                drawWrappedText(canvas, text, area.right - secondaryPadding - bounds.width() / 2, area.centerY(), fontSize, 1.3f * fontSize, textColor, typeFile, area.width());
            } else {
                drawWrappedText(canvas, text, area.centerX(), area.centerY(), fontSize, 1.3f * fontSize, textColor, typeFile, area.width());
            }

            // Draw content image
            int resourceAlign = rm.getAlign(screen, viewId, "align_resource");
            String imageId2 = rm.getResourceId(screen, viewId, "content_resource");
            Bitmap iconBmp = rm.getImage(imageId2);

            // Icon aligned on its own setting, independent of the text.
            if(iconBmp != null) {
                if(resourceAlign == Gravity.LEFT) {
                    canvas.drawBitmap(iconBmp, Math.round(area.left + secondaryPadding), Math.round(area.centerY() - iconBmp.getHeight()/2.f), null);
                } else if(resourceAlign == Gravity.RIGHT) {
                    canvas.drawBitmap(iconBmp, Math.round(area.right - secondaryPadding - iconBmp.getWidth()), Math.round(area.centerY() - iconBmp.getHeight()/2.f), null);
                } else {
                    int imageX = Math.round(area.centerX() - iconBmp.getWidth()/2.f);
                    int imageY = Math.round(area.centerY() - iconBmp.getHeight()/2.f);
                    canvas.drawBitmap(iconBmp, imageX, imageY, null);
                }
            }
        }
    }

    /**
     * Paints the mirror overlay, mist, colour bands, separator and circle border for a screen,
     * leaving the camera circle open while the preview or results are shown.
     */
    private void drawBackground(Canvas canvas, RectF area, String screen, String viewId, float currentLife, float instantLife, String currentControllerIdLvl1, HashMap hash) {

        // #> Draw mirror overlay
        final String imageId = rm.getResourceId(screen, viewId, "overlay", true);
        final Bitmap overlay = rm.getImage(imageId, false);
        // Overlay is stretched over the circle's square with antialiasing switched off for that
        // draw, then the previous setting is put back.
        if(overlay != null){
            // Drop rectangle is built from the circle center
            Rect drop = new Rect(Math.round(centerX - circleRadius), Math.round(centerY - circleRadius),
                    Math.round(centerX + circleRadius), Math.round(centerY + circleRadius));

            boolean aa = strokePaint.isAntiAlias();
            strokePaint.setAntiAlias(false);
            canvas.drawBitmap( overlay, null, drop, strokePaint);
            strokePaint.setAntiAlias(aa);
        }

        // #> Draw mirror mist
        String backgroundState = (String) hash.get("state");
        // Mist tint over the area only in the start state and when the screen has a colour for it.
        if (backgroundState.equals("UCWaitingFaceStart") &&  rm.isAttribute(screen, viewId, "mirror_mist_color") ) {
            strokePaint.setStyle(Paint.Style.FILL);
            strokePaint.setColor(rm.getSetupColor(screen, viewId, "mirror_mist_color"));
            canvas.drawRect(area, strokePaint);
        }

        // Tutorial screens put the separator above the button band; others put it above the bottom
        // margin.
        float separatorOffset = screen.contains("Tutorial") ? buttonHeight : bottomMargin;

        // Keep the camera circle uncovered while the preview is visible
        boolean clipOut = false;
        if(cameraVisible || screen.equals("Results")) {
            clipOut = true;
            Path p = new Path();
            p.addCircle(centerX, centerY, circleRadius, Path.Direction.CW);
            canvas.save();
            // Clip to everything outside the circle; restored at the end so later widgets are not
            // clipped.
            canvas.clipPath(p, Region.Op.DIFFERENCE);
        }

        strokePaint.setStyle(Paint.Style.FILL);

        // Side layout: one colour fills the whole canvas.
        if ((orientation == 1 || orientation == 3) &&
                ((viewHeight < dpToPx(480)) || twoColumnTablet)) {

            // Side by side layout: a single background color
            int maskColor = rm.getSetupColor(screen, viewId, "middle_top");
            // In fullscreen the window extends under the system bars, so icon tone is chosen from
            // the colour drawn there.
            if (fullscreen) {
                setStatusBarTone(context, maskColor, 0.5f);
                setNavigationBarTone(context, maskColor, 0.5f);
            }

            strokePaint.setColor(maskColor);
            canvas.drawRect(0, 0, viewWidth, viewHeight, strokePaint);
        } else {

            // Portrait: four bands, top bar, above the circle's bottom, footer, and below the
            // footer to the canvas end.
            int maskColor = rm.getSetupColor(screen, viewId, "top");
            strokePaint.setColor(maskColor);
            canvas.drawRect(area.left, fadeTop, area.right, topBarHeight + topEdge, strokePaint);

            // Status bar appearance according to the top color
            if ( fullscreen ) {
                setStatusBarTone(context, maskColor, 0.5f);
            }

            strokePaint.setColor(rm.getSetupColor(screen, viewId,  "middle_top"));
            // Band from the top bar down to the circle's bottom edge.
            canvas.drawRect(area.left, topBarHeight + topEdge, area.right, Math.round(centerY + circleRadius), strokePaint);

            strokePaint.setColor(rm.getSetupColor(screen, viewId, "middle_bottom"));
            // Footer band ends at the footer's bottom line.
            canvas.drawRect(area.left, Math.round(centerY + circleRadius), area.right, Math.round(footerRect.bottom), strokePaint);

            maskColor = rm.getSetupColor(screen, viewId, "bottom");
            strokePaint.setColor(maskColor);

            // Last band covers the bottom margin and anything below screenBottom.
            canvas.drawRect(area.left, Math.round(footerRect.bottom), area.right, canvasHeight, strokePaint);

            // Navigation bar appearance according to the bottom color
            if ( fullscreen ) {
                setNavigationBarTone(context, maskColor, 0.5f);
            }
        }

        // <--- Pagination separator
        if ( rm.isAttribute(screen, viewId, "pagination_separator")) {
            strokePaint.setColor(rm.getSetupColor(screen, viewId, "pagination_separator"));
            // A 1dp line just above the button or margin band.
            canvas.drawRect(area.left, screenBottom - separatorOffset - dpToPx(1), area.right,
                    screenBottom - separatorOffset, strokePaint);
        }

        // Optional Border
        if( rm.isAttribute(screen, viewId, "mirror_border_width") && rm.isAttribute(screen, viewId, "mirror_border_color") ) {
            // The border needs both a width and a colour; zero width draws nothing.
            float w = dpToPx(rm.getFloat(screen, viewId, "mirror_border_width"));
            int clrr = rm.getSetupColor(screen, viewId, "mirror_border_color");
            if ( w > 0 ) {
                // Radius enlarged by half the stroke so the ring lies wholly outside the circle.
                float R = circleRadius + w/2;
                RectF circ = new RectF( centerX - R, centerY - R, centerX + R, centerY + R );

                strokePaint.setColor(clrr);
                strokePaint.setStrokeWidth(w);
                strokePaint.setStyle(Paint.Style.STROKE);
                canvas.drawArc(circ, 0, 360, false, strokePaint);
            }
        }

        if (clipOut) {
            canvas.restore();
        }
    }

    // Draws the best captured image mirrored, covering the canvas or the camera circle
    private void drawBestImage(Canvas canvas, RectF area, String screen, String viewId, float currentLife, float instantLife, String currentControllerIdLvl1, HashMap hash) {

        // Shows the best captured image mirrored, scaled to cover the canvas or the circle's 16:9
        // frame, depending on the last preview mode.
        Bitmap bitmap = (Bitmap) hash.get("bestImage");
        if (bitmap == null) return;

        Rect faceRect = (Rect) hash.get("faceRect");
        canvas.save();
        Rect dest;
        // Same cover scaling as the full-canvas preview, then flipped horizontally about the
        // canvas centre.
        if (cameraMode == 2) {
            float scale = Math.max(viewWidth / bitmap.getWidth(), viewHeight / bitmap.getHeight());
            int w = Math.round(bitmap.getWidth() * scale);
            int h = Math.round(bitmap.getHeight() * scale);
            float cx = viewWidth / 2;
            float halfW = w / 2f;
            float cy = viewHeight / 2;
            float halfH = h / 2f;
            dest = new Rect((int) (cx - halfW), (int) (cy - halfH), (int) (cx + halfW), (int) (cy + halfH));
            canvas.scale(-1, 1, Math.round(canvas.getWidth() / 2f), Math.round(canvas.getHeight() / 2f));
        } else {
            // Same 16:9 frame as the circle preview in getLayout, swapped for the side layouts.
            float frameW = circleRadius * 2 + margin * 2;
            float frameH = 1.7777778f * frameW;
            if (orientation == 1 || orientation == 3) {
                float tmp = frameH;
                frameH = frameW;
                frameW = tmp;
            }
            float scale = Math.max(frameW / bitmap.getWidth(), frameH / bitmap.getHeight());
            int w = Math.round(bitmap.getWidth() * scale);
            int h = Math.round(bitmap.getHeight() * scale);
            int left = Math.round(centerX - w / 2f);
            int top = Math.round(centerY - h / 2f);
            // Shifted by the face centre's offset from the circle centre: added horizontally
            // (before the horizontal flip) and subtracted vertically.
            if (faceRect != null) {
                left += (int) (faceRect.centerX() - centerX);
                top -= (int) (faceRect.centerY() - centerY);
            }
            // Keep the whole circle covered by the image
            if (left > centerX - circleRadius) {
                // Left edge pulled back to the circle's left edge. Example: circle from 100 to 700
                // and a left of 150 becomes 100; the next checks do the same for the other edges.
                left = (int) (centerX - circleRadius);
            }
            if (top > centerY - circleRadius) {
                top = (int) (centerY - circleRadius);
            }
            if (left + w < centerX + circleRadius) {
                left = (int) (centerX + circleRadius) - w;
            }
            if (top + h < centerY + circleRadius) {
                top = (int) (centerY + circleRadius) - h;
            }
            // Size is kept; only the position was adjusted.
            dest = new Rect(left, top, w + left, h + top);
            // Flip about the circle's vertical centre line, so the image stays over the circle.
            canvas.scale(-1, 1, Math.round(centerX), Math.round(canvas.getHeight() / 2f));
        }
        // The filtering bitmap paint smooths the scaled image.
        canvas.drawBitmap(bitmap, null, dest, bitmapPaint);
        canvas.restore();
    }

    /**
     * Plays a numbered frame sequence pointing in the move direction, advancing from 0.25 to 1.75
     * of instant life.
     */
    private void drawDirectionImage(Canvas canvas, RectF area, String screen, String viewId, float currentLife, float instantLife, String currentControllerIdLvl1, HashMap hash) {

        // Tip evolution
        float lesssLife = instantLife - 0.25f;
        // Nothing is drawn in the first quarter unit.
        if(lesssLife < 0) return;

        // Frame fraction runs 0 to 1 over 1.5 units, then holds the last frame.
        float fraction = FPhiUtils.CLAMP01( lesssLife / 1.5f );

        float moveDirection = ((Float) hash.get("liveness_move_direction")).floatValue();

        // Shared matrix cleared so earlier rotations do not add up.
        rotationMatrix.reset();
        String imageId = rm.getString(screen, viewId, "name", true);

        if (imageId != null) {
            // A single named image is rotated against the direction angle around the area centre.
            rotationMatrix.preRotate(-moveDirection, area.centerX(), area.centerY());
        } else {
            // One image per direction; "(mirror)" reuses the opposite one flipped
            switch ((int) moveDirection) {
                // Per-direction names; "(mirror)" takes the opposite direction's image and flips
                // it, horizontally for left and right, vertically for up and down.
                case 90:
                    imageId = rm.getString(screen, viewId, "name_l", true);
                    if (imageId.equals("(mirror)")) {
                        imageId = rm.getString(screen, viewId, "name_r", true);
                        rotationMatrix.preScale(-1f, 1f, area.centerX(), area.centerY());
                    }
                    break;
                case 270:
                    imageId = rm.getString(screen, viewId, "name_r", true);
                    if (imageId.equals("(mirror)")) {
                        imageId = rm.getString(screen, viewId, "name_l", true);
                        rotationMatrix.preScale(-1f, 1f, area.centerX(), area.centerY());
                    }
                    break;
                case 180:
                    imageId = rm.getString(screen, viewId, "name_d", true);
                    if (imageId.equals("(mirror)")) {
                        imageId = rm.getString(screen, viewId, "name_u", true);
                        rotationMatrix.preScale(1f, -1f, area.centerX(), area.centerY());
                    }
                    break;
                case 0:
                    imageId = rm.getString(screen, viewId, "name_u", true);
                    if (imageId.equals("(mirror)")) {
                        imageId = rm.getString(screen, viewId, "name_d", true);
                        rotationMatrix.preScale(1f, -1f, area.centerX(), area.centerY());
                    }
                    break;
            }
        }

        final String ext = rm.getString(screen, viewId, "ext");

        String fromString = rm.getString(screen, viewId, "start");
        String toString = rm.getString(screen, viewId, "end");

        // Frame numbers are zero-padded to as many digits as the start string has.
        int digits = fromString.length();
        int from = Integer.parseInt( fromString );
        int to = Integer.parseInt( toString );

        // Frame number, zero padded to the width of the start index
        String animBaseName = String.format(Locale.ENGLISH, "%0" + digits + "d", Math.round(FPhiUtils.LERP(from, to, fraction)));
        // Example: start "000", end "030", fraction 0.5 gives 15, so the id becomes the base name
        // plus "015." and ext.
        imageId += animBaseName + "." + ext;

        // Missing frames skip the draw.
        final Bitmap img = rm.getImage( imageId, false, false );
        if (img == null) return;

        canvas.save();
        // setMatrix replaces the canvas matrix; save and restore put the previous one back.
        canvas.setMatrix(rotationMatrix);
        canvas.drawBitmap(img, null, area, null);
        canvas.restore();
    }

    /**
     * Text for drawing and layout, in short form.
     */
    private String resolveText(String screen, String viewId, float currentLife, float instantLife, String currentControllerIdLvl1, HashMap hash) {
        return resolveTextFor(false, screen, viewId, currentLife, instantLife, currentControllerIdLvl1, hash);
    }

    // Text of a component: the configured text, or else the one for the screen and state
    private String resolveTextFor(boolean fullDescription, String screen, String viewId, float currentLife, float instantLife, String currentControllerIdLvl1, HashMap hash) {

        // An explicit text resource overrides everything else.
        String resourceId = rm.getResourceId(screen, viewId, "text", true);
        if (resourceId != null) {
            return rm.translate(resourceId, fullDescription);
        }

        // Cases that match nothing return "", not null.
        String text = "";
        switch (screen) {
            case "TutorialRegister1":
                if (viewId.equals("tip")) {
                    text = rm.translate("registration_tips_title", fullDescription);
                    break;
                }
                text = rm.translate("registration_tips_detail", fullDescription);
                break;
            case "TutorialRegister2":
                if (viewId.equals("tip")) {
                    text = rm.translate("face_movement_tips_title", fullDescription);
                    break;
                }
                text = rm.translate("face_movement_tips_detail", fullDescription);
                break;
            case "ScanQR":
                // QR texts exist only in the UCQR state.
                if (hash.get("state").equals("UCQR")) {
                    if (viewId.equals("warning")) {
                        text = rm.translate("qr_not_valid", fullDescription);
                    } else if (viewId.equals("text")) {
                        text = rm.translate("qr_scan", fullDescription);
                    }
                    // Timeout text, when present, is appended to the message.
                    String timeout = (String) hash.get("TimeoutForDisplay");
                    if (timeout != null) {
                        text = text + timeout;
                    }
                }
                break;
            case "TutorialMove1":
                if (viewId.equals("tip")) {
                    text = rm.translate("tutorialMove1_tip", fullDescription);
                    break;
                }
                text = rm.translate("tutorialMove1_tip_detail", fullDescription);
                break;
            case "TutorialMove2":
                if (viewId.equals("tip")) {
                    text = rm.translate("tutorialMove2_tip", fullDescription);
                    break;
                }
                text = rm.translate("tutorialMove2_tip_detail", fullDescription);
                break;
            case "TutorialMove3":
                if (viewId.equals("tip")) {
                    text = rm.translate("tutorialMove3_tip", fullDescription);
                    break;
                }
                text = rm.translate("tutorialMove3_tip_detail", fullDescription);
                break;
            case "StartExtractor":
                if (viewId.equals("text")) {
                    text = rm.translate("start_extractor_title", fullDescription);
                }
                break;
            case "Results":
                if (viewId.equals("tip")) {
                    text = rm.translate("results_message_finish", fullDescription);
                }
                break;
            case "LivenessMove": {
                String state = (String) hash.get("state");
                // States other than stabilizing or stabilized show only the detecting direction
                // tip.
                if (!state.equals("UCLivenessMoveStabilizing") && !state.equals("UCLivenessMoveStabilized")) {
                    if (state.equals("UCLivenessMoveDetecting") && viewId.equals("liveness_move_text")) {
                        float direction = ((Float) hash.get("liveness_move_direction")).floatValue();
                        // Directions: 0 up, 90 left, 180 down, any other value right.
                        if (direction == 0) {
                            text = rm.translate("liveness_move_tip_up", fullDescription);
                            break;
                        }
                        if (direction == 90) {
                            text = rm.translate("liveness_move_tip_left", fullDescription);
                            break;
                        }
                        if (direction == 180) {
                            text = rm.translate("liveness_move_tip_down", fullDescription);
                            break;
                        }
                        text = rm.translate("liveness_move_tip_right", fullDescription);
                    }
                    break;
                }
                if (viewId.equals("warning")) {
                    text = rm.translate("error_message_face", fullDescription);
                } else if (viewId.equals("liveness_move_text")) {
                    // Status code from the hash becomes a translation key.
                    String statusKey = stabilizingStatusKey((Integer) hash.get("faceStabilizedStatus"));
                    if (rm.isTranslated(statusKey)) {
                        text = rm.translate(statusKey, fullDescription);
                    } else {
                        // No translation for the specific key: the fallback table gives the
                        // no_face variant.
                        String fallbackKey = (String) stabilizingMessages.get(statusKey);
                        text = rm.translate(fallbackKey, fullDescription);
                    }
                }
                // Stabilizing texts also carry the timeout.
                String timeout = (String) hash.get("TimeoutForDisplay");
                if (timeout != null) {
                    text = text + timeout;
                }
                break;
            }
            case "TutorialBlink1":
                if (viewId.equals("tip")) {
                    text = rm.translate("tutorial1_tip", fullDescription);
                    break;
                }
                text = rm.translate("tutorial1_tip_detail", fullDescription);
                break;
            case "TutorialBlink2":
                if (viewId.equals("tip")) {
                    text = rm.translate("tutorial2_tip", fullDescription);
                    break;
                }
                text = rm.translate("tutorial2_tip_detail", fullDescription);
                break;
            case "TutorialBlink3":
                if (viewId.equals("tip")) {
                    text = rm.translate("tutorial3_tip", fullDescription);
                    break;
                }
                text = rm.translate("tutorial3_tip_detail", fullDescription);
                break;
            case "Extractor": {
                if (viewId.equals("warning")) {
                    text = rm.translate("error_message_face", fullDescription);
                } else if (viewId.equals("text")) {
                    text = rm.translate("extracting_title", fullDescription);
                }
                String timeout = (String) hash.get("TimeoutForDisplay");
                if (timeout != null) {
                    text = text + timeout;
                }
                break;
            }
            default:
                break;
        }
        // Also "" for screens or views with no case.
        return text;
    }

    // Translation key for a face stabilization status code
    private String stabilizingStatusKey(Integer status) {
        // Base key used for a missing or out-of-range status.
        String key = "liveness_move_stabilizing";
        if (status == null) {
            return "liveness_move_stabilizing";
        }
        String[] suffixes = {"none", "ok", "not_stabilized", "not_stabilized_too_far", "not_stabilized_sun_glasses",
                "not_stabilized_too_close", "not_stabilized_too_movement", "not_stabilized_low_performance",
                "not_stabilized_no_frontal", "not_stabilized_no_frontal_too_left",
                "not_stabilized_no_frontal_too_right", "not_stabilized_no_frontal_too_down",
                "not_stabilized_no_frontal_too_up", "not_stabilized_no_color", "not_stabilized_low_quality",
                "not_stabilized_low_face_quality", "not_stabilized_low_pattern_quality", "ok_glasses"};
        // Indexes 0 to 17 pick a suffix. Example: 3 gives
        // liveness_move_stabilizing_not_stabilized_too_far.
        return status.intValue() >= 0 && status.intValue() < 18
                ? "liveness_move_stabilizing_" + suffixes[status.intValue()] : key;
    }

    /**
     * Wraps text to boxWidth at the pixel size derived from fontSizeDP, reusing cached results;
     * the font must not be null since its text form is part of the key.
     */
    private String wrapText(String text, int boxWidth, int fontSizeDP, Typeface font) {
        if ( text == null ) return null;

        // Callers pass font sizes cast to int, so getLayout and drawWrappedText build the same key
        // and share results.
        int fontSize  = (int)toPixels(fontSizeDP);

        textPaint.setTypeface(font);
        textPaint.setTextSize(fontSize);
        textPaint.setStrokeWidth(0);

        // Paint is set up before the lookup so measurements below use this font and size.
        final String key = text + "|" + boxWidth + "|" + fontSize + "|" + font.toString();
        String res = (String)textCache.get(key);
        if ( res != null ) {
            return res;
        }

        // Text that already fits keeps its own line breaks.
        if ( fitsInWidth(text, boxWidth) ) {

            textCache.put(key, text);
            return text;
        }

        // Greedy word wrapping
        String flat = text.replace("\n", " ");
        // Otherwise existing breaks are dropped and words refilled from scratch.
        String[] words = flat.split(" ");
        StringBuilder lb = new StringBuilder(flat.length() << 1);
        StringBuilder sb = new StringBuilder(flat.length() << 1);
        int wordIndex = 0;

        while ( wordIndex < words.length ) {

            // Tries adding the next word to the current line.
            String candidate = lb.toString() + (lb.length() > 0 ? " " : "") + words[wordIndex];

            // Too wide: the current line is flushed and the word retried on a fresh line.
            if (textPaint.measureText(candidate) > boxWidth) {
                if (sb.length() > 0) sb.append('\n');
                if (lb.length() > 0) {
                    sb.append(lb);
                } else {
                    // A single word wider than the box gets a line of its own.
                    sb.append(words[wordIndex++]);
                }
                lb.setLength(0);
            } else {
                if(lb.length() > 0) {
                    lb.append(' ');
                }
                lb.append(words[wordIndex++]);
            }
        }

        // Last line is appended. Example: a box that fits "hello world" but not "hello world
        // again" gives "hello world\nagain".
        if (lb.length() > 0) {
            if (sb.length() > 0) sb.append('\n');
            sb.append(lb);
        }

        res = sb.toString();

        // Result cached under the same key.
        textCache.put(key, res);
        return res;
    }

    /**
     * True when every existing line fits; it relies on textPaint already holding the right font
     * and size.
     */
    boolean fitsInWidth(String text, float boxWidth) {
        for( String line : text.split("\n")) {
            if(textPaint.measureText(line) > boxWidth)
                return false;
        }

        return true;
    }

    /**
     * Uses 1.3 times the font size as line spacing.
     */
    private RectF measureTextBounds(String text, float fontSize, Typeface fontFile) {
        return measureTextBounds(text, fontSize, 1.3f*fontSize , fontFile);
    }
    /**
     * Width of the widest line and block height as in measureTextHeight; null text or font gives
     * an empty rect.
     */
    private RectF measureTextBounds(String text, float fontSize, float lineSeparation, Typeface fontFile) {
        RectF res = new RectF();

        if ( fontFile == null ) return res;
        if ( text == null ) return res;

        fontSize    = (int)toPixels(fontSize);
        lineSeparation    = (int)toPixels(lineSeparation);

        textPaint.setTypeface(fontFile);
        textPaint.setTextSize(fontSize);
        textPaint.setStrokeWidth(0);

        String[] lines = text.split("\n");

        float width = 0;
        for( String line : lines ) {
            width = Math.max(width, textPaint.measureText(line));
        }

        res.left   = 0;
        res.top    = 0;
        res.right  = width;
        // Same ascent, spacing and descent sum as measureTextHeight.
        res.bottom = Math.abs(textPaint.ascent()) +
                (lines.length-1)*(lineSeparation) +
                textPaint.descent();

        return res;
    }

    // Draws the wrapped text centered on (x, y)
    private void drawWrappedText(Canvas canvas, String text, float x, float y, float fontSize, float lineSeparation,
                                 int color, Typeface fontFile, float boxWidth) {

        if(!assertionsOff && fontFile == null) throw new AssertionError();
        // Null or empty text draws nothing.
        if(text == null ) return;
        if(text.equals("")) return;

        // Wrapping uses the dp size; conversion to pixels happens inside wrapText and again below.
        text = wrapText(text, (int)boxWidth, (int)fontSize, fontFile);

        fontSize  = (int)toPixels(fontSize);
        lineSeparation    = (int)toPixels(lineSeparation);

        textPaint.setTypeface(fontFile);
        textPaint.setTextSize(fontSize);
        textPaint.setColor(color);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(0);

        String[] lines = text.split("\n");

        // dy is the whole block's height.
        float dy = Math.abs(textPaint.ascent()) +
                (lines.length-1)*(lineSeparation) +
                textPaint.descent();
        y -= dy/2;
        y += Math.abs(textPaint.ascent());

        for( String line : lines ) {
            // Each line is centred on x on its own.
            canvas.drawText(line, x - textPaint.measureText(line)/2, y, textPaint);
            y += lineSeparation;
        }
    }

    /**
     * Rounds to whole pixels. Example: 98dp at density 2.625 is 257.25, so 257.
     */
    private float dpToPx(float dp) {
        return Math.round(dp * density);
    }

    // Scales the alpha of the color by a 0-255 factor
    private static int blendColor(int color, int alpha) {
        // Scales the colour's alpha by alpha/256 after mapping 255 to 256, keeping RGB. Example:
        // alpha 255 and factor 128 give 255 x 129 >> 8 = 128; factor 255 leaves 255, factor 0
        // gives 0.
        return (( color >> 8 & 0xff) << 8)
                | (((color >>> 24) * ( alpha + (alpha >> 7)) >> 8 << 24)
                | (( color >> 16 & 0xff) << 16))
                | ( color & 0xff);
    }

    @Override
    public String getDrawerMessage() {
        return null;
    }
}
