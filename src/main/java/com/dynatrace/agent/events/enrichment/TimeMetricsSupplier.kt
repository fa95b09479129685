/*
 * Turns TimeMetrics into start_time and duration attributes, the duration cut to whole
 * milliseconds, e.g. 1500.7 ms gives 1500.
 */
package com.dynatrace.agent.events.enrichment

class TimeMetricsSupplier(
    val metrics: TimeMetrics
) : AttributeSupplier {

    override fun supply(): List<EnrichmentAttribute> = buildList {
        with(metrics) {
            addAttribute("start_time", startTime)
            addAttribute("duration", duration.inWholeMilliseconds)
        }
    }
}
