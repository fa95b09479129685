/*
 * Holds max and min Z readings with their timestamps as labelled rows.
 */
package io.sro.collector.data.events_data.data

data class TouchVibrationData(
    val headers: List<String> = listOf("maxTimestamp", "maxZ", "minTimestamp", "minZ"),
    var data: List<List<Any>>
)
