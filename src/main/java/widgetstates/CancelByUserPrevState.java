/*
 * Handles a user cancel entirely on entry. It logs the change and records a cancel click stamped
 * with the wall-clock time, then posts CancelByUser at once. Frame and draw callbacks do nothing,
 * so the state lasts only until the graph acts on that transition.
 */
package widgetstates;

import android.graphics.Canvas;

import com.zaldedor.fphiwidgetcore.WidgetFrameInfo;
import com.zaldedor.fphiwidgetcore.WidgetContext;
import com.zaldedor.fphiwidgetcore.states.IWidgetState;

/**
 * The user cancelled: the cancel is tracked, then the widget shuts down.
 */
public class CancelByUserPrevState implements IWidgetState {

    @Override
    public void onEnterState(WidgetContext context, String previousState) {
        context.logEvent("StateChange", previousState);
        context.tracking.click(System.currentTimeMillis(), "cancel");
        context.graph.postTransition("CancelByUser");
    }

    @Override
    public void onNewFrame(WidgetContext context, byte[] frame, WidgetFrameInfo frameInfo) { }

    @Override
    public void onDraw(WidgetContext context, Canvas canvas) { }
}
