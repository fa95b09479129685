package io.sro.collector.data

/**
 *    Holds the remote configuration values and an optional error message
 */

data class Configuration (
    val configurations: Map<String,Any>?,
    val errorMessage: String?
)
