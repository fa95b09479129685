package com.dynatrace.agent.communication

import com.dynatrace.agent.storage.db.EndPointInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * Counts the failed attempts in a row per endpoint; a success resets the count.
 */
internal class RetryManager {
    private val failures = ConcurrentHashMap<EndPointInfo, Int>()

    fun get(endPoint: EndPointInfo): Int = failures[endPoint] ?: 0

    fun onResult(endPoint: EndPointInfo, success: Boolean) {
        if (success) failures.remove(endPoint) else failures.merge(endPoint, 1, Int::plus)
    }
}
