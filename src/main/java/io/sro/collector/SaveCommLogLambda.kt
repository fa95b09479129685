/*
 * Appends one CommLog to the stored history, then trims it to entries from the last 24 hours,
 * sorted by CommLogTimeComparator and capped at 1000; both stages are written under "CommsHistory"
 * and posted to liveData.
 */
package io.sro.collector

import com.google.gson.Gson
import io.sro.collector.data.CommLog
import io.sro.collector.storage.CommLogTimeComparator
import io.sro.collector.storage.StorageManager
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A lambda that saves commLogs.
 */
class SaveCommLogLambda(val service: StorageManager, val log: CommLog) {
    suspend operator fun invoke(scope: CoroutineScope) {
        var all = service.loadCommLog() ?: CopyOnWriteArrayList()
        all.add(log)
        service.backend.putString("CommsHistory", Gson().toJson(all))
        service.liveData.postValue(all)

        val now = System.currentTimeMillis()
        // A null result from this reload skips trimming and leaves the appended list stored.
        val filtered = service.loadCommLog()
            ?.filter { now - it.time < 24 * 60 * 60 * 1000 }
            ?.sortedWith(CommLogTimeComparator())
        if (filtered != null) {
            // E.g. 1200 recent entries keep the first 1000 in comparator order.
            val final = if (filtered.count() > 1000) {
                filtered.subList(0, 1000)
            } else {
                filtered
            }
            all = CopyOnWriteArrayList(final)
            service.backend.putString("CommsHistory", Gson().toJson(all))
            service.liveData.postValue(all)
        }
    }
}
