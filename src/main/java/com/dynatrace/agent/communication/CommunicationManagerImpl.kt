package com.dynatrace.agent.communication

import kotlin.time.Duration.Companion.seconds

internal val DEFAULT_SCHEDULING_TIME = 120.seconds
/**
 * KiB to bytes multiplier, e.g. 64 KiB × 1024 = 65,536 bytes.
 */
internal const val KIB_TO_BYTES = 1024L
internal const val DATA_VERSION = 1
