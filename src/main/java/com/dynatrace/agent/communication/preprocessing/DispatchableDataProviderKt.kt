/*
 * Shared constants: a row count of 1000 and a nine-minute Duration.
 */
package com.dynatrace.agent.communication.preprocessing

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal const val LIMIT_ROWS = 1000
internal val RETENTION_TIME: Duration = 9.toDuration(DurationUnit.MINUTES)
