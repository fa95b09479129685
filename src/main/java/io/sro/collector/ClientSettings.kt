package io.sro.collector

import kotlinx.coroutines.delay
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * Where the SDK talks to: the collector server's base URL, the client id and the HTTP client.
 */
class ClientSettings(val baseUrl: String, val appClientId: String) {
    val okHttp: OkHttpClient = OkHttpClient.Builder().dns(FallbackDns()).build()

    /** Runs block up to times times, waiting delayMs after each failure; the last failure is thrown. */
    suspend fun <T> retryWithDelay(times: Int, delayMs: Long, block: suspend () -> T): T {
        repeat(times - 1) {
            try {
                return block()
            } catch (e: Exception) {
                delay(delayMs)
            }
        }
        return block()
    }

    /** Posts one remote log entry; a failed post is dropped. */
    fun postLog(time: Long, level: String, body: String, url: String) {
        val target = url.toHttpUrlOrNull()?.newBuilder()
            ?.addQueryParameter("level", level)
            ?.addQueryParameter("time", time.toString())
            ?.build() ?: return
        val request = Request.Builder().url(target)
            .post(body.toRequestBody("application/json".toMediaType())).build()
        try {
            okHttp.newCall(request).execute().close()
        } catch (e: IOException) {
        }
    }
}
