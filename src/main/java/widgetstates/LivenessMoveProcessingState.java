package widgetstates;

import android.graphics.Canvas;

import com.zaldedor.fphiwidgetcore.GQn;
import com.zaldedor.fphiwidgetcore.HkC;
import com.zaldedor.fphiwidgetcore.states.IWidgetState;
import com.zaldedor.sdk.extractor.LivenessDiagnostic;

/**
 * Rates the attempt: a turn far enough is liveness, anything else no movement.
 */
public class LivenessMoveProcessingState implements IWidgetState {

    @Override
    public void onEnterState(HkC context, String previousState) {
        context.pJC("StateChange", previousState);
        if (Math.abs(context.oHN - context.referenceYaw) > LivenessMoveDetectingState.MOVEMENT) {
            context.AYd = LivenessDiagnostic.LivenessDetected;
            context.iSN++;
        } else {
            context.AYd = LivenessDiagnostic.UnsuccessNoMovement;
            context.xJY++;
        }
        context.bzQ.postTransition("Processed");
    }

    @Override
    public void onNewFrame(HkC context, byte[] frame, GQn frameInfo) { }

    @Override
    public void onDraw(HkC context, Canvas canvas) { }
}
