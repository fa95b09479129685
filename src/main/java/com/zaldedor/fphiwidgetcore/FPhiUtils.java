/*
 * Float helpers for animation: linear interpolation, clamping to [0, 1] and smoothstep easing,
 * e.g. easingSmoothStep(0.5) = 0.25 * (3 - 1) = 0.5.
 */
package com.zaldedor.fphiwidgetcore;

public class FPhiUtils {

    public static float LERP(float from, float to, float fraction) {
        return from + (to - from) * fraction;
    }

    public static float CLAMP01(float value) {
        return Math.max(0.0f, Math.min(1.0f, value));
    }

    public static float easingSmoothStep(float value) {
        float t = CLAMP01(value);
        return t * t * (3 - 2 * t);
    }
}
