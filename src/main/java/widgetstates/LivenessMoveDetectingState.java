/*
 * Decides whether the head has turned. Each frame goes through the smart stream extractor, which
 * is started in Authenticate mode on entry. The yaw of the first frame with a face becomes the
 * reference that later yaws are measured against. Moved is posted when the difference exceeds
 * MOVEMENT or when MAX_FRAMES frames have arrived, whichever comes first. faceYaw and referenceYaw
 * stay in the shared context for LivenessMoveProcessingState to rate.
 */
package widgetstates;

import android.graphics.Canvas;
import android.util.Log;

import com.zaldedor.fphiwidgetcore.WidgetFrameInfo;
import com.zaldedor.fphiwidgetcore.WidgetContext;
import com.zaldedor.fphiwidgetcore.states.IWidgetState;
import com.zaldedor.sdk.extractor.ExtractionMode;
import com.zaldedor.sdk.extractor.ExtractionResult;
import com.zaldedor.sdk.extractor.ExtractorException;
import com.zaldedor.sdk.imaging.ImageFormat;
import com.zaldedor.sdk.imaging.ImagingException;

/**
 * Follows the head's yaw from the first frame with a face until it turns far enough, or until the
 * attempt's frames run out; processing then rates the attempt.
 */
public class LivenessMoveDetectingState implements IWidgetState {

    /**
     * The turn threshold, in the extractor's yaw units. It is package-visible so that the
     * processing state judges with the same value.
     */
    static final float MOVEMENT = 15.0f;
    private static final int MAX_FRAMES = 90;

    private int framesSeen;

    @Override
    public void onEnterState(WidgetContext context, String previousState) {
        context.logEvent("StateChange", previousState);
        // Both counters are reset on every entry, so each attempt picks a fresh reference and gets
        // its own frame budget.
        context.moveFrames = 0;
        framesSeen = 0;
        try {
            context.extractor.initStreamExtractionSmart(ExtractionMode.Authenticate);
        } catch (ExtractorException e) {
            Log.e("FPhiWidget", "Movement detection failed", e);
        }
    }

    @Override
    public void onNewFrame(WidgetContext context, byte[] frame, WidgetFrameInfo frameInfo) {
        framesSeen++;
        boolean moved = false;
        try {
            ExtractionResult result = context.extractor.extractNextSmart(ImageFormat.YUV_NV21, frame, frameInfo.getPreviewWidth(),
                    frameInfo.getPreviewHeight(), frameInfo.getPreviewRotation());
            if (result.getFaceAvailable()) {
                context.faceYaw = result.getYaw();
                // The post-increment means only the first face frame after entry sets the
                // reference. For example, yaws 2, 10 and 20 give a reference of 2 and differences
                // of 8 and then 18, so the third frame counts as moved.
                if (context.moveFrames++ == 0) {
                    context.referenceYaw = context.faceYaw;
                }
                moved = Math.abs(context.faceYaw - context.referenceYaw) > MOVEMENT;
            }
        } catch (ExtractorException | ImagingException e) {
            Log.e("FPhiWidget", "Movement detection failed", e);
        }
        // Frames with no face, or whose extraction failed, still count toward MAX_FRAMES. After 90
        // such frames Moved is posted anyway, and processing rates whatever yaws the context
        // holds.
        if (moved || framesSeen >= MAX_FRAMES) {
            context.graph.postTransition("Moved");
        }
    }

    @Override
    public void onDraw(WidgetContext context, Canvas canvas) { }
}
