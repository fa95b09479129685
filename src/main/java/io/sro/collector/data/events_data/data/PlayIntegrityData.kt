/*
 * Holds rows of timestamp, context and token values under fixed column names, in the same
 * header-and-rows shape as the other event types.
 */
package io.sro.collector.data.events_data.data

import org.msgpack.core.MessageBufferPacker

data class PlayIntegrityData(
    val headers: List<String> = listOf(
        "timestamp",
        "context",
        "token",
    ),
    var data: List<List<Any>>,
    ) {
    companion object {
        private const val TAG = "PlayIntegrityData"
    }

    fun pack(packer: MessageBufferPacker) {
    }
}
