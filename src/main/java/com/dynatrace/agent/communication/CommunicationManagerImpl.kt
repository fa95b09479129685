/*
 * Runs a periodic upload loop on the IO dispatcher. On each tick, if the stored server state is
 * ENABLED, every batch from the data provider is turned into a request and POSTed with OkHttp. The
 * batch's events are removed from the store once the server answers successfully. Each batch's
 * outcome is reported to the retry manager for its endpoint. A server id read from a successful
 * response's JSON is kept in a volatile field and added as the srvid query parameter on later
 * requests.
 */
package com.dynatrace.agent.communication

import com.dynatrace.agent.communication.api.AgentState
import com.dynatrace.agent.communication.network.datasource.DataRequest
import com.dynatrace.agent.communication.preprocessing.DispatchableDataProvider
import com.dynatrace.agent.communication.preprocessing.ToDataRequestMapper
import com.dynatrace.agent.storage.db.EventRecordStore
import com.dynatrace.agent.storage.preference.ServerConfigurationDataSource
import com.dynatrace.android.agent.util.Utility
import java.io.IOException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

internal val DEFAULT_SCHEDULING_TIME = 120.seconds
internal const val KIB_TO_BYTES = 1024L
/**
 * Sent as the version query parameter on each request.
 */
internal const val DATA_VERSION = 1

/**
 * The communication loop: every scheduling interval it sends the stored events, one request per
 * batch, and deletes what the server accepted.
 */
internal class CommunicationManagerImpl(
    private val store: EventRecordStore,
    private val dataProvider: DispatchableDataProvider,
    private val requestMapper: ToDataRequestMapper,
    private val retryManager: RetryManager,
    private val serverConfigurationDataSource: ServerConfigurationDataSource,
    private val httpClient: OkHttpClient,
    private val scheduler: CommunicationContextTaskScheduler,
) {
    /**
     * The id the server named in its last answer.
     */
    @Volatile
    private var serverId: Int? = null

    /**
     * The loop waits one scheduling interval before its first send, and cancelling the returned
     * Job or its scope ends the loop.
     */
    fun start(scope: CoroutineScope): Job = scope.launch(Dispatchers.IO) {
        startTimerLoop(scheduler) { sendStoredData() }
    }

    fun sendStoredData() {
        val serverData = serverConfigurationDataSource.serverData
        // Any state other than ENABLED skips the whole round and leaves the stored events for a
        // later tick.
        if (serverData.state != AgentState.ENABLED) return
        for (batch in dataProvider.provide()) {
            val sent = try {
                // Only IOException is caught here, so one failing batch still lets the remaining
                // batches be sent, while any other exception ends the round.
                send(requestMapper.from(batch, serverData, serverId))
            } catch (e: IOException) {
                Utility.devLog("dtxCommunication", "sending to ${batch.endPoint.url} failed: $e")
                false
            }
            retryManager.onResult(batch.endPoint, sent)
            // Events are deleted only after a successful response, so a rejected batch stays in
            // the store and is offered again on a later tick.
            if (sent) store.delete(batch.data)
        }
    }

    private fun send(request: DataRequest): Boolean {
        // a malformed endpoint fails like an unreachable one, so the other endpoints are still sent
        val url = (request.endPoint.url.toHttpUrlOrNull() ?: throw IOException("malformed endpoint URL")).newBuilder()
            .addQueryParameter("app", request.endPoint.applicationId)
            .addQueryParameter("version", DATA_VERSION.toString())
            .addQueryParameter("priority", request.priority.toString())
            .addQueryParameter("retry", request.retryInfo.toString())
            .apply { request.serverId?.let { addQueryParameter("srvid", it.toString()) } }
            .build()
        val call = httpClient.newCall(Request.Builder().url(url).post(request.data.toRequestBody()).build())
        return call.execute().use { response ->
            if (response.isSuccessful) {
                val answer = response.body?.string().orEmpty()
                // A body without a parseable integer serverId keeps the previous id instead of
                // clearing it.
                serverId = runCatching { JSONObject(answer).getInt("serverId") }.getOrDefault(serverId)
            }
            response.isSuccessful
        }
    }
}
