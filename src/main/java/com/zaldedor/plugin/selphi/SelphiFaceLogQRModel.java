/*
 * Process-wide single instance holding the last QR text in LiveData; setCurrentLogJSON posts the
 * raw string unchanged, with no JSON wrapping.
 */
package com.zaldedor.plugin.selphi;

import androidx.lifecycle.MutableLiveData;

/**
 * The last QR text the widget read.
 */
public class SelphiFaceLogQRModel {

    private static final SelphiFaceLogQRModel logModel = new SelphiFaceLogQRModel();

    private final MutableLiveData<String> currentLog = new MutableLiveData<>();

    public static SelphiFaceLogQRModel getLogModel() {
        return logModel;
    }

    public MutableLiveData<String> getCurrentLog() {
        return currentLog;
    }

    public void setCurrentLogJSON(String qrData) {
        // Posts made in quick succession can merge, delivering only the latest text.
        currentLog.postValue(qrData);
    }
}
