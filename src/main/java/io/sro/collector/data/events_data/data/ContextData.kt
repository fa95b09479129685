/*
 * Writes a table of context records into a MessagePack packer as a named packet: the string
 * "context", then a two-entry map holding the header names and the rows. Each row becomes an array
 * whose cells are encoded by their runtime type. A cell of any other type is written as its
 * toString text and reported through the remote debug logger, so one odd value never stops the
 * packet.
 */
package io.sro.collector.data.events_data.data

import io.sro.collector.util.RemoteLogger
import org.msgpack.core.MessageBufferPacker

data class ContextData(
    val headers: List<String> = listOf(
        "timestamp",
        "name"
    ),
    var data: List<List<Any>>,
) {
    fun pack(packer: MessageBufferPacker) {
        packer.packString("context") // Name of data packet

        // Two entries, matching the "headers" and "data" keys written below; adding a key means
        // raising this count.
        packer.packMapHeader(2)

        packer.packString("headers")
        packer.packArrayHeader(headers.size)
        headers.forEach { value ->
            packer.packString(value)
        }

        packer.packString("data")
        packer.packArrayHeader(data.size)

        data.forEach { record ->
            packer.packArrayHeader(record.size)
            record.forEach { value ->
                when (value) {
                    is String -> packer.packString(value as String)

                    is Int -> packer.packInt(value as Int)

                    is Long -> packer.packLong(value as Long)

                    is Double -> packer.packDouble(value as Double)

                    is Float -> packer.packFloat(value as Float)

                    else -> {
                        packer.packString(value.toString())
                        RemoteLogger.sendDebug(
                            TAG,
                            "Unsupported type. Class: ${value::class.java.simpleName}; Value: $value",
                            false
                        )
                    }
                }
            }

        }
    }

    companion object {
        private const val TAG = "ContextData"
    }
}
