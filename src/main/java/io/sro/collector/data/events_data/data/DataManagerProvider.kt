/*
 * Lazily creates and caches one DataManager, taking its StorageManager from the value of
 * AppForegroundChecker's lazyHelper on the first request. Later calls ignore the context argument
 * and return the cached instance.
 */
package io.sro.collector.data.events_data.data

import android.content.Context
import io.sro.collector.AppForegroundChecker
import io.sro.collector.storage.StorageManager

object DataManagerProvider {
    private var dataManager: DataManager? = null

    fun getDataManager(context: Context): DataManager {
        if (dataManager == null) {
            val storage = AppForegroundChecker(context).lazyHelper.value as StorageManager
            dataManager = DataManager(storage)
        }

        return dataManager!!
    }
}
