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

    public FPhiWidgetGraph bzQ;
    public Listener RJP;
    public final QQN Xct = new QQN();
    public final ExecutionToken NVD = new ExecutionToken();
    public Camera UkM;
    public WidgetFrameInfo AFP;
    public Extractor gdZ;
    public GlareCheck LjG;
    public float dQY;

    public final WidgetLivenessMode BAP;
    public final byte[] btj;
    public final boolean JIq;
    public final boolean Cen;
    public final boolean CRx;
    public final int wDd;
    public boolean mrZ;
    public boolean tmO;
    public boolean pLw;

    // Times in ms: camera start, wait start, extraction start and current frame
    public long soO;
    public long JWa;
    public long gGw;
    public long bze;
    public volatile long Qoo;
    public long Fyh;
    public long ApH;
    public long aOX;
    public long kBR;
    public long Wbj;

    // Capture progress
    public final List<ExtractParams> tGF = new ArrayList<>();
    public volatile ExtractParams oDg;
    public ExtractParams Hey;
    public ExtractParams hMO;
    public Bitmap KUO;
    public int RYd;
    public float VCX;
    public boolean NIb;
    public boolean Wnl;
    public boolean cmm;
    public boolean ZpJ;
    public boolean TDF;
    public Rect ZrU;
    public final Rect RfV = new Rect();
    public float AmA;
    public float oHN;
    public int Nip;
    public Point vcX;
    public Point rgF;

    // Liveness by movement: attempts that succeeded (iSN) and failed (xJY), and how many of each end it
    public LivenessDiagnostic AYd;
    public int iSN;
    public int xJY;
    public final int rAt = 1;
    public final int CIB = 3;
    public float referenceYaw;
    public int moveFrames;

    public String qrData;
    public String xfl;
    public WidgetExceptionType exceptionType;
    public String exceptionMessage;

    public int stabilizedStatus;
    public boolean frontFacing;
    public boolean aSF;
    private MediaRecorder recorder;

    public WidgetContext(Activity activity, WidgetConfiguration configuration, FPhiWidgetDrawerAbstract drawer) {
        this.activity = activity;
        this.configuration = configuration;
        this.cameraLayout = drawer;
        this.cameraPreview = new FPhiSurface(activity);
        BAP = configuration.getLivenessMode();
        btj = configuration.getUserTags();
        JIq = configuration.getDebug();
        CRx = JIq;
        Cen = configuration.getStabilizationMode() || BAP == WidgetLivenessMode.LIVENESS_MOVE;
        wDd = configuration.getExtractionDuration().samples;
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
     * the activity; AFP stays null when no camera opens.
     */
    public void openCamera(int cameraId, int facing) {
        if (UkM != null) {
            cameraPreview.stop();
            UkM.release();
            UkM = null;
            AFP = null;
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
        UkM = camera;
        frontFacing = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        AFP = new WidgetFrameInfo(size.width, size.height, info.orientation);
        soO = System.currentTimeMillis();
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
        bzQ.postTransition("Exception");
    }

    /**
     * Creates the extractor on the first frame.
     */
    public void createExtractor() {
        try {
            gdZ = new Extractor();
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
        return Qoo - since > seconds * 1000;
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
        RYd++;
        VCX = Math.min(1.0f, RYd / (float) wDd);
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
     * Picks the best sample (hMO) and its upright image (KUO).
     */
    public void pickBestSample(List<ExtractParams> samples) {
        for (ExtractParams s : samples) {
            if (hMO == null || s.getExtractionResult().getFacialScore() > hMO.getExtractionResult().getFacialScore()) {
                hMO = s;
            }
        }
        KUO = hMO == null ? null : hMO.getBitmap();
    }

    /**
     * The best image cropped around the face, grown by the configured crop percent.
     */
    Bitmap getCroppedBestImage() {
        if (KUO == null) {
            return null;
        }
        Rect frame = new Rect(0, 0, hMO.getWidth(), hMO.getHeight());
        Rect face = toUpright(hMO.getExtractionResult().getFace(), frame, hMO.getExtractRotation());
        float grow = configuration.getExtractionConfig().cropImagePercent;
        int dx = (int) (face.width() * (grow - 1) / 2);
        int dy = (int) (face.height() * (grow - 1) / 2);
        face.inset(-dx, -dy);
        if (!face.intersect(0, 0, KUO.getWidth(), KUO.getHeight())) {
            return null;
        }
        if (configuration.getExtractionConfig().cropImageDebug) {
            Log.d("FPhiWidget", "Crop " + face.toShortString());
        }
        return Bitmap.createBitmap(KUO, face.left, face.top, face.width(), face.height());
    }

    /**
     * Records the capture on video to the configured file.
     */
    public void startRecording() {
        aSF = true;
        try {
            UkM.unlock();
            recorder = new MediaRecorder();
            recorder.setCamera(UkM);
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
                UkM.lock();
            }
            recorder = null;
        }
    }

    /**
     * Stops the stream extraction and the recording.
     */
    public void stopCapture() {
        try {
            if (gdZ != null) {
                gdZ.stopStreamExtraction();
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
            UkM.lock();
        }
    }

    /**
     * Debug runs log what the tracking gathered.
     */
    public void logTracking() {
        Log.d("FPhiWidget", "Tracking: " + Xct);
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
        if (AFP == null) {
            return new Rect(cameraArea);
        }
        boolean turned = AFP.getPreviewRotation() % 180 != 0;
        int width = turned ? AFP.getPreviewHeight() : AFP.getPreviewWidth();
        int height = turned ? AFP.getPreviewWidth() : AFP.getPreviewHeight();
        float scale = Math.max(cameraArea.width() / (float) width, cameraArea.height() / (float) height);
        int halfWidth = (int) (width * scale / 2);
        int halfHeight = (int) (height * scale / 2);
        return new Rect(x - halfWidth, y - halfHeight, x + halfWidth, y + halfHeight);
    }
}
