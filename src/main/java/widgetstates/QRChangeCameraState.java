/*
 * Switches the QR scan camera on entry. It opens the camera facing opposite to context.frontFacing
 * (back when front, front otherwise), passing -1 as the first argument. It then posts
 * CameraChanged so that the waiting state takes over until matching frames arrive.
 */
package widgetstates;

import android.graphics.Canvas;
import android.hardware.Camera;

import com.zaldedor.fphiwidgetcore.WidgetFrameInfo;
import com.zaldedor.fphiwidgetcore.WidgetContext;
import com.zaldedor.fphiwidgetcore.states.IWidgetState;

/**
 * Switches the QR scan to the camera facing the other way.
 */
public class QRChangeCameraState implements IWidgetState {

    @Override
    public void onEnterState(WidgetContext context, String previousState) {
        context.logEvent("StateChange", previousState);
        context.openCamera(-1, context.frontFacing ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT);
        context.graph.postTransition("CameraChanged");
    }

    @Override
    public void onNewFrame(WidgetContext context, byte[] frame, WidgetFrameInfo frameInfo) { }

    @Override
    public void onDraw(WidgetContext context, Canvas canvas) { }
}
