package io.sro.collector.collectors

import io.sro.collector.data.events_data.data.EventsData
import io.sro.collector.data.events_data.data.TypedEventsData
import io.sro.collector.data.static_data.StaticData

/**
 * One batch: the device state, the event tables that pack themselves, and the other events as lists.
 */
internal class SendData(
    val staticData: StaticData,
    val eventsData: EventsData,
    val additionalEventsData: TypedEventsData
)
