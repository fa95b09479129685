/*
 * Serializes log rows into MessagePack under the key "logs" as a map of column names and rows of
 * mixed values. pack writes the key, then the headers array, then one array per row, encoding each
 * value by its runtime type.
 */
package io.sro.collector.data.events_data.data

import io.sro.collector.util.RemoteLogger
import org.msgpack.core.MessageBufferPacker

data class LogData(
    val headers: List<String> = listOf(
        "timestamp",
        "level",
        "msg",
        "meta_data"
    ),
    var data: List<List<Any>>
) {
    companion object {
        private const val TAG = "LogData"
    }

    /**
     * The key string and the map after it form one key-value pair, so the caller's enclosing map
     * header must count this entry.
     */
    fun pack(packer: MessageBufferPacker) {
        packer.packString("logs")
        packer.packMapHeader(2) // Открываем объект "logs" с двумя полями: headers и data

        // Упаковываем заголовки
        packer.packString("headers")
        packer.packArrayHeader(headers.size)
        headers.forEach { header ->
            packer.packString(header)
        }

        // Упаковываем данные
        packer.packString("data") // Ключ "data"
        packer.packArrayHeader(data.size) // Открываем массив
        for (logEntry in data){
            packer.packArrayHeader(logEntry.size)

            for (value in logEntry){
                // Any type other than the five listed, such as Boolean or Short, falls to the else
                // branch, so a Boolean true is written as the string "true".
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
