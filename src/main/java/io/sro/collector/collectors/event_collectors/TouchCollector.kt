/*
 * Captures touches on an activity by putting a touch listener on the window's decor view and on
 * every EditText and Button found by walking the view tree. Each touch becomes a TouchEvent
 * holding truncated coordinates, screen offsets, size, pressure, action data and short hashes of
 * the activity and top fragment class names. Events go into a list capped at 5000 entries.
 * attachToActivity must run first, because recordTouch drops every touch while no activity is set.
 */
package io.sro.collector.collectors.event_collectors

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.google.common.hash.Hashing
import io.sro.collector.data.events_data.event.TouchEvent
import io.sro.collector.util.RemoteLogger
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs

internal class TouchCollector : BaseCollector() {

    /**
     * Weak keys let views that are gone be collected without being removed here.
     */
    val touchListeners: MutableMap<View, View.OnTouchListener> = WeakHashMap()
    val touchEvents = CopyOnWriteArrayList<TouchEvent>()
    var activity: Activity? = null
    var dirty = true

    fun attachToActivity(activity: Activity) {
        this.activity = activity


        val decorView = activity.window.decorView

        decorView.setOnTouchListener { view, event ->
            onDecorTouch(view, event)
        }

        val contentView = activity.findViewById<ViewGroup>(android.R.id.content)

        // Throws if the content view is missing; taking its root lets the scan cover the whole
        // window hierarchy, not just the content area.
        val rootView = contentView!!.rootView as ViewGroup

        registerViewListeners(rootView)

    }

    private fun onDecorTouch(view: View, event: MotionEvent): Boolean {
        recordTouch(event)
        // Returning true consumes the touch at the decor view, unlike the per-view listener.
        return true
    }


    /**
     * Depth-first scan that runs once; views added to the hierarchy later get no listener.
     */
    private fun registerViewListeners(parent: ViewGroup) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)

            when (child) {
                is EditText, is Button -> attachListener(child)
            }

            if (child is ViewGroup) {
                registerViewListeners(child)
            }
        }
    }

    private fun attachListener(view: View) {
        val listener = View.OnTouchListener { v, event -> onViewTouch(v, event) }
        // This replaces any touch listener the view already had.
        view.setOnTouchListener(listener)
        touchListeners[view] = listener
    }

    private fun onViewTouch(view: View, event: MotionEvent): Boolean {
        recordTouch(event)
        // return false so other handlers also receive the event
        return false

    }

    private fun recordTouch(event: MotionEvent) {
        // Touches that arrive before attachToActivity are ignored.
        val act = activity ?: run {
            return
        }

        try {
            // If sending the debug log throws, the touch is dropped after the error is reported.
            RemoteLogger.sendDebug("Touch", "New touch arrived", false)
        } catch (e: Exception){
            RemoteLogger.sendError("Touch", "error at touch event collection", e, true)
            return
        }

        try {
            // The last fragment in the support manager's list counts as the current one; a plain
            // Activity or an empty list gives null, which later becomes "unknown".
            val currentFragment =
                if (activity is FragmentActivity) {
                    (activity as FragmentActivity).supportFragmentManager.fragments.lastOrNull()
                } else {
                    null
                }

            val act = act.javaClass.simpleName
            val lastFragment = currentFragment?.javaClass?.simpleName ?: "unknown"
            val timestamp = System.currentTimeMillis()
            // RoundingMode.DOWN truncates toward zero to one decimal, e.g. 123.47 becomes 123.4.
            val x = BigDecimal(event.x.toDouble()).setScale(1, RoundingMode.DOWN).toFloat()  // x of UI at time of touch

            val y = BigDecimal(event.y.toDouble()).setScale(1, RoundingMode.DOWN).toFloat()  // y of UI at time of touch


            // The 32-bit murmur3 hash of the activity name is reduced mod 10000 when the event is
            // built, e.g. 123456 gives 3456.
            val actHash = abs(Hashing.murmur3_32_fixed().hashString(act, Charsets.UTF_8).asInt())
            val lastFragmentHash =
                if (lastFragment != "unknown") {
                    // Same reduction for the fragment name; 0 stands for no fragment found.
                    abs(Hashing.murmur3_32_fixed().hashString(lastFragment, Charsets.UTF_8).asInt()) % 10000
                } else {
                    0
                }
            // rawX minus x is the distance from the screen origin to the touched view's origin,
            // e.g. rawX 300 and x 20 give 280.
            val x_offset = (event.rawX - event.x)
            val y_offset = (event.rawY - event.y)


            // Truncated to four decimals, e.g. 0.123456 becomes 0.1234.
            val touchSize = BigDecimal(event.size.toDouble()).setScale(4, RoundingMode.DOWN).toFloat()
            val pressure = BigDecimal(event.pressure.toDouble()).setScale(4, RoundingMode.DOWN).toFloat()
            val actionMasked = event.actionMasked
            val actionIndex = event.actionIndex

            val touchEvent = TouchEvent( timestamp, x, y, actHash % 10000, lastFragmentHash, x_offset, y_offset, touchSize, pressure, actionMasked, actionIndex)

            // Drops the oldest event once 5000 are held, so the list never grows past that size.
            if (touchEvents.size >= 5000) {
                touchEvents.removeAt(0)
            }
            dirty = true
            touchEvents.add(touchEvent)
        } catch (e: Exception){
            RemoteLogger.sendError("Touch", "error at touch event collection", e, true)
        }
    }
}
