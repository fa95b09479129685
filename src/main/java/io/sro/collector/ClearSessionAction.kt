/*
 * Callback for the events queue's end call: starts a new session, clears the started flag, then
 * logs.
 */
package io.sro.collector

import io.sro.collector.util.RemoteLogger

class ClearSessionAction(private val controller: Collector): () -> Unit {
    override fun invoke() {

        controller.startNewSession()
        controller.started = false
        RemoteLogger.sendInfo("Collector", "Clearing session info when sending termination data", true)
    }
}
