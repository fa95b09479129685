package widgetstates;

import android.graphics.Canvas;

import com.zaldedor.fphiwidgetcore.GQn;
import com.zaldedor.fphiwidgetcore.HkC;
import com.zaldedor.fphiwidgetcore.states.IWidgetState;

/**
 * The capture ran out of time: the timeout is tracked and the widget finishes.
 */
public class TimeoutState implements IWidgetState {

    @Override
    public void onEnterState(HkC context, String previousState) {
        context.pJC("Timeout", previousState);
        context.Xct.timeout(System.currentTimeMillis(), previousState);
        context.bzQ.postTransition("Finish");
    }

    @Override
    public void onNewFrame(HkC context, byte[] frame, GQn frameInfo) { }

    @Override
    public void onDraw(HkC context, Canvas canvas) { }
}
