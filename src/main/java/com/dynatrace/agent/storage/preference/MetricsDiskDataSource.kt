package com.dynatrace.agent.storage.preference

import android.content.SharedPreferences

/**
 * Keeps the latest device metrics in the agent's preferences.
 */
class MetricsDiskDataSource(private val preferences: SharedPreferences) {
    var orientation: Int
        get() = preferences.getInt("orientation", -1)
        set(value) = preferences.edit().putInt("orientation", value).apply()
}
