package app.welvavik.state;

import android.app.Activity;
import android.graphics.Canvas;
import android.util.Log;
import android.view.WindowManager;

import com.zaldedor.fphiwidgetcore.WidgetFrameInfo;
import com.zaldedor.fphiwidgetcore.WidgetContext;
import com.zaldedor.fphiwidgetcore.states.IWidgetState;

/**
 * Final state. All work happens on entry; later frames and draw calls are ignored.
 */
public class FinishState implements IWidgetState {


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

        // xfl holds the tracking text only when AdvancedTracking is on; otherwise it is cleared so
        // an earlier run's value is not reported.
        if(context.getBooleanParam("AdvancedTracking", true)){
            context.xfl = context.Xct.toString();
        }else{
            context.xfl = null;
        }

        // The listener is notified last, once every resource is released and xfl is set.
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
