/*
 * Opens the private SharedPreferences file named STORAGE on each invoke, which lets PlainStorage
 * use it as a lazy initializer.
 */
package io.sro.collector.storage

import android.content.Context
import android.content.SharedPreferences

internal class PreferencesProvider(
    private val context: Context
) : () -> SharedPreferences {
    override fun invoke(): SharedPreferences {
        return context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
    }

    private val preferencesName = "STORAGE"
}
