/*
 * Serializes sensor rows into MessagePack under the key "sensors". Each row carries a timestamp,
 * fragment and activity hashes and a Wi-Fi signal strength. pack uses the same layout as the other
 * event types: the headers first, then one array per row, with each value encoded by its runtime
 * type.
 */
package io.sro.collector.data.events_data.data

import io.sro.collector.util.RemoteLogger
import org.msgpack.core.MessageBufferPacker

data class SensorData(
    val headers: List<String> = listOf(
        "timestamp",
        "fragmentHash",
        "activityHash",
        "wifiSignalStrength"
    ),
    var data: List<List<Any>>,
) {
    companion object {
        private const val TAG = "SensorData"
    }

    fun pack(packer: MessageBufferPacker) {
        packer.packString("sensors")
        packer.packMapHeader(2) // Открываем объект "sensors" с двумя полями: headers и data

        packer.packString("headers") // Ключ "headers"
        packer.packArrayHeader(headers.size) // Открываем массив для headers
        headers.forEach { header ->
            packer.packString(header)
        }

        packer.packString("data") // Ключ "data"
        // The outer count is the number of rows, so an empty data list yields an empty array, and
        // the headers are still written before it.
        packer.packArrayHeader(data.size) // Открываем массив для данных
        for (logEntry in data) {
            packer.packArrayHeader(logEntry.size)

            for (value in logEntry) {
                // Numbers keep their type: an Int of -60 is written as a MessagePack integer,
                // while a Boolean would be written as its string.
                when (value) {
                    is String -> packer.packString(value)
                    is Int -> packer.packInt(value)
                    is Long -> packer.packLong(value)
                    is Double -> packer.packDouble(value)
                    is Float -> packer.packFloat(value)
                    else -> {
                        packer.packString(value.toString()) // По умолчанию преобразуем в строку, если тип неизвестен
                        RemoteLogger.sendDebug(TAG, "Unsupported type. Class: ${value::class.java.simpleName}; Value: $value", false)
                    }
                }
            }
        }
    }
}
