/*
 * Adds a typed reader over the remote configuration map that turns any stored value into a Double,
 * with a fallback.
 */
@file:JvmName("ConfigurationKt")

package io.sro.collector.data

import io.sro.collector.util.RemoteLogger

/**
 * Parses toString(), so 3 gives 3.0 and "2.5" gives 2.5. A missing key returns defaultValue, and
 * "abc" is logged and then returns defaultValue.
 */
fun Map<String, Any>.getDouble(key: String, defaultValue: Double): Double {
    return try {
        val obj = get(key)
        if (obj != null) {
            val str = obj.toString()
            str.toDouble()
        } else {
            defaultValue
        }
    } catch (e: Exception) {
        RemoteLogger.sendInfo("Configuration", "Error at $key", false)
        defaultValue
    }
}
