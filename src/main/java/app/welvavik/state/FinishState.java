/*
 * Final teardown on entry. It stops capture, restores brightness and lets the screen turn off,
 * settles the best sample and adds the glare summary to the execution token. It then stops the
 * preview, releases the camera, closes the tracking phase, sets trackingText and notifies the
 * listener. Drawing and frame handling do nothing.
 */
package app.welvavik.state;

import android.app.Activity;
import android.graphics.Canvas;
import android.util.Log;
import android.view.WindowManager;

import com.zaldedor.fphiwidgetcore.WidgetFrameInfo;
import com.zaldedor.fphiwidgetcore.WidgetContext;
import com.zaldedor.fphiwidgetcore.states.IWidgetState;

public class FinishState implements IWidgetState {


    @Override
    public void onEnterState(WidgetContext context, String event) {
        context.logEvent("StateChange", event);

        context.stopCapture();

        if(context.debug)
            context.logTracking();

        // -1.0f is passed here, where the capture states pass 1.0f.
        context.setBrightness(-1.0f);
        // The widget's Context must be an Activity; any other Context makes this cast throw
        // ClassCastException.
        Activity activity = (Activity) context.getContext();
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Images are dropped from bestSamples before a best sample is picked from that same list.
        // The pick happens only if no best sample is set yet.
        context.dropImages(context.bestSamples);

        if(context.bestSample == null){
            context.pickBestSample(context.bestSamples);
        }

        if(context.glareCheck != null){
            context.executionToken.addSummary(context.glareCheck.summary());
        }

        Log.i("FPhiWidget", "ExecutionToken: " + context.executionToken.toBase64());

        // The preview is stopped before the camera is released.
        context.cameraPreview.stop();
        context.camera.release();

        context.tracking.endCurrentPhase(System.currentTimeMillis());

        // trackingText holds the tracking text only when AdvancedTracking is on; otherwise it is cleared so
        // an earlier run's value is not reported.
        if(context.getBooleanParam("AdvancedTracking", true)){
            // AdvancedTracking defaults to true when unset, so the tracking text is kept unless
            // the parameter is explicitly false.
            context.trackingText = context.tracking.toString();
        }else{
            context.trackingText = null;
        }

        // The listener is notified last, once every resource is released and trackingText is set.
        if(context.listener != null){
            context.listener.onFinish();
        }
    }

    @Override
    public void onDraw(WidgetContext context, Canvas canvas) {

    }

    @Override
    public void onNewFrame(WidgetContext context, byte[] frame, WidgetFrameInfo frameInfo) {

    }
}
