/*
 * Serializes device orientation rows into MessagePack under the key "orientation". Each row holds
 * a timestamp, three angles in degrees and three acceleration components. pack writes a two-entry
 * map: the column names, then the rows, with each value encoded by its runtime type.
 */
package io.sro.collector.data.events_data.data

import io.sro.collector.util.RemoteLogger
import org.msgpack.core.MessageBufferPacker

data class OrientationData(
    val headers: List<String> = listOf(
        "timestamp",
        "azimuthDegrees",
        "pitchDegrees",
        "rollDegrees",
        "accelerationX",
        "accelerationY",
        "accelerationZ",
    ),
    var data: List<List<Any>>
) {
    companion object {
        private const val TAG = "OrientationData"
    }

    fun pack(packer: MessageBufferPacker) {
        packer.packString("orientation")
        // Exactly two entries follow, headers then data, so writing a third key without raising
        // this count would corrupt the stream.
        packer.packMapHeader(2) // Открываем объект "orientation" с двумя полями: headers и data

        // Упаковываем заголовки
        packer.packString("headers")
        packer.packArrayHeader(headers.size)
        headers.forEach { header ->
            packer.packString(header)
        }

        // Упаковываем данные
        packer.packString("data") // Ключ "data"
        packer.packArrayHeader(data.size) // Открываем массив
        for (logEntry in data) {
            // Each row's own length is written, so a row shorter or longer than the seven headers
            // is encoded without complaint.
            packer.packArrayHeader(logEntry.size)

            for (value in logEntry) {
                when (value) {
                    is String -> packer.packString(value)
                    is Int -> packer.packInt(value)
                    is Long -> packer.packLong(value)
                    is Double -> packer.packDouble(value)
                    is Float -> packer.packFloat(value)
                    else -> {
                        packer.packString(value.toString()) // По умолчанию преобразуем в строку, если тип неизвестен
                        // One debug report is sent for each unsupported value, so a row with three
                        // such values sends three reports.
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
}
