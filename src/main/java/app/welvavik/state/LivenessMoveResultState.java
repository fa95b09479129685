package app.welvavik.state;

import android.graphics.Canvas;

import com.zaldedor.fphiwidgetcore.WidgetFrameInfo;
import com.zaldedor.fphiwidgetcore.WidgetContext;
import com.zaldedor.fphiwidgetcore.states.IWidgetState;
import com.zaldedor.sdk.extractor.LivenessDiagnostic;

public class LivenessMoveResultState implements IWidgetState {

    @Override
    public void onEnterState(WidgetContext context, String previousState) {

        LivenessDiagnostic result = context.AYd;

        // Any diagnostic other than LivenessDetected takes the failure branch.
        if (result == LivenessDiagnostic.LivenessDetected) {
            context.logEvent("LivenessMoveSuccess", result.toString());

            // Success ends the flow only when iSN equals rAt; otherwise another attempt follows.
            if (context.iSN == context.rAt) {
                context.bzQ.postTransition("LivenessMoveFinished//Success");
            } else {
                context.bzQ.postTransition("LivenessMoveRetry");
            }
        } else {
            context.logEvent("LivenessMoveFail", result.toString());

            // Failure ends it only when xJY equals CIB; otherwise another attempt follows.
            if (context.xJY == context.CIB) {
                context.bzQ.postTransition("LivenessMoveFinished//Failed");
            } else {
                context.bzQ.postTransition("LivenessMoveRetry");
            }
        }
    }

    @Override
    public void onNewFrame(WidgetContext context, byte[] frame, WidgetFrameInfo frameInfo) { }

    @Override
    public void onDraw(WidgetContext context, Canvas canvas) { }
}
