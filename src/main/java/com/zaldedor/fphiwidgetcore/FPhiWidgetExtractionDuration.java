package com.zaldedor.fphiwidgetcore;

/**
 * How many valid samples the capture collects before it finishes.
 */
public enum FPhiWidgetExtractionDuration {
    SHORT(3), MEDIUM(5), LONG(8);

    final int samples;

    FPhiWidgetExtractionDuration(int samples) {
        this.samples = samples;
    }
}
