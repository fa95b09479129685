/*
 * Serializes touch samples to MessagePack as a key "touch" followed by a two-entry map of eleven
 * header names and the row table. The output fits as one key-value pair inside a map the caller
 * has opened.
 */
package io.sro.collector.data.events_data.data

import io.sro.collector.util.RemoteLogger
import org.msgpack.core.MessageBufferPacker

data class TouchData(
    val headers: List<String> = listOf(
        "timestamp",
        "x",
        "y",
        "ah",
        "fh",
        "diff_x",
        "diff_y",
        "size",
        "pressure",
        "actionMasked",
        "actionIndex"
    ),
    var data: List<List<Any>>
) {
    companion object {
        private const val TAG = "TouchData"
    }

    /**
     * Emits headers before data, matching the declared map size of 2. Cells are written as String,
     * Int, Long, Double or Float; any other type falls through to text.
     */
    fun pack(packer: MessageBufferPacker) = with(packer) {
        packString("touch")
        packMapHeader(2)
        packString("headers")
        packArrayHeader(headers.size)
        headers.forEach { packString(it) }
        packString("data")
        packArrayHeader(data.size)
        // Row width comes from each row, so a row of, say, 9 cells gets a 9-element array even
        // though there are 11 headers.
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
                        // Writing toString keeps the element count matching the array header; the
                        // debug call records the unexpected class.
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
