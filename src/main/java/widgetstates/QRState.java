/*
 * Scans camera frames for a QR code and accepts one text. On entry it tracks the qr phase, shows
 * the ScanQR screen and loads the validator class named in the configuration by reflection. Each
 * frame is decoded with ZXing. An accepted text is stored in context.qrData and logged, and
 * QRValid is posted. Timeout is posted once hasElapsed reports 30.0 since stateStartTime.
 */
package widgetstates;

import android.graphics.Canvas;
import android.util.Log;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zaldedor.fphiwidgetcore.WidgetFrameInfo;
import com.zaldedor.fphiwidgetcore.WidgetContext;
import com.zaldedor.fphiwidgetcore.IFPhiWidgetQR;
import com.zaldedor.fphiwidgetcore.states.IWidgetState;

/**
 * Reads a QR code from the frames; the configured validator (by class name) decides whether its
 * text is accepted, and the capture follows. With none configured any QR is accepted; with one
 * that cannot be loaded, none is.
 */
public class QRState implements IWidgetState {

    /**
     * The validator is created only while this field is null, so it is kept across entries. A
     * later entry with a different class name still uses the first validator.
     */
    private IFPhiWidgetQR validator;

    @Override
    public void onEnterState(WidgetContext context, String previousState) {
        context.logEvent("StateChange", previousState);
        context.tracking.setPhase("qr", System.currentTimeMillis());
        context.changeScreen("ScreenChange", "ScanQR");
        String validatorClass = context.getConfiguration().getIFPhiWidgetQR_classname();
        if (validator == null && validatorClass != null) {
            try {
                // Needs a public or accessible no-argument constructor; any reflective failure is
                // only logged and leaves the validator null.
                validator = (IFPhiWidgetQR) Class.forName(validatorClass).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                Log.e("FPhiWidget", "QR validator unavailable: " + validatorClass, e);
            }
        }
    }

    @Override
    public void onNewFrame(WidgetContext context, byte[] frame, WidgetFrameInfo frameInfo) {
        if (context.hasElapsed(context.stateStartTime, 30.0f)) {
            context.graph.postTransition("Timeout");
            return;
        }
        String text;
        try {
            // Reads the first width×height bytes of the frame as luminance, which is the Y plane
            // of NV21 data, with no crop and no horizontal flip.
            text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new PlanarYUVLuminanceSource(frame,
                    frameInfo.getPreviewWidth(), frameInfo.getPreviewHeight(), 0, 0,
                    frameInfo.getPreviewWidth(), frameInfo.getPreviewHeight(), false)))).getText();
        } catch (ReaderException e) {
            // No readable code in this frame; the next frame tries again.
            return;
        }
        // With a validator, its answer decides. Without one, a text is accepted only when no class
        // name is configured, so a configured class that failed to load rejects every code until
        // the timeout.
        if (validator != null ? validator.isValidQR(text) : context.getConfiguration().getIFPhiWidgetQR_classname() == null) {
            context.qrData = text;
            context.logEvent("QR", text);
            context.graph.postTransition("QRValid");
        }
    }

    @Override
    public void onDraw(WidgetContext context, Canvas canvas) { }
}
