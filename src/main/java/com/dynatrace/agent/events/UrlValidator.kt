package com.dynatrace.agent.events

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

internal object UrlValidator {
    /**
     * True when the text is no well-formed http or https URL.
     */
    fun isInvalidUrl(url: String): Boolean = url.toHttpUrlOrNull() == null
}
