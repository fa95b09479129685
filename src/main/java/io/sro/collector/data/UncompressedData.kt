package io.sro.collector.data

/**
 * Fields without defaults must be supplied; deviceSource defaults to "ANDROID".
 */
data class UncompressedData(
    val cid: String,
    val sid: String?,
    val sdkVersion: String,
    val csid: String?,
    val muid: String,
    val smuid: String,
    val userId: String?,
    val uidt: Long,
    val fuid: String?,
    val reason: String,
    val context: String?,
    val bom: String?,
    val deviceSource: String = "ANDROID"
)
