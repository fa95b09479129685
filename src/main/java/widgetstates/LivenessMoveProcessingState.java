/*
 * Rates the attempt once on entry, from the yaws the detecting state left in the context, and then
 * posts Processed. Frame and draw callbacks do nothing.
 */
package widgetstates;

import android.graphics.Canvas;

import com.zaldedor.fphiwidgetcore.WidgetFrameInfo;
import com.zaldedor.fphiwidgetcore.WidgetContext;
import com.zaldedor.fphiwidgetcore.states.IWidgetState;
import com.zaldedor.sdk.extractor.LivenessDiagnostic;

/**
 * Rates the attempt: a turn far enough is liveness, anything else no movement.
 */
public class LivenessMoveProcessingState implements IWidgetState {

    @Override
    public void onEnterState(WidgetContext context, String previousState) {
        context.logEvent("StateChange", previousState);
        // Only a difference strictly over MOVEMENT counts. A reference of 2 with a yaw of 17.5
        // gives 15.5, which is liveness; a difference of exactly 15 is no movement. Each outcome
        // increments its own counter in the context.
        if (Math.abs(context.faceYaw - context.referenceYaw) > LivenessMoveDetectingState.MOVEMENT) {
            context.livenessDiagnostic = LivenessDiagnostic.LivenessDetected;
            context.livenessSuccesses++;
        } else {
            context.livenessDiagnostic = LivenessDiagnostic.UnsuccessNoMovement;
            context.livenessFailures++;
        }
        context.graph.postTransition("Processed");
    }

    @Override
    public void onNewFrame(WidgetContext context, byte[] frame, WidgetFrameInfo frameInfo) { }

    @Override
    public void onDraw(WidgetContext context, Canvas canvas) { }
}
