package com.dynatrace.agent.events

/**
 * A W3C traceparent header: version 00, a 32-hex trace id, a 16-hex parent id and the flags.
 */
internal class TraceparentHeader(val traceId: String, val parentId: String, private val flags: String) {

    override fun toString(): String = "00-$traceId-$parentId-$flags"

    companion object {
        private val FORMAT = Regex("00-([0-9a-f]{32})-([0-9a-f]{16})-([0-9a-f]{2})")

        /**
         * Null when the header is malformed or an id is all zeros.
         */
        fun parse(header: String): TraceparentHeader? {
            val (traceId, parentId, flags) = FORMAT.matchEntire(header.trim())?.destructured ?: return null
            if (traceId.all { it == '0' } || parentId.all { it == '0' }) return null
            return TraceparentHeader(traceId, parentId, flags)
        }
    }
}
