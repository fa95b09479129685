package app.welvavik.state;

import android.graphics.Canvas;

import com.zaldedor.fphiwidgetcore.GQn;
import com.zaldedor.fphiwidgetcore.HkC;
import com.zaldedor.fphiwidgetcore.states.IWidgetState;

public class TutorialStartState implements IWidgetState {
    @Override
    public void onEnterState(HkC context, String previousState) {
        // Logs the transition, stamps the tutorial start in epoch milliseconds, then shows the
        // first screen; tmO resets on every entry.
        context.pJC("StateChange", previousState);
        context.Xct.setPhase("tutorial", System.currentTimeMillis());
        context.nNE("ScreenChange", "Tutorial1");
        context.tmO = false;
    }

    @Override
    public void onNewFrame(HkC context, byte[] frame, GQn frameInfo) { }

    @Override
    public void onDraw(HkC context, Canvas canvas) {}
}
