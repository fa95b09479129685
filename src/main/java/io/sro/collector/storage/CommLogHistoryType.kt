/*
 * Captures the generic CopyOnWriteArrayList<CommLog> type so Gson can rebuild the list.
 */
package io.sro.collector.storage

import com.google.gson.reflect.TypeToken
import io.sro.collector.data.CommLog
import java.util.concurrent.CopyOnWriteArrayList

internal class CommLogHistoryType :
    TypeToken<CopyOnWriteArrayList<CommLog>>()
