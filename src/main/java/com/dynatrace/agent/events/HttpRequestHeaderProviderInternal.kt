package com.dynatrace.agent.events

import com.dynatrace.agent.api.TraceContext
import com.dynatrace.agent.util.HexGenerator
import com.dynatrace.android.agent.util.Utility

/**
 * Provides means for generating the `traceparent` and `tracestate` request headers.
 * */
internal object HttpRequestHeaderProviderInternal {
    private const val TAG = "dtxWebRequestHeader"

    /**
     * Generates traceparent request header out of the provided traceId, spanId.
     * */
    fun combineTraceparentHeader(
        traceId: String,
        spanId: String,
    ): String =
        "00-$traceId-$spanId-01"
            .also { Utility.devLog(TAG, "Traceparent header is generated $it") }

    /**
     * Generates new [TraceContext] with given [traceparent] and [tracestate] values
     * or automatically generates new ones, returning `null` in case of failure
     * with generation.
     * */
    fun generateTraceContext(
        traceparent: String? = null,
        tracestate: String? = null,
    ): TraceContext? {
        // A supplied traceparent goes through the same parsing as a generated one, so malformed
        // caller input yields null instead of being passed on unchecked.
        val generatedTraceparent = TraceparentHeader.parse(traceparent ?: generateTraceparentHeader())

        if (generatedTraceparent == null) {
            Utility.devLog(TAG, "Traceparent header is invalid, returning null context")
            return null
        }

        // The tracestate is built from the parsed traceparent's parent id, so both headers refer
        // to the same span.
        val generatedTracestate = TracestateHeader.calculateTracestateHeader(tracestate, generatedTraceparent.parentId)

        // A failure at either step returns null, so a context never carries only one header.
        if (generatedTracestate == null) {
            Utility.devLog(TAG, "Tracestate header cannot be generated, returning null context")
            return null
        }

        return TraceContext(
            generatedTraceparent.toString(),
            generatedTracestate,
        )
    }

    /**
     * Generates new traceparent header, combining trace id and span id together.
     * */
    private fun generateTraceparentHeader(): String =
        combineTraceparentHeader(
            traceId = HexGenerator.generateRandomHex(16),
            spanId = HexGenerator.generateRandomHex(8),
        )
}
