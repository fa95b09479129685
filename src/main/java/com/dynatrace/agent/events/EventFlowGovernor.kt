package com.dynatrace.agent.events

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Runs enqueued suspend bodies one after another by collecting them from a shared flow.
 */
internal class EventFlowGovernor(
    private val flow: MutableSharedFlow<suspend () -> Unit> = MutableSharedFlow(extraBufferCapacity = Int.MAX_VALUE),
    private val scope: CoroutineScope
) {

    /**
     * A single collector runs each body to completion before taking the next, so bodies never
     * overlap.
     */
    init {
        flow.onEach { f -> f() }.launchIn(this.scope)
    }

    /**
     * With the default unbounded buffer, emit does not wait for the running body.
     */
    fun enqueue(body: suspend () -> Unit) {
        this.scope.launch {
            flow.emit(body)
        }
    }
}
