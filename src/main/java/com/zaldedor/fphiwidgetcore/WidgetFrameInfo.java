/*
 * Immutable holder of three ints, set once in the constructor and read back through plain getters.
 */
package com.zaldedor.fphiwidgetcore;

/**
 * Camera preview size and rotation, given with every frame.
 */
public class WidgetFrameInfo {

    private final int previewWidth;
    private final int previewHeight;
    /**
     * Rotation is stored exactly as given; this class checks no unit or range for it.
     */
    private final int previewRotation;

    public WidgetFrameInfo(int previewWidth, int previewHeight, int previewRotation) {
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.previewRotation = previewRotation;
    }

    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public int getPreviewRotation() {
        return previewRotation;
    }
}
