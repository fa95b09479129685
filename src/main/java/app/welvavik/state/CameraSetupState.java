package app.welvavik.state;

import android.graphics.Canvas;

import com.zaldedor.fphiwidgetcore.GQn;
import com.zaldedor.fphiwidgetcore.HkC;
import com.zaldedor.fphiwidgetcore.Msb;
import com.zaldedor.fphiwidgetcore.WidgetExceptionType;
import com.zaldedor.fphiwidgetcore.states.IWidgetState;

public class CameraSetupState implements IWidgetState {
    boolean firstFrame = true;
    @Override
    public void onEnterState(HkC context, String previousState) {
        context.setBrightness(1.0f);
        context.tGF.clear();
        context.hMO = null;
        context.KUO = null;

        // A null AFP reports a HardwareError, after the resets above have already run.
        if (context.AFP == null)
            context.MBh(WidgetExceptionType.HardwareError, "Unable to obtain Camera resolution. Probably Camera.open failed somehow");
    }

    @Override
    public void onNewFrame(HkC context, byte[] frame, GQn frameInfo) {
        
        // hpc runs once per instance, on its first frame, not on every entry.
        if (firstFrame) {
            firstFrame = false;
            context.hpc();
        }

        // Built once from the first frame's preview size; later size changes keep it.
        if (context.LjG == null) {
            context.LjG = new Msb(context.getContext(), frameInfo.getPreviewWidth(), frameInfo.getPreviewHeight());
        }

        if (context.gdZ != null) {
            context.bzQ.postTransition("Timer");
        } else {
            firstFrame = false;
        }
    }

    @Override
    public void onDraw(HkC context, Canvas canvas) {}
}
