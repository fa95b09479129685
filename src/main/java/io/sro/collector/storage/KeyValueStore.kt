package io.sro.collector.storage

/**
 * The SDK's persistent key-value store: PlainStorage, or SecureStorage when encryption is on.
 */
interface KeyValueStore {
    fun isFirstLaunch(): Boolean
    fun setFirstLaunch(value: Boolean)
    fun putString(key: String, value: String?)
    fun getString(key: String): String?
    fun putLong(key: String, value: Long)
    fun getLong(key: String): Long
    fun removeValue(key: String)
    fun containsKey(key: String): Boolean

    /** A session is open while the server's sid is stored; starting a new session removes it. */
    fun isSessionActive(): Boolean = getString("KEY_SID") != null
}
