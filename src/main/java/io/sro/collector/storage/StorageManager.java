/*
 * Keeps data in a key-value backend chosen once at construction. It reads back the stored comm log
 * history from JSON and a stored communication time.
 */
package io.sro.collector.storage;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import io.sro.collector.data.CommLog;
import io.sro.collector.encryption.AesGcmCipher;
import io.sro.collector.util.RemoteLogger;

import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class StorageManager {

    public static StorageManager instance;

    public final MutableLiveData<List<CommLog>> liveData;
    public KeyValueStore backend;
    public final Context context;
    public boolean encryptionEnabled;

    public StorageManager(Context context, boolean encryptionEnabled) {
        this.context = context;
        this.encryptionEnabled = encryptionEnabled;
        // Secure storage is used only when encryption was requested and the AES-GCM cipher reports
        // itself available; otherwise plain storage is used.
        this.backend = this.encryptionEnabled && AesGcmCipher.isAvailable() ? new SecureStorage(this.context) : new PlainStorage(this.context);
        this.liveData = new MutableLiveData<>();
    }


    public final CopyOnWriteArrayList<CommLog> loadCommLog() {
        CopyOnWriteArrayList<CommLog> commLogHistory = null;
        String serialized = this.backend.getString("CommsHistory");
        try {
            Gson gson = new Gson();

            Type type = new CommLogHistoryType().getType();
            commLogHistory = (CopyOnWriteArrayList<CommLog>) gson
                    .fromJson(serialized, type);
            return commLogHistory;
        } catch (Exception e) {
            RemoteLogger.sendError("Storage", "Failed to parse comms log from storage", e, true);
            this.backend.putString("CommsHistory", null);
        }
        return null;
    }

    public final Long getCommunicationTime() {
        // Checking for the key first means a missing time comes back as null rather than as a
        // value read by getLong.
        if (this.backend.containsKey("CommunicationTime")) {
            return this.backend.getLong("CommunicationTime");
        }
        return null;
    }

}
