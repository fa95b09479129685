/*
 * Serializes call-mode samples to MessagePack as a key "telephony" followed by a two-entry map of
 * header names and row table, so the output fits as one key-value pair of a map the caller has
 * opened.
 */
package io.sro.collector.data.events_data.data

import io.sro.collector.util.RemoteLogger
import org.msgpack.core.MessageBufferPacker

data class TelephonyData(
    val headers: List<String> = listOf("timestamp", "callMode"),
    var data: List<List<Any>>
) {
    companion object {
        private const val TAG = "TelephonyData"
    }

    /**
     * Writes headers and data in that order, matching the map header count of 2; adding a third
     * entry would require raising that count.
     */
    fun pack(packer: MessageBufferPacker) = with(packer) {
        packString("telephony")
        packMapHeader(2)
        packString("headers")
        packArrayHeader(headers.size)
        headers.forEach { packString(it) }
        packString("data")
        // Each row gets its own array header sized by the row itself, not by headers, so
        // mismatched rows are written unchanged.
        packArrayHeader(data.size)
        data.forEach { row ->
            packArrayHeader(row.size)
            row.forEach {
                when (it) {
                    is String -> packString(it)
                    is Int -> packInt(it)
                    is Long -> packLong(it)
                    is Double -> packDouble(it)
                    is Float -> packFloat(it)
                    else -> {
                        // Unhandled cell types are written as text to keep the row length equal to
                        // its array header.
                        packString(it.toString())
                        RemoteLogger.sendDebug(
                            TAG,
                            "Unsupported type. Class: ${it::class.java.simpleName}; Value: $it",
                            false
                        )
                    }
                }
            }
        }
    }
}
