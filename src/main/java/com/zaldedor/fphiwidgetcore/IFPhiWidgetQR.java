package com.zaldedor.fphiwidgetcore;

/**
 * Decides whether a QR text read by the widget is accepted.
 */
public interface IFPhiWidgetQR {
    boolean isValidQR(String stamp);
}
