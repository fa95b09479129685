package app.welvavik.state;

import android.graphics.Canvas;

import com.zaldedor.fphiwidgetcore.WidgetFrameInfo;
import com.zaldedor.fphiwidgetcore.WidgetContext;
import com.zaldedor.fphiwidgetcore.states.IWidgetState;

public class TutorialStepState implements IWidgetState {
    @Override
    public void onEnterState(WidgetContext context, String previousState) {
        // NONE and PASSIVE share the register tutorial; any other livenessMode value matches no case, so no
        // transition is requested.
        switch (context.livenessMode) {
            case LIVENESS_NONE:
            case LIVENESS_PASSIVE:
                context.graph.postTransition("TutorialRegister");
                break;
            case LIVENESS_MOVE:
                context.graph.postTransition("TutorialMove");
                break;
        }
    }

    @Override
    public void onNewFrame(WidgetContext context, byte[] frame, WidgetFrameInfo frameInfo) { }

    @Override
    public void onDraw(WidgetContext context, Canvas canvas) {}
}
