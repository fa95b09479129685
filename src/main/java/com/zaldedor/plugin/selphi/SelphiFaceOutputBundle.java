/*
 * Converts a WidgetResult into a JSObject only when ReturnOutputJSON is called, leaving the result
 * itself unchanged. The error, template and liveness keys appear only when their values exist,
 * whereas image, qrData and tracking keys are always written. When asked, a raw template is also
 * generated from the best image.
 */
package com.zaldedor.plugin.selphi;

import com.getcapacitor.JSObject;
import com.zaldedor.fphiwidgetcore.WidgetConfiguration;
import com.zaldedor.fphiwidgetcore.WidgetResult;

/**
 * The web layer's view of a widget result: status, error, templates (Base64) and images (JPEG in
 * Base64 at the requested quality, 0 to 1).
 */
public class SelphiFaceOutputBundle {

    private final WidgetResult result;
    private final int jpgQuality;
    private final boolean generateTemplateRaw;

    public SelphiFaceOutputBundle(WidgetResult result, float jpgQuality, boolean generateTemplateRaw) {
        this.result = result;
        // Maps 0 to 1 onto 0 to 100: 0.85 becomes 85; values outside the range are not clamped.
        this.jpgQuality = Math.round(jpgQuality * 100);
        this.generateTemplateRaw = generateTemplateRaw;
    }

    public JSObject ReturnOutputJSON() throws Exception {
        JSObject output = new JSObject();
        output.put("finishStatus", result.getFinishStatus().name());
        // errorMessage is written only together with errorType.
        if (result.getExceptionType() != null) {
            output.put("errorType", result.getExceptionType().name());
            output.put("errorMessage", result.getExceptionMessage());
        }
        if (result.getTemplate() != null) {
            output.put("template", SelphiFaceUtils.toBase64(result.getTemplate()));
        }
        if (result.getTemplateRaw() != null) {
            output.put("templateRaw", SelphiFaceUtils.toBase64(result.getTemplateRaw()));
        }
        // Both image keys are always present, holding whatever processPicture returns, including
        // for a null bitmap.
        output.put("bestImage", SelphiFaceUtils.processPicture(result.getBestImage(), jpgQuality));
        output.put("bestImageCropped", SelphiFaceUtils.processPicture(result.getBestImageCropped(), jpgQuality));
        // Generation needs both the flag and a best image; otherwise the key is absent.
        if (generateTemplateRaw && result.getBestImage() != null) {
            output.put("generatedTemplateRaw",
                    SelphiFaceUtils.toBase64(WidgetConfiguration.generateTemplateRawFromBitmap(result.getBestImage())));
        }
        if (result.getLivenessDiagnostic() != null) {
            output.put("livenessDiagnostic", result.getLivenessDiagnostic().name());
        }
        // These are put even when null.
        output.put("qrData", result.getQRData());
        output.put("tracking", result.getTracking());
        return output;
    }
}
