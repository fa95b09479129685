/*
 * Prepares the camera stage of the widget flow. On entry it sets full brightness and clears the
 * stored best samples and image. On frames it builds the extractor and glare check held in the
 * shared WidgetContext. It moves to the Timer state once an extractor exists.
 */
package app.welvavik.state;

import android.graphics.Canvas;

import com.zaldedor.fphiwidgetcore.WidgetFrameInfo;
import com.zaldedor.fphiwidgetcore.WidgetContext;
import com.zaldedor.fphiwidgetcore.GlareCheck;
import com.zaldedor.fphiwidgetcore.WidgetExceptionType;
import com.zaldedor.fphiwidgetcore.states.IWidgetState;

public class CameraSetupState implements IWidgetState {
    boolean firstFrame = true;
    @Override
    public void onEnterState(WidgetContext context, String previousState) {
        context.setBrightness(1.0f);
        context.bestSamples.clear();
        context.bestSample = null;
        context.bestImage = null;

        // A null frameInfo reports a HardwareError, after the resets above have already run.
        if (context.frameInfo == null)
            context.raiseException(WidgetExceptionType.HardwareError, "Unable to obtain Camera resolution. Probably Camera.open failed somehow");
    }

    @Override
    public void onNewFrame(WidgetContext context, byte[] frame, WidgetFrameInfo frameInfo) {
        
        // createExtractor runs once per instance, on its first frame, not on every entry.
        if (firstFrame) {
            firstFrame = false;
            context.createExtractor();
        }

        // Built from the first frame's preview width and height; onEnterState does not clear it,
        // so it stays across later entries.
        if (context.glareCheck == null) {
            context.glareCheck = new GlareCheck(context.getContext(), frameInfo.getPreviewWidth(), frameInfo.getPreviewHeight());
        }

        // No transition is posted while extractor is null, so the state stays put and keeps
        // receiving frames.
        if (context.extractor != null) {
            context.graph.postTransition("Timer");
        } else {
            firstFrame = false;
        }
    }

    @Override
    public void onDraw(WidgetContext context, Canvas canvas) {}
}
