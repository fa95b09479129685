package io.sro.collector.data

/**
 * Every field has a default, so an empty one can be built and filled; deviceSource defaults to "ANDROID".
 */
data class UncompressedData(
    @JvmField var cid: String = "",
    @JvmField var sid: String? = null,
    @JvmField var sdkVersion: String = "",
    @JvmField var csid: String? = null,
    @JvmField var muid: String = "",
    @JvmField var smuid: String = "",
    @JvmField var userId: String? = null,
    @JvmField var uidt: Long = 0L,
    @JvmField var fuid: String? = null,
    @JvmField var reason: String = "",
    @JvmField var context: String? = null,
    @JvmField var bom: String? = null,
    @JvmField var deviceSource: String = "ANDROID"
)
