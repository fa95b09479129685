/*
 * Keeps one remote configuration in memory and refreshes it on demand. loadConfiguration holds a
 * mutex for its whole run, so concurrent callers wait, and the cache is read and written only
 * inside the lock. A fetch runs when forced or when nothing is cached. The request names the
 * client id, the device model and the cached "cv" value, and a parsed reply replaces the cache
 * unless it marks itself unchanged. A failed fetch is logged or swallowed, so the caller still
 * gets a configuration back.
 */
package io.sro.collector

import android.os.Build
import io.sro.collector.JsonUtils.getStringOrNull
import io.sro.collector.JsonUtils.jsonObjectToMap
import io.sro.collector.data.Configuration
import io.sro.collector.util.RemoteLogger
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Request
import org.json.JSONObject
import java.io.IOException

/**
 * Handles loading and caching of remote configuration settings.
 *
 * The configuration is fetched through [ClientSettings.retryWithDelay]; when nothing
 * could be loaded and nothing is cached, the configuration kept from the last start is returned,
 * else built-in defaults.
 */
class ConfigurationManager(private val api: ClientSettings, private val kept: Map<String, Any>) {
    /**
     * Null until a fetched reply is accepted; written only while the mutex is held.
     */
    private var configuration: Configuration? = null
    private val mutex = Mutex()

    suspend fun loadConfiguration(forceRefresh: Boolean): Configuration {
        mutex.withLock {
            val current = configuration
            if (forceRefresh || current == null) {
                try {
                    // Sent back as the "cv" query parameter; omitted when nothing is cached or the
                    // value is not a String.
                    val cv = current?.configurations?.get("cv") as? String
                    // Whatever escapes the retry helper lands in the outer catch, so the previous
                    // cache survives a failed refresh.
                    val config = api.retryWithDelay(3, 1000) {
                        val builder = api.baseUrl.toHttpUrl().newBuilder()
                            .addPathSegment("api")
                            .addPathSegment("v1")
                            .addPathSegment("configuration")
                            .addQueryParameter("cid", api.appClientId)
                            .addQueryParameter("model", Build.MODEL)
                            .addQueryParameter("deviceSource", "ANDROID")
                            .addQueryParameter("version", "a25112024.2")
                        if (cv != null) builder.addQueryParameter("cv", cv)
                        val url = builder.toString()
                        RemoteLogger.sendDebug("NetworkClient", url, false)

                        val request = Request.Builder().url(url).build()
                        // use closes the response on every path; a non-success status throws
                        // IOException, which fails this attempt.
                        api.okHttp.newCall(request).execute().use { response ->
                            if (!response.isSuccessful) throw IOException("Unexpected code $response")
                            val bodyString = response.body?.string()
                            RemoteLogger.sendDebug("NetworkClient", "Received configuration response: $bodyString", true)
                            try {
                                val parsed = bodyString?.let { body ->
                                    val json = JSONObject(body)
                                    // A missing, null or non-object "configurations" entry becomes
                                    // a null map instead of an error, so a reply carrying only
                                    // errorMessage still parses.
                                    val configurationsJson = try {
                                        if (!json.isNull("configurations")) json.getJSONObject("configurations") else null
                                    } catch (e: Throwable) {
                                        null
                                    }
                                    val conf = configurationsJson?.jsonObjectToMap()
                                    // An empty errorMessage is stored as null, the same as a
                                    // missing one.
                                    Configuration(conf, json.getStringOrNull("errorMessage")?.ifEmpty { null })
                                }
                                // parsed is null only when the response had no body; that case is
                                // turned into an IOException.
                                if (parsed == null) {
                                    RemoteLogger.sendError("NetworkClient", "Error at get configuration", null, true)
                                    throw IOException("Failed to parse configuration")
                                }
                                RemoteLogger.sendDebug("NetworkClient", "Successfully retrieved configurations from server $parsed", true)
                                return@use parsed
                            } catch (e: Throwable) {
                                RemoteLogger.sendError("NetworkClient", "Error at get configuration", e, true)
                                throw e
                            }
                        }
                    }

                    // A reply whose "c" is "nc" leaves the cache untouched; any other reply
                    // replaces it, even one with a null map. E.g. with {cv=7} cached and a reply
                    // of {c=nc}, the call returns the cached {cv=7}. A missing timestamp is only
                    // logged.
                    if (config.configurations?.get("c") != "nc") {
                        if (config.configurations?.get("timestamp") == null) {
                            RemoteLogger.sendError("ConfigurationManager", "No timestamp in received configuration", null, true)
                        }
                        configuration = config
                    } else {
                        RemoteLogger.sendDebug("ConfigurationManager", "No need to update configuration.", true)
                    }
                } catch (e: Exception) {
                    // Ignore errors and use whatever configuration we already have
                }
            }

            // Prefers a newly stored configuration, then the one cached before this call, then the
            // one kept from the last start. Defaults, with no error message, are used only if none
            // exists.
            return configuration ?: current ?: Configuration(kept.ifEmpty { defaults }, null)
        }
    }

    companion object {
        /**
         * Built-in entries, returned only when nothing is cached, no fetch was accepted and the
         * kept map is empty.
         */
        private val defaults = mapOf(
            "ctz32" to false,
            "contexts" to arrayOf("LOGIN", "ADD_PAYEE", "CHANGE_DETAILS", "TRANSFER_MONEY", "ENROLL"),
            "cte42" to false,
            "cpi21" to false,
            "cgre41" to false,
            "cwi71" to false,
            "cla81" to false,
            "cln77" to false,
            "cm91" to false,
            "cai45" to false,
            "c123" to false,
            "c151" to false,
            "c1554" to false,
            "c1556" to false,
            "c423" to false,
            "c521" to false,
            "c94" to 11000.0,
            "cd941" to 5000.0,
            "d5" to 10.0,
            "c1" to false,
            "c2" to false,
            "d6" to 20000.0,
            "s1" to false,
            "s2" to false,
            "a1" to false,
            "ims1" to 1000.0,
            "imer" to 1000.0,
            "d431" to 60,
            "ci234" to true,
            "cs42" to false,
            "cs4es" to false,
            "cs4ur" to "https://dashboard-api.dev.example",
            "cie99" to false,
            "mn23" to false,
            "scos12" to false,
            "cdl2" to false,
            "cil2" to false,
            "cel1" to false,
            "csinc2" to false,
            "ir23" to 5.0f
        )
    }
}
