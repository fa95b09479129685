package io.sro.collector.collectors.event_collectors.overlay

import android.content.Context
import android.view.MotionEvent
import android.view.View
import io.sro.collector.util.RemoteLogger
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A view that inspects every touch passing through [onFilterTouchEventForSecurity] for
 * [MotionEvent.FLAG_WINDOW_IS_OBSCURED] and reports it through [onOverlayDetected].
 */
internal class OverlayDetectorView(context: Context) : View(context, null, 0) {

    /**
     * Callback invoked on [MotionEvent.ACTION_DOWN].
     *
     * Parameters: x (Float), y (Float), size (Float), pressure (Float), obscured (Boolean).
     */
    var onOverlayDetected: ((Float, Float, Float, Float, Boolean) -> Unit)? = null

    /**
     * Only acts on [MotionEvent.ACTION_DOWN]. [MotionEvent.FLAG_WINDOW_IS_OBSCURED] is set by the
     * framework when this window is covered by another window.
     *
     * @return Always `false`, so this view never handles the touch itself.
     */
    override fun onFilterTouchEventForSecurity(event: MotionEvent?): Boolean {
        // A null event is ignored. Only the first pointer going down matches ACTION_DOWN, so later
        // pointers are not reported.
        if (event?.action == MotionEvent.ACTION_DOWN) {
            val isObscured = (event.flags and MotionEvent.FLAG_WINDOW_IS_OBSCURED) != 0
            RemoteLogger.sendDebug("OverlayDetectorView", "Touch detected and obscured ${isObscured}", false)
            onOverlayDetected?.invoke(
                event.x , event.y, BigDecimal(event.size.toDouble()).setScale(4, RoundingMode.DOWN).toFloat(), BigDecimal(event.pressure.toDouble()).setScale(4,
                    RoundingMode.DOWN).toFloat(), isObscured)

        }
        // The default security check is never called, so an obscured touch is reported rather than
        // being filtered by filterTouchesWhenObscured.
        return false
    }
}
