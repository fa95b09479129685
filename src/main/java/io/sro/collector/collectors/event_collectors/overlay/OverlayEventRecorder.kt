package io.sro.collector.collectors.event_collectors.overlay

import io.sro.collector.data.events_data.event.OverlayEvent

/**
 * Records each touch reported by [OverlayDetectorView.onOverlayDetected] as an [OverlayEvent]
 * tagged with [overlayLabel], then appends it to [collector]'s event store.
 *
 * @param collector    Parent collector whose [OverlayCollector.events] list receives the event.
 * @param overlayLabel Label stored with every recorded event.
 */
internal class OverlayEventRecorder(
    private val collector: OverlayCollector,
    private val overlayLabel: String
) : (Float, Float, Float, Float, Boolean) -> Unit {

    /**
     * Creates an [OverlayEvent] from the touch-down parameters and appends it to the
     * collector's event list.
     *
     * @param x          Touch X coordinate (truncated to [Int]).
     * @param y          Touch Y coordinate (truncated to [Int]).
     * @param size       Touch area size reported by the touch driver.
     * @param pressure   Touch pressure.
     * @param obscured   `true` if the touch carried [android.view.MotionEvent.FLAG_WINDOW_IS_OBSCURED].
     */
    override fun invoke(x: Float, y: Float, size: Float, pressure: Float, obscured: Boolean) {
        // toInt truncates toward zero, e.g. 12.9 becomes 12. The timestamp is taken when the event
        // is recorded, not from the touch event.
        collector.events.add(
            OverlayEvent(
                System.currentTimeMillis(), obscured, x.toInt(), y.toInt(), size, pressure, overlayLabel
            )
        )
    }
}
