/*
 * Hosts one capture run and connects the camera, the state graph and the drawer. onCreate builds
 * the context, the preview and an overlay view above it; the first onResume opens the camera and
 * enters UCNothing. Each preview frame stamps the frame time, goes through the graph and
 * invalidates the overlay, whose onDraw lays out the current state's screen from the drawer and
 * resource manager. newState records when each state began, and onFinish, called by the final
 * states, turns what the context gathered into the returned result. Subclasses supply only the
 * drawer and the graph resource.
 */
package com.zaldedor.fphiwidgetcore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.zaldedor.fphiwidgetcore.states.IWidgetState;
import com.zaldedor.sdk.extractor.LivenessDiagnostic;

import java.util.HashMap;

/**
 * The capture activity. It reads its WidgetConfiguration from the "configuration" extra, runs the
 * camera frames through the state graph and returns a WidgetResult as the "result" extra (with
 * RESULT_CANCELED when the user cancelled). Taps post "Click", back and leaving post "CancelByUser".
 */
public abstract class FPhiWidgetAndroid extends Activity implements FPhiWidgetGraph.IFPhiWidgetGraph,
        Camera.PreviewCallback, WidgetContext.Listener, FPhiWidgetSensors.Listener {

    /**
     * Called once in onCreate; the drawer it returns becomes the context's cameraLayout.
     */
    public abstract FPhiWidgetDrawerAbstract getDrawer(WidgetResourceManager oResources, WidgetConfiguration oWidgetConfiguration);

    public abstract int getGraphResourceId(Context context);

    protected WidgetContext widgetContext;
    private WidgetResourceManager resources;
    private FPhiWidgetGraph graph;
    private FPhiWidgetSensors sensors;
    private String stateName;
    private long stateStart;
    private boolean timedOut;
    private boolean finished;
    private View overlay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra must be present: the next lines use the configuration without a null check.
        WidgetConfiguration configuration = getIntent().getParcelableExtra("configuration");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (configuration.getFullscreen()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        // Only LANDSCAPE locks landscape; any other orientation locks portrait.
        setRequestedOrientation(configuration.getPreferredOrientation() == WidgetOrientation.LANDSCAPE
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        resources = new WidgetResourceManager(this, configuration);
        widgetContext = new WidgetContext(this, configuration, getDrawer(resources, configuration));
        widgetContext.listener = this;
        // Its size changes drive layoutScreen and each invalidation from onPreviewFrame drives
        // drawScreen.
        overlay = new View(this) {
            @Override
            protected void onSizeChanged(int w, int h, int oldw, int oldh) {
                layoutScreen(w, h);
            }

            @Override
            protected void onDraw(Canvas canvas) {
                drawScreen(canvas);
            }
        };
        // The lambda reads graph when tapped; graph is assigned further down in onCreate, before
        // any tap can arrive.
        overlay.setOnClickListener(v -> graph.postTransition("Click"));
        FrameLayout root = new FrameLayout(this);
        // Added first, so the overlay stacks on top of the preview.
        root.addView(widgetContext.cameraPreview.getPreviewView());
        root.addView(overlay);
        setContentView(root);
        graph = new FPhiWidgetGraph(this, getGraphResourceId(this), this);
        // The context needs the graph to post transitions, for example from raiseException.
        widgetContext.graph = graph;
        sensors = new FPhiWidgetSensors(this, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // stateName is null only before the first newState, so later resumes neither reopen the
        // camera nor reset the graph.
        if (stateName == null) {
            WidgetConfiguration configuration = widgetContext.getConfiguration();
            // A configured camera id wins; the default -1 makes openCamera pick the first camera
            // facing this way.
            widgetContext.openCamera(configuration.getCameraId(), configuration.isFrontFacingCameraPreferred()
                    ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
            graph.setInitialState("UCNothing");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // finished is set in onFinish, whose finish() also brings onPause; this keeps that pause
        // from posting a cancel.
        if (!finished) {
            graph.postTransition("CancelByUser");
        }
    }

    @Override
    public void onBackPressed() {
        graph.postTransition("CancelByUser");
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        widgetContext.frameTime = System.currentTimeMillis();
        // True when the drawer gives no expected face region for angle 0 without mirroring.
        widgetContext.noFaceRegion = widgetContext.cameraLayout.getExpectedFaceRegion(0, 0, 0) == null;
        // frameInfo is set in openCamera before the preview starts, so frames always find it.
        graph.processFrame(widgetContext, data, widgetContext.frameInfo);
        overlay.invalidate();
    }

    @Override
    public void newState(IWidgetState state, String name) {
        String previous = stateName;
        stateName = name;
        stateStart = System.currentTimeMillis();
        widgetContext.stateStartTime = stateStart;
        // The |= keeps the flag once UCTimeout has been entered, whatever states follow.
        timedOut |= "UCTimeout".equals(name);
        // The entered state learns where it came from; previous is null for the first state.
        graph.dispatchEnterState(widgetContext, previous);
    }

    /**
     * Called by the final states once the camera and extractor are released.
     */
    @Override
    public void onFinish() {
        WidgetContext c = widgetContext;
        // Precedence is cancel, then error, then timeout, else Ok: a run that timed out and then
        // raised an exception ends as Error.
        WidgetResult result = new WidgetResult("UCCancelByUser".equals(stateName) ? WidgetResult.FinishStatus.CancelByUser
                : c.exceptionType != null ? WidgetResult.FinishStatus.Error
                : timedOut ? WidgetResult.FinishStatus.Timeout : WidgetResult.FinishStatus.Ok);
        result.exceptionType = c.exceptionType;
        result.exceptionMessage = c.exceptionMessage;
        // Without a best sample the template and image fields stay null.
        if (c.bestSample != null) {
            result.template = c.bestSample.getExtractionResult().getTemplate();
            result.templateRaw = c.bestSample.getExtractionResult().getTemplateRaw();
            result.bestImage = c.bestImage;
            result.bestImageCropped = c.getCroppedBestImage();
        }
        result.livenessDiagnostic = c.livenessDiagnostic;
        result.qrData = c.qrData;
        result.tracking = c.trackingText;
        sensors.stopAll();
        finished = true;
        // Only CancelByUser gives RESULT_CANCELED; errors and timeouts return RESULT_OK with the
        // status inside the result.
        setResult(result.finishStatus == WidgetResult.FinishStatus.CancelByUser ? RESULT_CANCELED : RESULT_OK,
                new Intent().putExtra("result", result));
        finish();
    }

    @Override
    public void onNoSensors() {
        widgetContext.logEvent("Sensors", "none");
    }

    @Override
    public void onFrozenSensor(Sensor sensor) {
        widgetContext.logEvent("Sensors", "frozen " + (sensor == null ? "" : sensor.getName()));
    }

    private void layoutScreen(int width, int height) {
        FPhiWidgetDrawerAbstract drawer = widgetContext.cameraLayout;
        // The whole overlay is the layout rectangle; the orientation comes from the current
        // resources configuration.
        drawer.setCanvasSize(this, width, height, new RectF(0, 0, width, height), getResources().getConfiguration().orientation);
        Rect camera = drawer.getCameraBoundaries();
        widgetContext.previewTarget = new Point(camera.centerX(), camera.centerY());
        // The first layout puts the preview straight at its target; later ones only move the
        // target, and the graph moves the preview towards it.
        if (!widgetContext.animatePreview) {
            widgetContext.previewX = camera.centerX();
            widgetContext.previewY = camera.centerY();
            widgetContext.animatePreview = true;
        }
    }

    /**
     * Draws the background and then each view of the current state's screen.
     */
    private void drawScreen(Canvas canvas) {
        // Nothing is drawn until a state has been entered and a camera opened.
        if (stateName == null || widgetContext.frameInfo == null) {
            return;
        }
        FPhiWidgetDrawerAbstract drawer = widgetContext.cameraLayout;
        HashMap<String, Object> info = drawInfo();
        // Seconds in the current state, e.g. 1500 ms gives 1.5; it is passed as both current and
        // instant life.
        float life = (System.currentTimeMillis() - stateStart) / 1000.0f;
        // This pass has no screen, view or type; it is drawn before the views so they land on top.
        RectF preview = drawer.getLayout(null, null, null, life, life, stateName, info);
        drawer.draw(canvas, preview, null, null, null, life, life, stateName, info);
        // The state maps to a screen id whose views the resource manager lists in order.
        String screen = drawer.getViewIdFromState(stateName);
        for (String viewId : resources.getViews(screen)) {
            String type = resources.getString(screen, viewId, "type");
            RectF rect = drawer.getLayout(screen, viewId, type, life, life, stateName, info);
            // Views without a type or a layout rectangle are skipped.
            if (rect != null && type != null) {
                drawer.draw(canvas, rect, screen, viewId, type, life, life, stateName, info);
            }
        }
        // The state draws last, on top of its screen.
        if (graph.currentState != null) {
            graph.currentState.onDraw(widgetContext, canvas);
        }
    }

    /**
     * A fresh map of capture values, built on each draw, keyed by the names the drawer reads.
     */
    private HashMap<String, Object> drawInfo() {
        WidgetContext c = widgetContext;
        HashMap<String, Object> info = new HashMap<>();
        info.put("state", stateName);
        info.put("camera_width", c.frameInfo.getPreviewWidth());
        info.put("camera_height", c.frameInfo.getPreviewHeight());
        info.put("progress", c.progress);
        info.put("debug", c.debug);
        info.put("player", c.cameraPreview);
        info.put("faceRect", c.screenFaceRect);
        info.put("leftEye", c.screenLeftEye);
        info.put("rightEye", c.screenRightEye);
        info.put("facePitch", c.facePitch);
        info.put("faceYaw", c.faceYaw);
        info.put("faceStabilizedStatus", c.stabilizedStatus);
        info.put("bestImage", c.bestImage);
        // Passed as text, unlike the numeric entries.
        info.put("TimeoutForDisplay", String.valueOf(c.secondsLeft));
        // Yaw relative to the reference, e.g. faceYaw 12 and referenceYaw 5 give 7.
        info.put("liveness_move_direction", c.faceYaw - c.referenceYaw);
        info.put("liveness_move_attempts", c.livenessSuccesses + c.livenessFailures);
        info.put("liveness_move_last_result", c.livenessDiagnostic == LivenessDiagnostic.LivenessDetected);
        // A float flag: 1.0 once QR data has been read, else 0.0.
        info.put("qr_detected", c.qrData == null ? 0.0f : 1.0f);
        return info;
    }
}
