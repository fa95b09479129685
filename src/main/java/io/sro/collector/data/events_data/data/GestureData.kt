/*
 * Holds gesture samples as one flat list of floats, with column names labelling each sample's
 * fields.
 */
package io.sro.collector.data.events_data.data

import org.msgpack.core.MessageBufferPacker

data class GestureData(
    @JvmField var headers: List<String> = listOf(
        "timestamp",
        "type",
        "view_name",
        "x",
        "y"
    ),
    @JvmField var data: List<Float> = emptyList()
) {
    fun pack(packer: MessageBufferPacker) {
    }
}
