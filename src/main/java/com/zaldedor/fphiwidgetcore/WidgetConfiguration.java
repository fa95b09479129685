/*
 * Holds the options of a capture run: the caller fills it through setters and the activity
 * rebuilds it from a Parcel. writeToParcel and the Parcel constructor must move the same fields in
 * the same order: six strings, nine flags in a boolean array, three enum ordinals, the camera id,
 * two floats, an int flag, the user tags and the params Bundle. Free-form options live in params
 * as strings, read by name elsewhere. Two static helpers report the version and build a raw
 * template from a single image without the widget.
 */
package com.zaldedor.fphiwidgetcore;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.zaldedor.sdk.extractor.ExtractionMode;
import com.zaldedor.sdk.extractor.ExtractionOptions;
import com.zaldedor.sdk.extractor.ExtractionResult;
import com.zaldedor.sdk.extractor.Extractor;
import com.zaldedor.sdk.extractor.ExtractorException;
import com.zaldedor.sdk.imaging.ImagingException;

import java.util.ArrayList;

/**
 * Options of one widget run. It travels to the widget activity as a Parcelable; the event listener
 * cannot be parcelled and is kept for the process instead.
 */
public class WidgetConfiguration implements Parcelable {

    /**
     * Reported by getWidgetVersion together with the extractor's version.
     */
    static final String WIDGET_VERSION = "1.0.0";

    /**
     * Static, so it is not parcelled and reaches the configuration rebuilt in the activity; the
     * last listener set holds for the whole process.
     */
    private static IFPhiWidgetEventListener eventListener;

    /**
     * Crop of the returned face image.
     */
    public static class ExtractionConfig {
        /**
         * 1.0 keeps the face rectangle as is; 1.2 grows it by a tenth of its width and height on
         * each side.
         */
        float cropImagePercent = 1.0f;
        /**
         * When true, the crop rectangle is written to the debug log.
         */
        boolean cropImageDebug;

        public void setCropImagePercent(float cropImagePercent) {
            this.cropImagePercent = cropImagePercent;
        }

        public void setCropImageDebug(boolean cropImageDebug) {
            this.cropImageDebug = cropImageDebug;
        }
    }

    String resourcesPath;
    String license;
    boolean debug;
    boolean fullscreen;
    boolean frontFacingPreferred = true;
    String locale;
    WidgetLivenessMode livenessMode = WidgetLivenessMode.LIVENESS_PASSIVE;
    Bundle params = new Bundle();
    boolean logImages = true;
    float jpgQuality = 0.8f;
    boolean stabilizationMode;
    boolean templateRawOptimized;
    boolean tutorial;
    boolean showAfterCapture;
    byte[] userTags;
    boolean qrFlag;
    String qrClassname;
    String viewsContent;
    String translationsContent;
    /**
     * -1 means pick the first camera facing the preferred way.
     */
    int cameraId = -1;
    WidgetOrientation preferredOrientation = WidgetOrientation.PORTRAIT;
    /**
     * MEDIUM collects 5 samples.
     */
    FPhiWidgetExtractionDuration extractionDuration = FPhiWidgetExtractionDuration.MEDIUM;
    ExtractionConfig extractionConfig = new ExtractionConfig();

    public WidgetConfiguration() {
    }

    public static String getWidgetVersion() throws ExtractorException {
        // Extractor.getVersion can throw, hence the throws clause.
        return WIDGET_VERSION + " (extractor " + Extractor.getVersion() + ")";
    }

    /**
     * Extracts the face of a single image and returns its raw template.
     */
    public static byte[] generateTemplateRawFromBitmap(Bitmap image) throws ExtractorException, ImagingException {
        // A new extractor per call, stopped in finally even when extraction throws.
        Extractor extractor = new Extractor();
        ExtractionOptions options = new ExtractionOptions();
        options.setExtractionMode(ExtractionMode.Authenticate);
        // One raw template is asked for; its presence is checked below.
        options.setRawTemplates(1);
        extractor.initStreamExtractionSmart(options);
        ExtractionResult result;
        try {
            // The ARGB_8888 immutable copy gives the extractor that format whatever the input's
            // config.
            result = extractor.extractNextSmart(image.copy(Bitmap.Config.ARGB_8888, false));
        } finally {
            extractor.stopStreamExtraction();
        }
        byte[] templateRaw = result.getTemplateRaw();
        // No template means no face was found, reported as IllegalArgumentException.
        if (templateRaw == null) {
            throw new IllegalArgumentException("No face found in the image.");
        }
        return templateRaw;
    }

    /**
     * One entry per camera, in camera id order: "FRONT" or "BACK".
     */
    public ArrayList<String> getDeviceCameras() {
        ArrayList<String> cameras = new ArrayList<>();
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The index is the camera id, so entry i matches setCameraId(i).
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            // Any camera not facing front counts as BACK.
            cameras.add(info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? "FRONT" : "BACK");
        }
        return cameras;
    }

    public void setResourcesPath(String resourcesPath) { this.resourcesPath = resourcesPath; }
    public String getResourcesPath() { return resourcesPath; }
    public void setLicense(String license) { this.license = license; }
    public void setDebug(boolean debug) { this.debug = debug; }
    public boolean getDebug() { return debug; }
    public void setFullscreen(boolean fullscreen) { this.fullscreen = fullscreen; }
    public boolean getFullscreen() { return fullscreen; }
    public void setFrontFacingCameraAsPreferred() { frontFacingPreferred = true; }
    public void setBackFacingCameraAsPreferred() { frontFacingPreferred = false; }
    public boolean isFrontFacingCameraPreferred() { return frontFacingPreferred; }
    public void setLocale(String locale) { this.locale = locale; }
    public String getLocale() { return locale; }
    public void setLivenessMode(WidgetLivenessMode livenessMode) { this.livenessMode = livenessMode; }
    public WidgetLivenessMode getLivenessMode() { return livenessMode; }
    /**
     * Values are stored as strings; getParam gives null for unset keys, which callers read as the
     * default.
     */
    public void setParam(String key, String value) { params.putString(key, value); }
    public String getParam(String key) { return params.getString(key); }
    public void logImages(boolean logImages) { this.logImages = logImages; }
    public boolean getLogImages() { return logImages; }
    public void setJPGQuality(float jpgQuality) { this.jpgQuality = jpgQuality; }
    public void setStabilizationMode(boolean stabilizationMode) { this.stabilizationMode = stabilizationMode; }
    public boolean getStabilizationMode() { return stabilizationMode; }
    public void setTemplateRawOptimized(boolean templateRawOptimized) { this.templateRawOptimized = templateRawOptimized; }
    public boolean isTemplateRawOptimized() { return templateRawOptimized; }
    public void setTutorialFlag(boolean tutorial) { this.tutorial = tutorial; }
    public boolean getTutorialFlag() { return tutorial; }
    public void setShowAfterCapture(boolean showAfterCapture) { this.showAfterCapture = showAfterCapture; }
    public boolean getShowAfterCapture() { return showAfterCapture; }
    public void setUserTags(byte[] userTags) { this.userTags = userTags; }
    public byte[] getUserTags() { return userTags; }
    public void setQRFlag(boolean qrFlag) { this.qrFlag = qrFlag; }
    public boolean getQRFlag() { return qrFlag; }
    public void setIFPhiWidgetQR_classname(String qrClassname) { this.qrClassname = qrClassname; }
    public String getIFPhiWidgetQR_classname() { return qrClassname; }
    /**
     * Sets the process-wide listener, seen by every configuration instance.
     */
    public void setIFPhiWidgetEventListener(IFPhiWidgetEventListener listener) { eventListener = listener; }
    public IFPhiWidgetEventListener getIFPhiWidgetEventListener() { return eventListener; }
    public ExtractionConfig getExtractionConfig() { return extractionConfig; }
    public void setViewsContent(String viewsContent) { this.viewsContent = viewsContent; }
    public String getViewsContent() { return viewsContent; }
    public void setTranslationsContent(String translationsContent) { this.translationsContent = translationsContent; }
    public String getTranslationsContent() { return translationsContent; }
    public void setCameraId(int cameraId) { this.cameraId = cameraId; }
    public int getCameraId() { return cameraId; }
    public void setPreferredOrientation(WidgetOrientation orientation) { preferredOrientation = orientation; }
    public WidgetOrientation getPreferredOrientation() { return preferredOrientation; }
    public void setExtractionDuration(FPhiWidgetExtractionDuration duration) { extractionDuration = duration; }
    public FPhiWidgetExtractionDuration getExtractionDuration() { return extractionDuration; }

    /**
     * Set through the "VideoFilename" param; recording is off without it.
     */
    public String getVideoFilename() { return params.getString("VideoFilename"); }

    protected WidgetConfiguration(Parcel in) {
        resourcesPath = in.readString();
        license = in.readString();
        locale = in.readString();
        qrClassname = in.readString();
        viewsContent = in.readString();
        translationsContent = in.readString();
        // The nine flags must keep the order written in writeToParcel.
        boolean[] flags = new boolean[9];
        in.readBooleanArray(flags);
        debug = flags[0];
        fullscreen = flags[1];
        frontFacingPreferred = flags[2];
        logImages = flags[3];
        stabilizationMode = flags[4];
        templateRawOptimized = flags[5];
        tutorial = flags[6];
        showAfterCapture = flags[7];
        qrFlag = flags[8];
        // Ordinals index values(), so both sides rely on the enums' declaration order.
        livenessMode = WidgetLivenessMode.values()[in.readInt()];
        preferredOrientation = WidgetOrientation.values()[in.readInt()];
        extractionDuration = FPhiWidgetExtractionDuration.values()[in.readInt()];
        cameraId = in.readInt();
        jpgQuality = in.readFloat();
        // The field initializer has already created extractionConfig, so its fields can be filled
        // here.
        extractionConfig.cropImagePercent = in.readFloat();
        // The crop debug flag travels as 1 or 0.
        extractionConfig.cropImageDebug = in.readInt() == 1;
        // A null array written gives null back.
        userTags = in.createByteArray();
        // This class's loader lets the Bundle unparcel; the read Bundle replaces the default one.
        params = in.readBundle(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(resourcesPath);
        dest.writeString(license);
        dest.writeString(locale);
        dest.writeString(qrClassname);
        dest.writeString(viewsContent);
        dest.writeString(translationsContent);
        // Same order as the flags read in the Parcel constructor.
        dest.writeBooleanArray(new boolean[] {debug, fullscreen, frontFacingPreferred, logImages,
                stabilizationMode, templateRawOptimized, tutorial, showAfterCapture, qrFlag});
        dest.writeInt(livenessMode.ordinal());
        dest.writeInt(preferredOrientation.ordinal());
        dest.writeInt(extractionDuration.ordinal());
        dest.writeInt(cameraId);
        dest.writeFloat(jpgQuality);
        dest.writeFloat(extractionConfig.cropImagePercent);
        dest.writeInt(extractionConfig.cropImageDebug ? 1 : 0);
        dest.writeByteArray(userTags);
        dest.writeBundle(params);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    /**
     * Used by getParcelableExtra to rebuild the configuration in the widget activity.
     */
    public static final Creator<WidgetConfiguration> CREATOR = new Creator<WidgetConfiguration>() {
        @Override
        public WidgetConfiguration createFromParcel(Parcel in) {
            return new WidgetConfiguration(in);
        }

        @Override
        public WidgetConfiguration[] newArray(int size) {
            return new WidgetConfiguration[size];
        }
    };
}
