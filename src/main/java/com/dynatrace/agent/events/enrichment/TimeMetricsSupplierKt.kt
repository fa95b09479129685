@file:JvmName("TimeMetricsSupplierKt")

package com.dynatrace.agent.events.enrichment

import org.json.JSONObject

/**
 * True if the key is present and its value is not a non-negative Long or Int.
 */
fun JSONObject.hasInvalidNumber(key: String): Boolean =
    has(key) && when (val value = this[key]) {
        is Long -> value < 0
        is Int -> value < 0
        else -> true
    }
