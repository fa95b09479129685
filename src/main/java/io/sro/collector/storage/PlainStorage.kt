/*
 * Keeps key-value data unencrypted in the SharedPreferences that PreferencesProvider opens on
 * first access. Every write goes through apply(), so it is written to disk asynchronously.
 */
package io.sro.collector.storage

import android.content.Context

internal class PlainStorage(context: Context) : KeyValueStore {
    /**
     * lazy accepts PreferencesProvider directly as its initializer, since the class is a () ->
     * SharedPreferences.
     */
    private val preferences by lazy(PreferencesProvider(context))

    override fun isFirstLaunch(): Boolean =
        preferences.getBoolean("IsFirstLaunch", true)

    override fun setFirstLaunch(value: Boolean) {
        preferences.edit().putBoolean("IsFirstLaunch", value).apply()
    }

    override fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    override fun getString(key: String): String? {
        val string = preferences.getString(key, null)
        return string
    }

    override fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).apply()
    }

    /**
     * Absent keys read as 0; containsKey tells them apart from a stored 0.
     */
    override fun getLong(key: String): Long {
        return preferences.getLong(key, 0)
    }

    override fun removeValue(key: String) {
        preferences.edit().remove(key).apply()
    }

    override fun containsKey(key: String): Boolean {
        return preferences.contains(key)
    }
}
