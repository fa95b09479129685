package com.dynatrace.agent.communication

import kotlin.time.Duration

/**
 * How long the communication loop waits between two rounds.
 */
internal class CommunicationContextTaskScheduler(var schedulingTime: Duration = DEFAULT_SCHEDULING_TIME)
