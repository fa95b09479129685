/*
 * Writes log calls to Logcat when enabled and, under remote-config switches, posts them as JSON to
 * a configured endpoint. Each send method hashes its caller's site into a log id and skips ids
 * listed under "lid54". It also needs its level's flag and the caller's send argument, then fills
 * in the identifiers held here. Posting runs on an IO coroutine through the settings object, so
 * each call returns before the request is made.
 */
package io.sro.collector.util

import android.util.Log
import io.sro.collector.ClientSettings
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

object RemoteLogger {
    @JvmField var enabled = false
    @JvmField var logger: ClientSettings? = null
    @JvmField var remoteConfig: Map<String, Any> = emptyMap()
    @JvmField var endpoint: String? = null
    @JvmField var muid: String? = null
    @JvmField var smuid: String? = null
    @JvmField var sid: String? = null
    @JvmField val scope = CoroutineScope(Dispatchers.IO)

    fun sendDebug(tag: String, message: String, send: Boolean) {
        if (enabled) Log.d(tag, message)
        val url = endpoint
            // The log id is the bucket of the caller's file:line, so a call site keeps the same id
            // and can be muted by listing it in "lid54".
            val lid = CallerSite.callerHash()
        // Debug posting stays off unless "cdl2" is present and true; a missing or non-Boolean
        // value counts as false.
        if (url != null &&
            (remoteConfig["lid54"] as? List<Int>)?.contains(lid) != true &&
            remoteConfig["cdl2"] as? Boolean ?: false &&
            send
        ) {
            var msg = message
            // Caps the message at 1000 characters before URL encoding, so the encoded text can
            // still be longer.
            if (msg.length > 1000) msg = msg.take(1000)


            val req = """
            {
                "tag": "$tag",
                "message": "${URLEncoder.encode(msg, Charsets.UTF_8.name())}",
                "origin": "ANDROID_SDK",
                "logid": "${lid}",
                "muid": ${muid?.let { "\"$it\"" } ?: "\"\""},
                "smuid": ${smuid?.let { "\"$it\"" } ?: "\"\""},
                "sid": ${sid?.let { "\"$it\"" } ?: "\"\""}
            }
        """.trimIndent()
            // The url captured above is what gets posted to, so a later change to endpoint does
            // not redirect this request; with no logger set nothing is sent.
            scope.launch { logger?.postLog(System.currentTimeMillis(), "debug", req, url) }
        }
    }

    fun sendInfo(tag: String, message: String, send: Boolean) {
        if (enabled) Log.i(tag, message)
        val url = endpoint
        val lid = CallerSite.callerHash()
        if (url != null &&
            (remoteConfig["lid54"] as? List<Int>)?.contains(lid) != true &&
            remoteConfig["cil2"] as? Boolean ?: false &&
            send
        ) {
            val req = """
            {
                "tag": "$tag",
                "message": "$message",
                "origin": "ANDROID_SDK",
                "logid": "${lid}",
                "muid": ${muid?.let { "\"$it\"" } ?: "\"\""},
                "smuid": ${smuid?.let { "\"$it\"" } ?: "\"\""},
                "sid": ${sid?.let { "\"$it\"" } ?: "\"\""}
            }
        """.trimIndent()
            scope.launch { logger?.postLog(System.currentTimeMillis(), "info", req, url) }
        }
    }

    @JvmStatic
    fun sendError(tag: String, message: String, throwable: Throwable? = null, send: Boolean = false) {
        if (enabled) Log.e(tag, message, throwable)
        val url = endpoint
        val lid = CallerSite.callerHash()
        // Unlike debug and info, errors post when "cel1" is absent, and muted ids are matched as
        // strings in "lid54".
        if (url != null &&
            (remoteConfig["lid54"] as? List<String>)?.contains(lid.toString()) != true &&
            remoteConfig["cel1"] as? Boolean ?: true &&
            send
        ) {
            val req = """
            {
                "tag": "$tag",
                "message": "$message",
                "origin": "ANDROID_SDK",
                "logid": "${lid}",
                "muid": ${muid?.let { "\"$it\"" } ?: "\"\""},
                "smuid": ${smuid?.let { "\"$it\"" } ?: "\"\""},
                "sid": ${sid?.let { "\"$it\"" } ?: "\"\""},
                "error": ${throwable?.let { JSONObject.quote(it.message.toString()) } ?: "\"\""}
            }
        """.trimIndent()
            scope.launch { logger?.postLog(System.currentTimeMillis(), "error", req, url) }
        }
    }
}
