package app.welvavik.state;

import android.graphics.Canvas;

import com.zaldedor.fphiwidgetcore.WidgetFrameInfo;
import com.zaldedor.fphiwidgetcore.WidgetContext;
import com.zaldedor.fphiwidgetcore.states.IWidgetState;

public class TutorialStartState implements IWidgetState {
    @Override
    public void onEnterState(WidgetContext context, String previousState) {
        // Logs the transition, stamps the tutorial start in epoch milliseconds, then shows the
        // first screen; stabilized resets on every entry.
        context.logEvent("StateChange", previousState);
        context.tracking.setPhase("tutorial", System.currentTimeMillis());
        context.changeScreen("ScreenChange", "Tutorial1");
        context.stabilized = false;
    }

    @Override
    public void onNewFrame(WidgetContext context, byte[] frame, WidgetFrameInfo frameInfo) { }

    @Override
    public void onDraw(WidgetContext context, Canvas canvas) {}
}
