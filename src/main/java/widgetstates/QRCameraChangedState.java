/*
 * Waits after a camera switch. It ignores frames until one arrives whose frame info is the very
 * object held in context.frameInfo, compared by reference, and then posts QR to resume scanning.
 */
package widgetstates;

import android.graphics.Canvas;

import com.zaldedor.fphiwidgetcore.WidgetFrameInfo;
import com.zaldedor.fphiwidgetcore.WidgetContext;
import com.zaldedor.fphiwidgetcore.states.IWidgetState;

/**
 * Waits for the first frame of the new camera, then scans again.
 */
public class QRCameraChangedState implements IWidgetState {

    @Override
    public void onEnterState(WidgetContext context, String previousState) { }

    @Override
    public void onNewFrame(WidgetContext context, byte[] frame, WidgetFrameInfo frameInfo) {
        if (frameInfo == context.frameInfo) {
            context.graph.postTransition("QR");
        }
    }

    @Override
    public void onDraw(WidgetContext context, Canvas canvas) { }
}
