/*
 * Process-wide single instance whose LiveData carries the latest log event as a JSON string.
 * postValue lets any thread set it, while observers receive it later on the main thread.
 */
package com.zaldedor.plugin.selphi;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The last widget log event, as JSON with its time, type and info.
 */
public class SelphiFaceLogModel {

    private static final SelphiFaceLogModel logModel = new SelphiFaceLogModel();

    private final MutableLiveData<String> currentLog = new MutableLiveData<>();

    public static SelphiFaceLogModel getLogModel() {
        return logModel;
    }

    public MutableLiveData<String> getCurrentLog() {
        return currentLog;
    }

    public void setCurrentLogJSON(String time, String type, String info) {
        try {
            // Gives text like {"time":…,"type":…,"info":…}; if several posts arrive before the
            // main thread runs, observers see only the last.
            currentLog.postValue(new JSONObject().put("time", time).put("type", type).put("info", info).toString());
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
