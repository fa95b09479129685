package app.welvavik.state;

import android.app.Activity;
import android.graphics.Canvas;
import android.util.Log;
import android.view.WindowManager;

import com.zaldedor.fphiwidgetcore.WidgetFrameInfo;
import com.zaldedor.fphiwidgetcore.WidgetContext;
import com.zaldedor.fphiwidgetcore.states.IWidgetState;

/**
 * Same teardown as FinishState, except xfl is left as it was.
 */
public class ShutdownState implements IWidgetState {

    @Override
    public void onEnterState(WidgetContext context, String event) {

        context.logEvent("StateChange", event);

        context.stopCapture();

        if(context.JIq)
            context.logTracking();

        // Undoes the full brightness set by the capture states and lets the screen sleep again.
        context.setBrightness(-1.0f);
        Activity activity = (Activity) context.getContext();
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        context.dropImages(context.tGF);

        if(context.hMO == null){
            context.pickBestSample(context.tGF);
        }

        if(context.LjG != null){
            context.NVD.addSummary(context.LjG.summary());
        }

        Log.i("FPhiWidget", "ExecutionToken: " + context.NVD.toBase64());

        context.cameraPreview.stop();
        context.UkM.release();

        context.Xct.endCurrentPhase(System.currentTimeMillis());

        // The listener is notified last, after the stop and release calls above.
        if(context.RJP != null){
            context.RJP.onFinish();
        }


    }

    @Override
    public void onDraw(WidgetContext context, Canvas canvas) {

    }

    @Override
    public void onNewFrame(WidgetContext context, byte[] frame, WidgetFrameInfo frameInfo) {

    }
}
