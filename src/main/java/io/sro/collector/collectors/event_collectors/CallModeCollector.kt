/*
 * Records call-mode transitions as timestamped telephony events, skipping repeats of the last
 * recorded mode, and passes each new mode to the activity's data manager while an activity is
 * still held.
 */
package io.sro.collector.collectors.event_collectors

import android.app.Activity
import io.sro.collector.data.events_data.data.DataManagerProvider
import io.sro.collector.data.events_data.event.CallMode
import io.sro.collector.data.events_data.event.TelephonyEvent
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

internal class CallModeCollector : BaseCollector() {

    val callEvents = CopyOnWriteArrayList<TelephonyEvent>()
    var pending = true
    var extras: Map<String, Any?>? = null
    var activityRef: WeakReference<Activity>? = null

    fun onCallModeChanged(mode: CallMode) {
        val last = callEvents.lastOrNull()
        // The first call always records; after that, only a mode that differs from the last
        // event's mode is added.
        if (last == null || last.callMode != mode.value) {
            pending = true
            callEvents.add(TelephonyEvent(currentTime = System.currentTimeMillis(), callMode = mode.value))
            // If the activity was never set or has been collected, the event is still stored but
            // the data manager is not updated.
            activityRef?.get()?.let {
                DataManagerProvider.getDataManager(it).currentCallMode = mode
            }
        }
    }
}
