package io.sro.collector.collectors.event_collectors

import io.sro.collector.data.events_data.event.FailedLoginAttemptEvent
import java.util.concurrent.CopyOnWriteArrayList

/** Failed logins reported by the host; dirty while some are not sent yet. */
internal class FailedLoginCollector : BaseCollector() {
    val events = CopyOnWriteArrayList<FailedLoginAttemptEvent>()
    var dirty = false
}
