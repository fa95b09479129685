package widgetstates;

import android.graphics.Canvas;

import com.zaldedor.fphiwidgetcore.GQn;
import com.zaldedor.fphiwidgetcore.HkC;
import com.zaldedor.fphiwidgetcore.states.IWidgetState;

/**
 * A tutorial screen; a tap goes on.
 */
public class TutorialSecondState implements IWidgetState {

    @Override
    public void onEnterState(HkC context, String previousState) {
        context.pJC("StateChange", previousState);
        context.nNE("ScreenChange", "Tutorial2");
    }

    @Override
    public void onNewFrame(HkC context, byte[] frame, GQn frameInfo) { }

    @Override
    public void onDraw(HkC context, Canvas canvas) { }
}
