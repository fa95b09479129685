/*
 * Marks the face as stabilized in the context and moves on at once. In LIVENESS_MOVE mode it posts
 * Detect, which leads to the yaw check; in every other liveness mode it posts Extract. Frames and
 * drawing are ignored.
 */
package widgetstates;

import android.graphics.Canvas;

import com.zaldedor.fphiwidgetcore.WidgetFrameInfo;
import com.zaldedor.fphiwidgetcore.WidgetContext;
import com.zaldedor.fphiwidgetcore.WidgetLivenessMode;
import com.zaldedor.fphiwidgetcore.states.IWidgetState;

/**
 * The face is stable: the movement check follows in move liveness, else the capture.
 */
public class LivenessMoveStabilizedState implements IWidgetState {

    @Override
    public void onEnterState(WidgetContext context, String previousState) {
        context.logEvent("StateChange", previousState);
        context.stabilized = true;
        context.graph.postTransition(context.livenessMode == WidgetLivenessMode.LIVENESS_MOVE ? "Detect" : "Extract");
    }

    @Override
    public void onNewFrame(WidgetContext context, byte[] frame, WidgetFrameInfo frameInfo) { }

    @Override
    public void onDraw(WidgetContext context, Canvas canvas) { }
}
