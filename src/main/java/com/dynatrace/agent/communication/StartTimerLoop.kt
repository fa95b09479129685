/*
 * Runs the block after each delay until the scope is cancelled, reading scheduler.schedulingTime
 * afresh before every wait.
 */
package com.dynatrace.agent.communication

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.startTimerLoop(
    scheduler: CommunicationContextTaskScheduler,
    block: suspend () -> Unit,
) {
    while (isActive) {
        delay(scheduler.schedulingTime)
        block()
    }
}
