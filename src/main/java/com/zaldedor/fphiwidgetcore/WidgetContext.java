package com.zaldedor.fphiwidgetcore;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.util.Log;
import android.view.WindowManager;

import com.zaldedor.sdk.extractor.ExtractionMode;
import com.zaldedor.sdk.extractor.ExtractionOptions;
import com.zaldedor.sdk.extractor.Extractor;
import com.zaldedor.sdk.extractor.ExtractorException;
import com.zaldedor.sdk.extractor.LivenessDetectionPrecision;
import com.zaldedor.sdk.extractor.LivenessDiagnostic;
import com.zaldedor.sdk.imaging.Rectangle;

import java.util.ArrayList;
import java.util.List;

/**
 * The running widget as its states see it: camera, extractor, graph, drawer and what the capture
 * has gathered so far. Frame rectangles are in camera pixels; "upright" ones are rotated by the
 * extract rotation; screen ones are in the preview view's canvas.
 */
public class WidgetContext {

    public interface Listener {
        void onFinish();
    }

    private final Activity activity;
    private final WidgetConfiguration configuration;

    // Preview placement, moved towards previewTarget by the graph on every frame
    public boolean animatePreview;
    public Point previewTarget;
    public int previewX;
    public int previewY;
    public final FPhiWidgetDrawerAbstract cameraLayout;
    public final FPhiSurface cameraPreview;

    public FPhiWidgetGraph graph;
    public Listener listener;
    public final QQN tracking = new QQN();
    public final ExecutionToken executionToken = new ExecutionToken();
    public Camera camera;
    public WidgetFrameInfo frameInfo;
    public Extractor extractor;
    public GlareCheck glareCheck;
    public float glareScore;

    public final WidgetLivenessMode livenessMode;
    public final byte[] userTags;
    public final boolean debug;
    public final boolean stabilizationMode;
    public final boolean eyeTracking;
    public final int requiredSamples;
    public boolean noFaceRegion;
    public boolean stabilized;
    public boolean pLw;

    // Times in ms: camera start, wait start, extraction start and current frame
    public long cameraStartTime;
    public long stateStartTime;
    public long extractionStartTime;
    public long timeoutStartTime;
    public volatile long frameTime;
    public long secondsLeft;
    public long lastExtractionStart;
    public long extractionInterval;
    public long extractionTime;
    public long lastValidFaceTime;

    // Capture progress
    public final List<ExtractParams> bestSamples = new ArrayList<>();
    public volatile ExtractParams pendingParams;
    public ExtractParams lastSample;
    public ExtractParams bestSample;
    public Bitmap bestImage;
    public int sampleCount;
    public float progress;
    public boolean extractionFinished;
    public boolean validFace;
    public boolean validFaceSeen;
    public boolean faceTooFar;
    public boolean faceTooClose;
    public Rect faceRect;
    public final Rect screenFaceRect = new Rect();
    public float facePitch;
    public float faceYaw;
    public int eyeLineTop;
    public Point screenLeftEye;
    public Point screenRightEye;

    // Liveness by movement: attempts that succeeded and failed, and how many of each end it
    public LivenessDiagnostic livenessDiagnostic;
    public int livenessSuccesses;
    public int livenessFailures;
    public final int successesToFinish = 1;
    public final int failuresToFinish = 3;
    public float referenceYaw;
    public int moveFrames;

    public String qrData;
    public String trackingText;
    public WidgetExceptionType exceptionType;
    public String exceptionMessage;

    public int stabilizedStatus;
    public boolean frontFacing;
    public boolean recordingStarted;
    private MediaRecorder recorder;

    public WidgetContext(Activity activity, WidgetConfiguration configuration, FPhiWidgetDrawerAbstract drawer) {
        this.activity = activity;
        this.configuration = configuration;
        this.cameraLayout = drawer;
        this.cameraPreview = new FPhiSurface(activity);
        livenessMode = configuration.getLivenessMode();
        userTags = configuration.getUserTags();
        debug = configuration.getDebug();
        eyeTracking = debug;
        stabilizationMode = configuration.getStabilizationMode() || livenessMode == WidgetLivenessMode.LIVENESS_MOVE;
        requiredSamples = configuration.getExtractionDuration().samples;
    }

    public Context getContext() {
        return activity;
    }

    public WidgetConfiguration getConfiguration() {
        return configuration;
    }

    public void setBrightness(float brightness) {
        WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
        attributes.screenBrightness = brightness;
        activity.getWindow().setAttributes(attributes);
    }

    /**
     * Opens the given camera, else the first one facing the given way, and starts its preview for
     * the activity; frameInfo stays null when no camera opens.
     */
    public void openCamera(int cameraId, int facing) {
        if (camera != null) {
            cameraPreview.stop();
            camera.release();
            camera = null;
            frameInfo = null;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; cameraId < 0 && i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                cameraId = i;
            }
        }
        Camera camera;
        try {
            camera = Camera.open(Math.max(cameraId, 0));
            Camera.getCameraInfo(Math.max(cameraId, 0), info);
        } catch (RuntimeException e) {
            Log.e("FPhiWidget", "Camera unavailable", e);
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size size = parameters.getPreviewSize();
        String width = configuration.getParam("DesiredCameraWidth");
        String height = configuration.getParam("DesiredCameraHeight");
        if (width != null && height != null) {
            int area = Integer.parseInt(width) * Integer.parseInt(height);
            for (Camera.Size s : parameters.getSupportedPreviewSizes()) {
                if (Math.abs(s.width * s.height - area) < Math.abs(size.width * size.height - area)) {
                    size = s;
                }
            }
            parameters.setPreviewSize(size.width, size.height);
            camera.setParameters(parameters);
        }
        this.camera = camera;
        frontFacing = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        frameInfo = new WidgetFrameInfo(size.width, size.height, info.orientation);
        cameraStartTime = System.currentTimeMillis();
        cameraPreview.start(camera, (Camera.PreviewCallback) activity);
    }

    /**
     * Sends a log event to the configured listener.
     */
    public void logEvent(String type, String content) {
        IFPhiWidgetEventListener listener = configuration.getIFPhiWidgetEventListener();
        if (listener != null) {
            listener.onEvent(System.currentTimeMillis(), type, content);
        }
    }

    /**
     * A screen change: the drawer is told, and the event logged.
     */
    public void changeScreen(String type, String screen) {
        cameraLayout.setState(type, screen);
        logEvent(type, screen);
    }

    /**
     * Ends the run with an error.
     */
    public void raiseException(WidgetExceptionType type, String message) {
        exceptionType = type;
        exceptionMessage = message;
        logEvent("Exception", type + ": " + message);
        graph.postTransition("Exception");
    }

    /**
     * Creates the extractor on the first frame.
     */
    public void createExtractor() {
        try {
            extractor = new Extractor();
        } catch (ExtractorException e) {
            raiseException(WidgetExceptionType.HardwareError, e.getMessage());
        }
    }

    public boolean getBooleanParam(String param, boolean defaultValue) {
        String value = configuration.getParam(param);
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }

    /**
     * True once more than the given seconds have passed since the given time, by frame time.
     */
    public boolean hasElapsed(long since, float seconds) {
        return frameTime - since > seconds * 1000;
    }

    /**
     * Options of a stream extraction; passive liveness asks for liveness precision.
     */
    public ExtractionOptions extractionOptions(WidgetLivenessMode mode, byte[] userTags, boolean templateRawOptimized,
                                               int width, int height, boolean passiveLiveness) throws ExtractorException {
        ExtractionOptions options = new ExtractionOptions();
        options.setExtractionMode(ExtractionMode.Authenticate);
        options.setLivenessTag(mode.ordinal());
        options.setLivenessDetectionPrecision(passiveLiveness ? LivenessDetectionPrecision.High : LivenessDetectionPrecision.Off);
        options.setRawTemplates(1);
        options.setRawTemplatesCompressed(templateRawOptimized);
        options.setROI(new Rectangle(0, 0, width, height));
        if (userTags != null) {
            options.setUserTags(userTags);
        }
        return options;
    }

    /**
     * Adds a valid sample, keeping the best (by facial score) up to max.
     */
    public void addSample(List<ExtractParams> samples, ExtractParams sample, int max) {
        synchronized (samples) {
            samples.add(sample);
            if (samples.size() > max) {
                ExtractParams worst = samples.get(0);
                for (ExtractParams s : samples) {
                    if (s.getExtractionResult().getFacialScore() < worst.getExtractionResult().getFacialScore()) {
                        worst = s;
                    }
                }
                samples.remove(worst);
            }
        }
        sampleCount++;
        progress = Math.min(1.0f, sampleCount / (float) requiredSamples);
    }

    /**
     * Drops the frames of the samples when the configuration asks for no images.
     */
    public void dropImages(List<ExtractParams> samples) {
        if (!configuration.getLogImages()) {
            for (ExtractParams s : samples) {
                s.clearImage();
            }
        }
    }

    /**
     * Picks the best sample (bestSample) and its upright image (bestImage).
     */
    public void pickBestSample(List<ExtractParams> samples) {
        for (ExtractParams s : samples) {
            if (bestSample == null || s.getExtractionResult().getFacialScore() > bestSample.getExtractionResult().getFacialScore()) {
                bestSample = s;
            }
        }
        bestImage = bestSample == null ? null : bestSample.getBitmap();
    }

    /**
     * The best image cropped around the face, grown by the configured crop percent.
     */
    Bitmap getCroppedBestImage() {
        if (bestImage == null) {
            return null;
        }
        Rect frame = new Rect(0, 0, bestSample.getWidth(), bestSample.getHeight());
        Rect face = toUpright(bestSample.getExtractionResult().getFace(), frame, bestSample.getExtractRotation());
        float grow = configuration.getExtractionConfig().cropImagePercent;
        int dx = (int) (face.width() * (grow - 1) / 2);
        int dy = (int) (face.height() * (grow - 1) / 2);
        face.inset(-dx, -dy);
        if (!face.intersect(0, 0, bestImage.getWidth(), bestImage.getHeight())) {
            return null;
        }
        if (configuration.getExtractionConfig().cropImageDebug) {
            Log.d("FPhiWidget", "Crop " + face.toShortString());
        }
        return Bitmap.createBitmap(bestImage, face.left, face.top, face.width(), face.height());
    }

    /**
     * Records the capture on video to the configured file.
     */
    public void startRecording() {
        recordingStarted = true;
        try {
            camera.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(camera);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            recorder.setOutputFile(configuration.getVideoFilename());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Log.e("FPhiWidget", "Video recording failed", e);
            if (recorder != null) {
                recorder.release();
                camera.lock();
            }
            recorder = null;
        }
    }

    /**
     * Stops the stream extraction and the recording.
     */
    public void stopCapture() {
        try {
            if (extractor != null) {
                extractor.stopStreamExtraction();
            }
        } catch (ExtractorException e) {
            Log.e("FPhiWidget", "Stopping the extraction failed", e);
        }
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                Log.e("FPhiWidget", "Stopping the recording failed", e);
            }
            recorder.release();
            recorder = null;
            camera.lock();
        }
    }

    /**
     * Debug runs log what the tracking gathered.
     */
    public void logTracking() {
        Log.d("FPhiWidget", "Tracking: " + tracking);
    }

    // ---- Geometry ----

    /**
     * A frame point made upright: the frame is the container, turned by the rotation.
     */
    public Point toUpright(Point point, Rect container, int rotation) {
        int w = container.width();
        int h = container.height();
        switch (rotation) {
            case 90: return new Point(h - point.y, point.x);
            case 180: return new Point(w - point.x, h - point.y);
            case 270: return new Point(point.y, w - point.x);
            default: return new Point(point.x, point.y);
        }
    }

    /**
     * A frame rectangle made upright.
     */
    public Rect toUpright(Rect rect, Rect container, int rotation) {
        Point a = toUpright(new Point(rect.left, rect.top), container, rotation);
        Point b = toUpright(new Point(rect.right, rect.bottom), container, rotation);
        return new Rect(Math.min(a.x, b.x), Math.min(a.y, b.y), Math.max(a.x, b.x), Math.max(a.y, b.y));
    }

    /**
     * An upright rectangle as the preview shows it: mirrored for the front camera.
     */
    public Rect mirrored(Rect rect, Rect upright) {
        if (!frontFacing) {
            return new Rect(rect);
        }
        return new Rect(upright.right - rect.right, rect.top, upright.right - rect.left, rect.bottom);
    }

    /**
     * Clamps a rectangle to the bounds; empty when they do not meet.
     */
    public void clamp(Rect rect, Rect bounds) {
        if (!rect.intersect(bounds)) {
            rect.setEmpty();
        }
    }

    /**
     * A frame rectangle in screen coordinates: upright, mirrored and scaled into the preview view.
     */
    public Rect toScreen(Rect rect, Rect container, int rotation) {
        Rect upright = toUpright(container, container, rotation);
        Rect shown = mirrored(toUpright(rect, container, rotation), upright);
        Rect preview = getPreviewRect(previewX, previewY, cameraLayout.getCameraBoundaries());
        float scale = upright.width() == 0 ? 0 : preview.width() / (float) upright.width();
        return new Rect(preview.left + (int) (shown.left * scale), preview.top + (int) (shown.top * scale),
                preview.left + (int) (shown.right * scale), preview.top + (int) (shown.bottom * scale));
    }

    /**
     * A frame point in screen coordinates.
     */
    public Point toScreen(Point point, Rect container, int rotation) {
        Rect r = toScreen(new Rect(point.x, point.y, point.x, point.y), container, rotation);
        return new Point(r.left, r.top);
    }

    /**
     * Where the preview view goes: the upright camera picture scaled to cover the camera area and
     * centered on (x, y).
     */
    public Rect getPreviewRect(int x, int y, Rect cameraArea) {
        if (frameInfo == null) {
            return new Rect(cameraArea);
        }
        boolean turned = frameInfo.getPreviewRotation() % 180 != 0;
        int width = turned ? frameInfo.getPreviewHeight() : frameInfo.getPreviewWidth();
        int height = turned ? frameInfo.getPreviewWidth() : frameInfo.getPreviewHeight();
        float scale = Math.max(cameraArea.width() / (float) width, cameraArea.height() / (float) height);
        int halfWidth = (int) (width * scale / 2);
        int halfHeight = (int) (height * scale / 2);
        return new Rect(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight);
    }
}
