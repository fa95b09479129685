package com.zaldedor.fphiwidgetcore;

import android.content.Context;

/**
 * Glare check over the first frames of a capture: the share of saturated luma samples. A capture
 * whose score passes the limit has its frames counted as invalid.
 */
public class GlareCheck {

    private static final int FRAMES = 10;
    private static final int SATURATED = 250;
    private static final float LIMIT = 0.25f;

    private final int width;
    private final int height;
    private int frames;
    private float score;

    public GlareCheck(Context context, int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Samples up to maxSamples luma values of an NV21 frame; counted frames bring the check
     * towards its end.
     */
    public void addFrame(byte[] frame, int maxSamples, boolean counted) {
        int step = Math.max(1, width * height / maxSamples);
        int saturated = 0;
        int samples = 0;
        for (int i = 0; i < width * height; i += step) {
            samples++;
            if ((frame[i] & 0xff) >= SATURATED) {
                saturated++;
            }
        }
        score = Math.max(score, saturated / (float) samples);
        if (counted) {
            frames++;
        }
    }

    public boolean isComplete() {
        return frames >= FRAMES;
    }

    public float getScore() {
        return score;
    }

    public static boolean exceedsLimit(float score) {
        return score > LIMIT;
    }

    public String summary() {
        return "glare:" + score + ";frames:" + frames;
    }
}
