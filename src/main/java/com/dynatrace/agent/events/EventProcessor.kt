package com.dynatrace.agent.events

import com.dynatrace.agent.EventJsonPreparer
import com.dynatrace.agent.common.time.TimeProvider
import com.dynatrace.agent.events.enrichment.ViewContextSupplier
import com.dynatrace.agent.events.enrichment.hasInvalidNumber
import com.dynatrace.agent.events.enrichment.putAllAttributesOf
import com.dynatrace.agent.storage.db.EndPointInfo
import com.dynatrace.agent.storage.db.EventRecordStore
import com.dynatrace.agent.view.NavigationTracker
import com.dynatrace.agent.view.ViewContext
import org.json.JSONObject

/**
 * Turns built event content into event JSON and stores it for the communication loop, one event
 * after another. An event handed in while a navigation is active carries its view.
 */
internal class EventProcessor(
    private val governor: EventFlowGovernor,
    private val store: EventRecordStore,
    private val timeProvider: TimeProvider,
    private val endPoint: EndPointInfo,
    private val navigationTracker: NavigationTracker,
) {
    fun process(content: EventContent, isPriorityData: Boolean = false) {
        // the view is the one active when the event is handed in, not when its turn comes
        val view = navigationTracker.getActiveNavigation()?.let { ViewContext(it.instanceId, it.sourceName, it.sourceNameDetected) }
        governor.enqueue {
            val event = JSONObject().apply {
                putAllAttributesOf(content.agentProperties)
                putAllAttributesOf(content.customProperties)
                view?.let { ViewContextSupplier(it).supply().forEach { (key, value) -> put(key, value) } }
            }
            // a negative duration given by the caller is not sent
            val duration = if (event.hasInvalidNumber("duration")) 0L else event.optLong("duration")
            val startTime = timeProvider.millisSinceEpoch()
            EventJsonPreparer.completeWithTimingAndApiReportedFlag(
                event, startTime, duration, event.optBoolean("characteristics.is_api_reported"),
            )
            store.insert(endPoint, event, startTime, isPriorityData)
        }
    }
}
