package io.sro.collector.queue

import com.google.gson.Gson
import io.sro.collector.ClientSettings
import io.sro.collector.Collector
import io.sro.collector.ReasonValueMapper
import io.sro.collector.SaveCommLogLambda
import io.sro.collector.SessionResponseHandler
import io.sro.collector.data.CommLog
import io.sro.collector.data.Reason
import io.sro.collector.data.Session
import io.sro.collector.data.UncompressedData
import io.sro.collector.data.Utils
import io.sro.collector.data.events_data.data.DataManagerProvider
import io.sro.collector.data.events_data.data.EventsData
import io.sro.collector.data.events_data.data.TypedEventsData
import io.sro.collector.data.static_data.StaticData
import java.io.IOException
import java.util.zip.Deflater
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.msgpack.core.MessageBufferPacker
import org.msgpack.core.MessagePack

/**
 * Sends a batch in two calls: the metadata as JSON to `api/v1/session`, whose reply names the
 * session, then the events to `api/v1/events?sid=...` as zlib-compressed MessagePack: a map of the
 * event tables, plus "static" and "typed" holding the static data and the other events as JSON.
 * Each outcome is logged for the next batch; a sent one also goes to the comm log.
 */
internal class CommunicationManager(private val controller: Collector, private val api: ClientSettings) {
    private val gson = Gson()
    private val sessionHandler = SessionResponseHandler(controller)
    private var failedAttempts = 0

    suspend fun establishSession(
        staticData: StaticData,
        eventsData: EventsData,
        additionalEventsData: TypedEventsData,
        reasons: Set<Reason>,
        context: String?
    ): Boolean {
        val store = controller.storage.backend
        val tracker = DataManagerProvider.getDataManager(controller.context.context!!)
        var payload = ByteArray(0)
        return try {
            payload = Utils.compressWithZlib(pack(staticData, eventsData, additionalEventsData), Deflater.BEST_COMPRESSION)!!
            val metadata = UncompressedData(
                cid = api.appClientId,
                sid = store.getString("KEY_SID"),
                sdkVersion = SDK_VERSION,
                csid = store.getString("KEY_CSID_N"),
                muid = store.getString("KEY_CSID") ?: "",
                smuid = store.getString("KEY_SMUID") ?: "",
                userId = store.getString("KEY_UID"),
                uidt = store.getLong("KEY_UID_CHANGE"),
                fuid = store.getString("KEY_FUID"),
                reason = reasons.map(ReasonValueMapper).joinToString(","),
                context = context,
                bom = store.getString("KEY_BOM")
            )
            val session = gson.fromJson(post("session", null, gson.toJson(metadata).toRequestBody(JSON)), Session::class.java)
            sessionHandler(session)
            val sid = store.getString("KEY_SID") ?: throw IOException(session.errorMessage ?: "No session")
            post("events", sid, payload.toRequestBody(BINARY))
            tracker.trackCommunicationSuccess(session, reasons, payload)
            failedAttempts = 0
            SaveCommLogLambda(controller.storage, CommLog(System.currentTimeMillis()))(controller.scope)
            true
        } catch (e: IOException) {
            failedAttempts++
            tracker.trackCommunicationFailure(reasons, payload)
            false
        } catch (e: Exception) {
            tracker.trackCommunicationCrash(e, reasons, payload, ++failedAttempts, System.currentTimeMillis())
            false
        }
    }

    private fun pack(staticData: StaticData, eventsData: EventsData, typed: TypedEventsData): ByteArray {
        val tables = listOfNotNull<(MessageBufferPacker) -> Unit>(
            eventsData.touch?.let { it::pack }, eventsData.context?.let { it::pack },
            eventsData.orientation?.let { it::pack }, eventsData.sensors?.let { it::pack },
            eventsData.telephony?.let { it::pack }, eventsData.logs?.let { it::pack }
        )
        val packer = MessagePack.newDefaultBufferPacker()
        packer.packMapHeader(tables.size + 2)
        tables.forEach { it(packer) }
        packer.packString("static").packString(gson.toJson(staticData))
        packer.packString("typed").packString(gson.toJson(typed))
        return packer.toByteArray()
    }

    private fun post(path: String, sid: String?, body: RequestBody): String {
        val url = api.baseUrl.toHttpUrl().newBuilder().addPathSegments("api/v1/$path")
        sid?.let { url.addQueryParameter("sid", it) }
        api.okHttp.newCall(Request.Builder().url(url.build()).post(body).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("Unexpected code $response")
            return response.body?.string() ?: throw IOException("Empty reply")
        }
    }

    companion object {
        private const val SDK_VERSION = "a25112024.2"
        private val JSON = "application/json".toMediaType()
        private val BINARY = "application/octet-stream".toMediaType()
    }
}
