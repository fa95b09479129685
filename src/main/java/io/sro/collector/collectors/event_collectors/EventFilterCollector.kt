/*
 * Keeps a lowercased set of strings read from the config, plus an optional events data reference.
 */
package io.sro.collector.collectors.event_collectors

import io.sro.collector.data.events_data.data.EventsData

class EventFilterCollector() {

    var ecpValues: Set<String> = emptySet()
    var eventsData: EventsData? = null

    fun loadEcpValues(config: Map<String, Any?>) {
        // A missing key gives an empty set, and items are lowercased so duplicates that differ
        // only in case collapse.
        ecpValues = (config["ecp41"] as List<*>?)?.map { it.toString().lowercase() }?.toSet() ?: emptySet()
    }
}
