package widgetstates;

import android.graphics.Canvas;

import com.zaldedor.fphiwidgetcore.GQn;
import com.zaldedor.fphiwidgetcore.HkC;
import com.zaldedor.fphiwidgetcore.states.IWidgetState;

/**
 * Shows the best image until the user accepts it.
 */
public class ShowResultsState implements IWidgetState {

    @Override
    public void onEnterState(HkC context, String previousState) {
        context.pJC("StateChange", previousState);
        context.MBh(context.tGF);
        context.nNE("ScreenChange", "Results");
    }

    @Override
    public void onNewFrame(HkC context, byte[] frame, GQn frameInfo) { }

    @Override
    public void onDraw(HkC context, Canvas canvas) { }
}
