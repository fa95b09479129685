/*
 * Reached when a timed state runs out. It logs a Timeout event and records the timeout with the
 * wall-clock time, both tagged with the state that timed out, then posts Finish straight away.
 */
package widgetstates;

import android.graphics.Canvas;

import com.zaldedor.fphiwidgetcore.WidgetFrameInfo;
import com.zaldedor.fphiwidgetcore.WidgetContext;
import com.zaldedor.fphiwidgetcore.states.IWidgetState;

/**
 * The capture ran out of time: the timeout is tracked and the widget finishes.
 */
public class TimeoutState implements IWidgetState {

    @Override
    public void onEnterState(WidgetContext context, String previousState) {
        context.logEvent("Timeout", previousState);
        context.tracking.timeout(System.currentTimeMillis(), previousState);
        context.graph.postTransition("Finish");
    }

    @Override
    public void onNewFrame(WidgetContext context, byte[] frame, WidgetFrameInfo frameInfo) { }

    @Override
    public void onDraw(WidgetContext context, Canvas canvas) { }
}
