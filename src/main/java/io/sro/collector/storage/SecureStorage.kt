/*
 * Keeps key-value data in the private SECURE_STORAGE preferences file and encrypts strings with
 * AesGcmCipher. Each string key gets a companion boolean flag recording whether the stored text is
 * ciphertext, and getString reads that flag to decide whether to decrypt. Longs and the
 * first-launch flag are stored unencrypted.
 */
package io.sro.collector.storage

import android.content.Context
import android.content.SharedPreferences
import io.sro.collector.encryption.AesGcmCipher
import io.sro.collector.encryption.Encryptor
import io.sro.collector.util.RemoteLogger

internal class SecureStorage(context: Context) : KeyValueStore {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("SECURE_STORAGE", Context.MODE_PRIVATE)
    private val encryptor = Encryptor()

    override fun isFirstLaunch(): Boolean =
        preferences.getBoolean("IsFirstLaunch", true)

    override fun setFirstLaunch(value: Boolean) {
        preferences.edit().putBoolean("IsFirstLaunch", value).apply()
    }

    override fun putString(key: String, value: String?) {
        var processed = value

        val encrypted = if (processed != null) {
            // If encryption throws, the plaintext is stored and the flag is written false, so
            // later reads return it as-is.
            try {
                processed = AesGcmCipher.encrypt(processed)
                true
            } catch (e: Throwable) {
                RemoteLogger.sendError(
                    "SecureStorage",
                    "Failed to encrypt data for $key, storing as-is",
                    e,
                    true
                )
                false
            }
        } else {
            // A null value makes putString remove the key, and the flag is set to false.
            false
        }

        // A companion "<key>_ENCRYPTED" flag records whether the stored value is ciphertext.
        preferences.edit().putString(key, processed)
            .putBoolean("${key}_ENCRYPTED", encrypted).apply()
    }

    override fun getString(key: String): String? {
        val value = preferences.getString(key, null) ?: return null
        val isEncrypted = preferences.getBoolean("${key}_ENCRYPTED", false)

        if (isEncrypted) {
            return try {
                AesGcmCipher.decrypt(value)
            } catch (e: Throwable) {
                RemoteLogger.sendError(
                    "SecureStorage",
                    "Failed to decrypt data for $key, removing",
                    e,
                    true
                )
                // The value and its flag are removed together, so the next read finds no key and
                // returns null rather than failing to decrypt again.
                preferences.edit().remove(key).remove("${key}_ENCRYPTED").apply()
                null
            }
        }

        // Reached only when the flag is false or missing, which includes values kept in plaintext
        // after an encryption failure.
        RemoteLogger.sendDebug("SecureStorage", "Value for $key is non-encrypted", false)
        return value
    }

    override fun putLong(key: String, value: Long) {

        preferences.edit().putLong(key, value).apply()
    }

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
