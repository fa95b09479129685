package io.sro.collector.collectors.event_collectors

import io.sro.collector.data.events_data.event.ContextEvent
import java.util.concurrent.CopyOnWriteArrayList

/** Records each context (screen) name with the time it was entered. */
internal class ContextCollector : BaseCollector() {
    val events = CopyOnWriteArrayList<ContextEvent>()

    fun record(name: String) {
        events.add(ContextEvent(System.currentTimeMillis(), name))
    }
}
