/*
 * Applies a session returned by the server to local storage and collector state. A response
 * without a sid is ignored; otherwise bom is stored when present. When the sid differs from the
 * stored KEY_SID, the handler records a new start time and the sid, copies ids into RemoteLogger,
 * clears collected events, pushes a new-sid context and notifies the session listener.
 */
package io.sro.collector

import io.sro.collector.data.Reason
import io.sro.collector.data.Session
import io.sro.collector.data.Utils
import io.sro.collector.util.RemoteLogger

class SessionResponseHandler(private val controller: Collector): (Session) -> Unit {
    override fun invoke(session: Session) {

        val sid = session.sid
        val bom = session.bom

        val conf = controller.getConfigurations()

        session.let {
            // True whenever any sid was stored before this response; it is read before KEY_SID is
            // overwritten below.
            val isTerminated = controller.storage.backend.getString("KEY_SID") != null
            // Also true when nothing is stored yet: stored null and sid "a" give isRevived true
            // but isTerminated false.
            val isRevived: Boolean = controller.storage.backend.getString("KEY_SID") != sid

            if (sid == null) {
                RemoteLogger.sendInfo("Collector", "Empty sid in response, ignoring.", true)
                return
            }

            bom?.let { controller.storage.backend.putString("KEY_BOM", bom) }
            // KEY_CSID is written only when absent, so the first sid received keeps that slot.
            controller.storage.backend.getString("KEY_CSID") ?: controller.storage.backend.putString(
                "KEY_CSID", sid)

            if (isRevived) {
                controller.storage.backend.putLong("SessionStartingTime", System.currentTimeMillis())
                    ?: controller.storage.backend.removeValue("SessionStartingTime")

                controller.storage.backend.putString("KEY_SID", sid)
                RemoteLogger.sid = sid
                RemoteLogger.muid = controller.storage.backend.getString("KEY_CSID")

                controller.generalCollector.clearAll()
                val newSidContext = "${Reason.NEW_SID.value}_${controller.activity?.javaClass?.simpleName}"
                controller.eventsQueue.setContext(newSidContext)
                controller.generalCollector.recordContext(newSidContext)

                if (conf.isNotEmpty() && conf["c151"] == true) {
                    controller.generalCollector.eventCollectors.telephonyCollector.run {
                        onCallModeChanged(Utils.getCallModeFromAudioManager(controller.context.context!!))
                    }
                }

                RemoteLogger.sendInfo(
                    "Collector",
                    "Revived a new session from server asking for clear the data ${controller.context.context?.javaClass?.simpleName}",
                    true
                )
                controller.onSessionUpdate?.invoke(sid)
            }

            // Queued only when an existing, different sid is replaced and isdons18 is enabled; a
            // first session never queues it.
            if (isTerminated && isRevived && conf.isNotEmpty() && conf["isdons18"] == true) {
                controller.eventsQueue.enqueueReason(Reason.NEW_SID)
            }
        }
            ?: RemoteLogger.sendError("Collector", "Error at Corvane.collect, sessionProcessor.sendData returned null", null, true)
    }
}
