/*
 * Wraps one NV21 camera frame for an extractor. The constructor fixes the rotation from the
 * preview angle and the current display rotation; the extractor then reads the bytes, format, size
 * and rotation, and its result is stored back. clearImage releases the pixel buffer, after which
 * getBitmap returns null while the result stays. getBitmap converts the frame to ARGB in Java and
 * rotates it by the same angle.
 */
package com.zaldedor.fphiwidgetcore;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.Surface;
import android.view.WindowManager;

import com.zaldedor.sdk.extractor.ExtractionResult;
import com.zaldedor.sdk.imaging.ImageFormat;

/**
 * One camera frame (NV21) handed to the extractor, with the rotation that makes it upright and,
 * once extracted, its result. The preview time is not kept.
 */
public class ExtractParams {

    /**
     * Not final, so clearImage can drop it; it must hold width*height luma bytes followed by
     * width*height/2 interleaved chroma bytes.
     */
    private byte[] imageData;
    private final int extractRotation;
    private final int width;
    private final int height;
    private ExtractionResult extractionResult;

    public ExtractParams(Context context, byte[] imageData, long previewTime, int previewRotation, int width, int height) {
        this.imageData = imageData;
        this.width = width;
        this.height = height;
        // Read once here, so turning the display later does not change extractRotation.
        int displayRotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        int displayDegrees = displayRotation == Surface.ROTATION_90 ? 90
                : displayRotation == Surface.ROTATION_180 ? 180
                : displayRotation == Surface.ROTATION_270 ? 270 : 0;
        // Adding 360 keeps the value non-negative before %: preview 90 with display 270 gives
        // (90-270+360)%360 = 180, and preview 270 with display 0 gives 270.
        this.extractRotation = (previewRotation - displayDegrees + 360) % 360;
    }

    public byte[] getExtractImageData() {
        return imageData;
    }

    public ImageFormat getFormat() {
        return ImageFormat.YUV_NV21;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getExtractRotation() {
        return extractRotation;
    }

    public ExtractionResult getExtractionResult() {
        return extractionResult;
    }

    public void setExtractionResult(ExtractionResult extractionResult) {
        this.extractionResult = extractionResult;
    }

    /**
     * Drops the frame, keeping the extraction result.
     */
    void clearImage() {
        // Dropping the reference lets the buffer be collected once nothing else holds it.
        imageData = null;
    }

    /**
     * The frame as an upright ARGB bitmap, or null once the frame was dropped.
     */
    Bitmap getBitmap() {
        if (imageData == null) {
            return null;
        }
        // One int per pixel, so a 1280x720 frame needs about 3.7 MB here before the bitmap itself.
        int[] colors = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int luma = imageData[y * width + x] & 0xff;
                // NV21 keeps one chroma pair per 2x2 block after the Y plane: row y>>1 of the
                // chroma plane, column x rounded down to even. With width 4 and height 2, pixel
                // (3,1) gives 8 + 0*4 + 2 = 10.
                int uv = width * height + (y >> 1) * width + (x & ~1);
                // V comes before U in NV21, so v is at uv and u at uv+1; both are centred by
                // subtracting 128.
                int v = (imageData[uv] & 0xff) - 128;
                int u = (imageData[uv + 1] & 0xff) - 128;
                // These are BT.601 full-range YUV-to-RGB coefficients.
                int r = clamp(luma + 1.402f * v);
                int g = clamp(luma - 0.344f * u - 0.714f * v);
                int b = clamp(luma + 1.772f * u);
                // Opaque alpha in the top byte, then red, green and blue.
                colors[y * width + x] = 0xff000000 | r << 16 | g << 8 | b;
            }
        }
        Bitmap frame = Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888);
        if (extractRotation == 0) {
            return frame;
        }
        Matrix matrix = new Matrix();
        // A positive angle turns clockwise on screen, the same direction the extractor is told to
        // rotate.
        matrix.postRotate(extractRotation);
        // Filtered resampling; for 90 or 270 degrees the result is height wide and width high.
        return Bitmap.createBitmap(frame, 0, 0, width, height, matrix, true);
    }

    private static int clamp(float value) {
        // The cast truncates toward zero before clamping: 255.9 gives 255, and -3.2 becomes -3 and
        // then 0.
        return Math.max(0, Math.min(255, (int) value));
    }
}
