/*
 * Passes straight through on entry. After logging, it posts ShowResults when the configuration's
 * show-after-capture flag is set and Finish otherwise, so the results screen appears only when
 * configured. Frame and draw callbacks do nothing.
 */
package widgetstates;

import android.graphics.Canvas;

import com.zaldedor.fphiwidgetcore.WidgetFrameInfo;
import com.zaldedor.fphiwidgetcore.WidgetContext;
import com.zaldedor.fphiwidgetcore.states.IWidgetState;

/**
 * The capture ended: the results are shown first when so configured.
 */
public class FinishPrevState implements IWidgetState {

    @Override
    public void onEnterState(WidgetContext context, String previousState) {
        context.logEvent("StateChange", previousState);
        context.graph.postTransition(context.getConfiguration().getShowAfterCapture() ? "ShowResults" : "Finish");
    }

    @Override
    public void onNewFrame(WidgetContext context, byte[] frame, WidgetFrameInfo frameInfo) { }

    @Override
    public void onDraw(WidgetContext context, Canvas canvas) { }
}
