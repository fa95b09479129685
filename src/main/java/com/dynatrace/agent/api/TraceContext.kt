package com.dynatrace.agent.api

/**
 * The traceparent and tracestate request headers of one traced request.
 */
public data class TraceContext(
    val traceparent: String,
    val tracestate: String,
)
