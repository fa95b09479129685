package widgetstates;

import android.graphics.Canvas;

import com.zaldedor.fphiwidgetcore.GQn;
import com.zaldedor.fphiwidgetcore.HkC;
import com.zaldedor.fphiwidgetcore.states.IWidgetState;

/**
 * The capture ended: the results are shown first when so configured.
 */
public class FinishPrevState implements IWidgetState {

    @Override
    public void onEnterState(HkC context, String previousState) {
        context.pJC("StateChange", previousState);
        context.bzQ.postTransition(context.getConfiguration().getShowAfterCapture() ? "ShowResults" : "Finish");
    }

    @Override
    public void onNewFrame(HkC context, byte[] frame, GQn frameInfo) { }

    @Override
    public void onDraw(HkC context, Canvas canvas) { }
}
