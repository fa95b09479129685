/*
 * Waiting state: it logs its entry, sets brightness to 1.0f and clears faceRect. It draws nothing,
 * and each frame it posts Timeout once 30 has elapsed since stateStartTime.
 */
package app.welvavik.state;

import android.graphics.Canvas;

import com.zaldedor.fphiwidgetcore.WidgetFrameInfo;
import com.zaldedor.fphiwidgetcore.WidgetContext;
import com.zaldedor.fphiwidgetcore.states.IWidgetState;

public class FaceWaitState implements IWidgetState {

    @Override
    public void onEnterState(WidgetContext context, String event) {

        context.logEvent("StateChange", event);
        context.setBrightness(1.0f);
        // faceRect is cleared so that no earlier face rectangle carries into this state.
        context.faceRect = null;

    }

    @Override
    public void onDraw(WidgetContext context, Canvas canvas) {

    }

    @Override
    public void onNewFrame(WidgetContext context, byte[] data, WidgetFrameInfo frameInfo) {
        if(context.hasElapsed(context.stateStartTime, 30.0f)){
            context.graph.postTransition("Timeout");
        }
    }
}
