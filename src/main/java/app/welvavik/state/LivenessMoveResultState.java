/*
 * Picks the next step after one movement-liveness attempt, using the diagnostic and the success
 * and failure counters in the shared WidgetContext. It logs the result, then posts either a
 * finished transition tagged Success or Failed, or a retry. The counters are only read here, never
 * changed.
 */
package app.welvavik.state;

import android.graphics.Canvas;

import com.zaldedor.fphiwidgetcore.WidgetFrameInfo;
import com.zaldedor.fphiwidgetcore.WidgetContext;
import com.zaldedor.fphiwidgetcore.states.IWidgetState;
import com.zaldedor.sdk.extractor.LivenessDiagnostic;

public class LivenessMoveResultState implements IWidgetState {

    @Override
    public void onEnterState(WidgetContext context, String previousState) {

        // Any value other than LivenessDetected takes the failure branch; result.toString() needs
        // it non-null.
        LivenessDiagnostic result = context.livenessDiagnostic;

        // Example: with successesToFinish at 3, a detected result with livenessSuccesses at 2
        // posts LivenessMoveRetry, and at 3 posts LivenessMoveFinished//Success.
        if (result == LivenessDiagnostic.LivenessDetected) {
            context.logEvent("LivenessMoveSuccess", result.toString());

            // Success ends the flow only when livenessSuccesses equals successesToFinish; otherwise another attempt follows.
            if (context.livenessSuccesses == context.successesToFinish) {
                context.graph.postTransition("LivenessMoveFinished//Success");
            } else {
                context.graph.postTransition("LivenessMoveRetry");
            }
        } else {
            context.logEvent("LivenessMoveFail", result.toString());

            // Failure ends it only when livenessFailures equals failuresToFinish; otherwise another attempt follows.
            if (context.livenessFailures == context.failuresToFinish) {
                context.graph.postTransition("LivenessMoveFinished//Failed");
            } else {
                context.graph.postTransition("LivenessMoveRetry");
            }
        }
    }

    /**
     * All the work happens once on entry, so frames and drawing are ignored.
     */
    @Override
    public void onNewFrame(WidgetContext context, byte[] frame, WidgetFrameInfo frameInfo) { }

    @Override
    public void onDraw(WidgetContext context, Canvas canvas) { }
}
