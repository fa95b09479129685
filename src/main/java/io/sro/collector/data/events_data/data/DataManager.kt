/*
 * Collects diagnostic log events about backend communication in memory. Each track method builds
 * JSON text by string templating from the reasons, the payload size, the stored session id and the
 * stored communication time. It wraps that text in a LogEvent stamped with the current time and
 * appends it to a private list. Callers read a copy of the list with getLogDataList and empty it
 * with clear.
 */
package io.sro.collector.data.events_data.data

import io.sro.collector.data.Reason
import io.sro.collector.data.Session
import io.sro.collector.data.events_data.event.CallMode
import io.sro.collector.data.events_data.event.LogEvent
import io.sro.collector.storage.StorageManager
import org.json.JSONObject
import kotlin.math.min

class DataManager(
    private val storage: StorageManager
) {
    var currentCallMode: CallMode? = CallMode.MODE_NORMAL

    private val logDataList = mutableListOf<LogEvent>()

    /**
     * Returns a snapshot copy, so later additions or a clear call do not change a list a caller
     * already holds.
     */
    fun getLogDataList(): List<LogEvent> {
        return logDataList.toList()
    }

    private fun addToLogDataList(event: LogEvent) {
        logDataList.add(event)
    }

    fun clear() {
        logDataList.clear()
    }

    fun trackCommunicationCrash(
        exception: Exception,
        reason: Set<Reason>,
        data: ByteArray,
        attempt: Int,
        communicationTime: Long,
    ) {
        // The sid default is read from the storage backend under KEY_SID each time an instance is
        // built, so it holds the id stored when the crash is tracked.
        data class CrashData(
            val reason: List<String>,
            val data_length: Int,
            val exception_message: String?,
            val amountOfFailedAttempts: Int,
            val communicationTime: String,
            val sid: String? = storage.backend.getString("KEY_SID")
        )

        // Each reason value is wrapped in double quotes so the joined list reads as a JSON array;
        // values x and y become ["x","y"].
        val reasons = reason.map { item ->
            "\"${item.value}\""
        }

        // The message is cut to at most 5000 characters, and min keeps substring in range, so a
        // 120-character message is kept whole; a null message stays null.
        val data = CrashData(
            exception_message = exception.message?.let { it.substring(0, min(5000, it.length)) },
            amountOfFailedAttempts = attempt,
            reason = reasons,
            data_length = data.size,
            communicationTime = storage.getCommunicationTime().toString()
        )

        // toString runs before quote, so a null message is written as the quoted string "null"
        // rather than JSON null.
        val content = """
            {
                "reason": [${data.reason.joinToString(",")}],
                "data_length": ${data.data_length},
                "exception_message": ${JSONObject.quote(data.exception_message.toString())},
                "amount of failed communication": ${data.amountOfFailedAttempts},
                "communicationTime": "${data.communicationTime}",
                "sid": "${data.sid}"
            }
        """.trimIndent()

        val timestamp = System.currentTimeMillis()
        // Crash reports use level 3, while failures and successes below use level 1.
        val logEvent = LogEvent(
            timestamp,
            level = 3,
            "crash report",
            content
        )

        addToLogDataList(logEvent)
    }

    fun trackCommunicationFailure(
        reason: Set<Reason>,
        data: ByteArray,
    ) {

        // Same fields as the crash record without the exception and attempt count; sid again
        // defaults to the KEY_SID value read at construction.
        data class CommunicationData(
            val reason: List<String>,
            val data_length: Int,
            val sid: String? = storage.backend.getString("KEY_SID"),
            val communicationTime: String
        )

        val reasons = reason.map { item ->
            "\"${item.value}\""
        }

        val data = CommunicationData(
            reason = reasons,
            data_length = data.size,
            communicationTime = storage.getCommunicationTime().toString()
        )

        val content = """
            {
                "reason": [${data.reason.joinToString(",")}],
                "data_length": ${data.data_length},
                "sid": "${data.sid}",
                "communicationTime": "${data.communicationTime}"
            }
        """.trimIndent()

        val timestamp = System.currentTimeMillis()
        val logEvent = LogEvent(
            timestamp,
            level = 1,
            "communication failed",
            content
        )

        addToLogDataList(logEvent)
    }

    fun trackCommunicationSuccess(
        result: Session,
        reason: Set<Reason>,
        data: ByteArray,
    ) {

        data class CommunicationData(
            val reason: List<String>,
            val data_length: Int,
            val response: String?,
            val sid: String? = storage.backend.getString("KEY_SID"),
            val communicationTime: String
        )

        val reasons = reason.map { item ->
            "\"${item.value}\""
        }

        // if errorMessage is longer than 500 characters, store only the first 500
        val data = CommunicationData(
            response = result.errorMessage?.let { it.substring(0, min(500, it.length)) },
            reason = reasons,
            data_length = data.size,
            communicationTime = storage.getCommunicationTime().toString()
        )

        // As in the crash report, a null errorMessage is written as the quoted string "null".
        val content = """
            {
                "reason": [${data.reason.joinToString(",")}],
                "data_length": ${data.data_length},
                "response": ${JSONObject.quote(data.response.toString())},
                "sid": "${data.sid}",
                "communicationTime": "${data.communicationTime}"
            }
        """.trimIndent()

        val timestamp = System.currentTimeMillis()
        val logEvent = LogEvent(
            timestamp,
            level = 1,
            "communication established",
            content
        )

        addToLogDataList(logEvent)
    }

}
