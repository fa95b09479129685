/*
 * Holds rows of values under two column names, context and uniqueEvents.
 */
package io.sro.collector.data.events_data.data

data class OrientationStatsData(
    val headers: List<String> = listOf(
        "context",
        "uniqueEvents"
    ),
    var data: List<List<Any>>
    )
