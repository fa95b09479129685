/*
 * Start time plus a duration that defaults to zero.
 */
package com.dynatrace.agent.events.enrichment

import kotlin.time.Duration

data class TimeMetrics(
    val startTime: Long,
    val duration: Duration = Duration.ZERO
)
