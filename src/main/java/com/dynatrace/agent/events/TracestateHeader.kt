package com.dynatrace.agent.events

internal object TracestateHeader {
    private const val KEY = "agent"
    private const val MAX_ENTRIES = 32
    private val ENTRY = Regex("[a-z0-9][a-z0-9_*/@-]{0,255}=[^,=]{1,256}")

    /**
     * Puts this agent's entry, holding the parent id, in front of the given entries (replacing an
     * earlier one of its own). Null when a given entry is malformed.
     */
    fun calculateTracestateHeader(tracestate: String?, parentId: String): String? {
        val entries = tracestate.orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
        if (entries.any { !ENTRY.matches(it) }) return null
        return (listOf("$KEY=$parentId") + entries.filterNot { it.startsWith("$KEY=") })
            .take(MAX_ENTRIES)
            .joinToString(",")
    }
}
