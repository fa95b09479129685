package io.sro.collector.data

/**
 *    Session data: session id, bom and an optional error message
 */

data class Session (
    val sid: String?,
    val bom: String?,
    val errorMessage: String?
)
