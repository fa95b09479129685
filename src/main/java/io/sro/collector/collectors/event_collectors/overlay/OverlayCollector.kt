package io.sro.collector.collectors.event_collectors.overlay

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import io.sro.collector.collectors.event_collectors.BaseCollector
import io.sro.collector.data.events_data.event.OverlayEvent
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Lays a transparent [OverlayDetectorView] over the activity's window, so each touch tells whether
 * another window covered it.
 */
internal class OverlayCollector : BaseCollector() {
    val events = CopyOnWriteArrayList<OverlayEvent>()
    var container: ViewGroup? = null
    var view: View? = null

    fun attach(activity: Activity) {
        container?.removeView(view)
        val root = activity.window.decorView as ViewGroup
        val detector = OverlayDetectorView(activity)
        detector.onOverlayDetected = OverlayEventRecorder(this, activity.javaClass.simpleName)
        root.addView(detector, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        container = root
        view = detector
    }
}
