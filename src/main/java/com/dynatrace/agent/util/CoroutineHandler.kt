/*
 * Runs a task once after a delay in a coroutine launched in the given scope, and returns the Job
 * so the caller can cancel it before the task runs.
 */
package com.dynatrace.agent.util

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal open class CoroutineHandler(private val coroutineScope: CoroutineScope) {
    fun launchWithDelay(delay: Long, task: () -> Unit): Job = coroutineScope.launch {
        if (!isActive) return@launch
        try {
            // If the job is cancelled while waiting, delay throws and the task is skipped.
            delay(delay)
            task()
        } catch (_: CancellationException) {
            // a cancelled job simply ends without running the task
        }
    }
}
