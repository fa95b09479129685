package widgetstates;

import android.graphics.Canvas;

import com.zaldedor.fphiwidgetcore.GQn;
import com.zaldedor.fphiwidgetcore.HkC;
import com.zaldedor.fphiwidgetcore.states.IWidgetState;

/**
 * Waits for the first frame of the new camera, then scans again.
 */
public class QRCameraChangedState implements IWidgetState {

    @Override
    public void onEnterState(HkC context, String previousState) { }

    @Override
    public void onNewFrame(HkC context, byte[] frame, GQn frameInfo) {
        if (frameInfo == context.AFP) {
            context.bzQ.postTransition("QR");
        }
    }

    @Override
    public void onDraw(HkC context, Canvas canvas) { }
}
