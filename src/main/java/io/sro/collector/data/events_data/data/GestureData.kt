package io.sro.collector.data.events_data.data

import org.msgpack.core.MessageBufferPacker

/**
 * Headers name five columns, while data is a flat list of Float values.
 */
data class GestureData(
    val headers: List<String> = listOf(
        "timestamp",
        "type",
        "view_name",
        "x",
        "y"
    ),
    var data: List<Float>
) {
    fun pack(packer: MessageBufferPacker) {
    }
}
