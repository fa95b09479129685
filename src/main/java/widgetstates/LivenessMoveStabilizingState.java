/*
 * Shows the LivenessMove screen and starts the extractor's stabilization on entry. Each frame is
 * then fed to it with a last argument of 0, and the face status it reports is stored in the shared
 * context. Stabilized is posted as soon as that status equals STABILIZED. Timeout is posted
 * instead once hasElapsed reports 30.0 since stateStartTime.
 */
package widgetstates;

import android.graphics.Canvas;
import android.util.Log;

import com.zaldedor.fphiwidgetcore.WidgetFrameInfo;
import com.zaldedor.fphiwidgetcore.WidgetContext;
import com.zaldedor.fphiwidgetcore.states.IWidgetState;
import com.zaldedor.sdk.extractor.ExtractorException;
import com.zaldedor.sdk.imaging.ImageFormat;
import com.zaldedor.sdk.imaging.ImagingException;

/**
 * Waits until the extractor finds the face stable (status 1) in the frames.
 */
public class LivenessMoveStabilizingState implements IWidgetState {

    /**
     * The status value the extractor reports for a stable face; any other value keeps the state
     * waiting.
     */
    private static final int STABILIZED = 1;

    @Override
    public void onEnterState(WidgetContext context, String previousState) {
        context.logEvent("StateChange", previousState);
        context.changeScreen("ScreenChange", "LivenessMove");
        context.extractor.initLivenessHMCCStabilization();
    }

    @Override
    public void onNewFrame(WidgetContext context, byte[] frame, WidgetFrameInfo frameInfo) {
        // The timeout is checked before extraction, so a late frame posts Timeout without being
        // processed.
        if (context.hasElapsed(context.stateStartTime, 30.0f)) {
            context.graph.postTransition("Timeout");
            return;
        }
        try {
            context.stabilizedStatus = context.extractor.nextLivenessHMCCStabilization(ImageFormat.YUV_NV21, frame,
                    frameInfo.getPreviewWidth(), frameInfo.getPreviewHeight(), frameInfo.getPreviewRotation(), 0)
                    .getFaceStabilizedStatus();
        } catch (ExtractorException | ImagingException e) {
            // On failure the assignment above never completes, so the previous stabilizedStatus
            // stays and this frame can't post Stabilized; later frames try again.
            Log.e("FPhiWidget", "Stabilization failed", e);
            return;
        }
        if (context.stabilizedStatus == STABILIZED) {
            context.graph.postTransition("Stabilized");
        }
    }

    @Override
    public void onDraw(WidgetContext context, Canvas canvas) { }
}
