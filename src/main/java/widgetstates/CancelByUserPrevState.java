package widgetstates;

import android.graphics.Canvas;

import com.zaldedor.fphiwidgetcore.GQn;
import com.zaldedor.fphiwidgetcore.HkC;
import com.zaldedor.fphiwidgetcore.states.IWidgetState;

/**
 * The user cancelled: the cancel is tracked, then the widget shuts down.
 */
public class CancelByUserPrevState implements IWidgetState {

    @Override
    public void onEnterState(HkC context, String previousState) {
        context.pJC("StateChange", previousState);
        context.Xct.click(System.currentTimeMillis(), "cancel");
        context.bzQ.postTransition("CancelByUser");
    }

    @Override
    public void onNewFrame(HkC context, byte[] frame, GQn frameInfo) { }

    @Override
    public void onDraw(HkC context, Canvas canvas) { }
}
