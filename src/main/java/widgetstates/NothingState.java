package widgetstates;

import android.graphics.Canvas;

import com.zaldedor.fphiwidgetcore.WidgetFrameInfo;
import com.zaldedor.fphiwidgetcore.WidgetContext;
import com.zaldedor.fphiwidgetcore.states.IWidgetState;

/**
 * Start of a run, once the camera is open: the QR scan, the tutorial or the capture follows, as
 * configured.
 */
public class NothingState implements IWidgetState {

    @Override
    public void onEnterState(WidgetContext context, String previousState) {
        if (context.getConfiguration().getQRFlag()) {
            context.graph.postTransition("QR");
        } else if (context.getConfiguration().getTutorialFlag()) {
            context.graph.postTransition("Tutorial");
        } else {
            context.graph.postTransition("Start");
        }
    }

    @Override
    public void onNewFrame(WidgetContext context, byte[] frame, WidgetFrameInfo frameInfo) { }

    @Override
    public void onDraw(WidgetContext context, Canvas canvas) { }
}
