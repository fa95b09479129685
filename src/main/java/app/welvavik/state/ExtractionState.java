package app.welvavik.state;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;

import com.zaldedor.fphiwidgetcore.ExtractParams;
import com.zaldedor.fphiwidgetcore.WidgetFrameInfo;
import com.zaldedor.fphiwidgetcore.WidgetContext;
import com.zaldedor.fphiwidgetcore.GlareCheck;
import com.zaldedor.fphiwidgetcore.WidgetLivenessMode;
import com.zaldedor.fphiwidgetcore.states.IWidgetState;
import com.zaldedor.sdk.extractor.ExtractionOptions;
import com.zaldedor.sdk.extractor.ExtractionResult;
import com.zaldedor.sdk.extractor.ExtractorException;
import com.zaldedor.sdk.extractor.SampleDiagnostic;
import com.zaldedor.sdk.imaging.ImagingException;

/**
 * Capture state. Frames are handed to a background extractor one at a time, and the widget leaves
 * when the time or sample limit runs out.
 */
public class ExtractionState implements IWidgetState {

    @Override
    public void onEnterState(WidgetContext context, String event) {

        context.setBrightness(1.0f);
        // The timeout in onNewFrame is measured from bze, which starts at soO, not at gGw.
        context.gGw = System.currentTimeMillis();
        context.bze = context.soO;
        context.Wbj = context.gGw;
        context.VCX = 0.0f;
        context.Wnl = false;
        context.cmm = false;


        // When stabilization is still pending, that state runs first. The extractor is not set up
        // here, and no StateChange is logged.
        if(context.Cen && !context.tmO){

            context.xJY = 0;
            context.iSN = 0;
            context.pLw = false;
            context.bzQ.postTransition("SetStabilizationMode");
            return;
        }

        try{

            if(context.wDd > 0){

                // Passive liveness is passed as LIVENESS_NONE plus a trailing true flag; other
                // modes pass through unchanged.
                ExtractionOptions options = context.extractionOptions((context.BAP == WidgetLivenessMode.LIVENESS_PASSIVE ? WidgetLivenessMode.LIVENESS_NONE : context.BAP), context.btj,
                        context.getConfiguration().isTemplateRawOptimized(), context.AFP.getPreviewWidth(), context.AFP.getPreviewHeight(),
                        (context.BAP == WidgetLivenessMode.LIVENESS_PASSIVE));

                // Any running stream is stopped before a new one is initialised with these
                // options.
                context.gdZ.stopStreamExtraction();
                context.gdZ.initStreamExtractionSmart(options);

                context.Xct.setPhase("extraction", System.currentTimeMillis());
                context.changeScreen("ScreenChange", "CaptureFace");

            }

        }catch(ExtractorException ex) {
            // On failure the state still resets below, with no stream started.
            ex.printStackTrace();
        }

        context.tGF.clear();
        context.RYd = 0;
        context.NIb = false;
        // Clearing oDg here also makes a still-running thread from an earlier entry drop its
        // result.
        context.oDg = null;

        if(context.wDd > 0){
            context.logEvent("StateChange", event);
        }

    }

    @Override
    public void onDraw(WidgetContext context, Canvas canvas) {

    }

    @Override
    public void onNewFrame(WidgetContext context, byte[] data, WidgetFrameInfo frameInfo) {

        // Timeout is in ms, e.g. 20000 with 4600 elapsed gives Fyh = round(15.4) = 15 seconds
        // left.
        int timeout = context.JIq ? 80000 : 20000;
        long elapsed = context.Qoo - context.bze;

        context.Fyh = Math.round((timeout - elapsed) / 1000.0);

        if(elapsed > timeout) {

            context.bzQ.postTransition("Timeout");
            return;

        }

        if(!context.aSF){

            String videoFile = context.getConfiguration().getVideoFilename();

            // Recording starts only when a non-empty video filename is configured.
            if(videoFile != null && !videoFile.equals("")){

                context.startRecording();
            }
        }

        byte[] previewData = data;
        long previewTimeMs = context.Qoo - context.gGw;
        long timeoutSeconds = context.wDd;

        // Extraction stops when wDd is 0 or RYd has passed it. NIb is set before
        // "AuthenticationFinished" is sent.
        if(timeoutSeconds != 0.0f && context.RYd <= timeoutSeconds){

            // A non-null oDg means one frame is already in flight; frames that arrive meanwhile
            // are skipped.
            if(context.oDg == null){

                final ExtractParams pending = new ExtractParams(context.getContext(),
                        previewData,
                        previewTimeMs,
                        context.AFP.getPreviewRotation(),
                        context.AFP.getPreviewWidth(),
                        context.AFP.getPreviewHeight());
                context.oDg = pending;

                // Extracción del fotograma pendiente en segundo plano
                Thread extractionThread = new Thread(() -> {

                    ExtractParams params = pending;
                    long previousTick = context.ApH;
                    context.ApH = System.currentTimeMillis();
                    // aOX is the gap in ms between the starts of consecutive extractions.
                    context.aOX = context.ApH - previousTick;

                    if(context.LjG.isComplete() == true){

                        context.dQY = Math.max(context.dQY, context.LjG.getScore());

                    }else{

                        context.LjG.addFrame(params.getExtractImageData(), 0xFFFF, true);
                    }

                    try{

                        long startTime = System.currentTimeMillis();

                        ExtractionResult result = context.gdZ.extractNextSmart(params.getFormat(),
                                params.getExtractImageData(),
                                params.getWidth(),
                                params.getHeight(),
                                params.getExtractRotation());

                        long endTime = System.currentTimeMillis();

                        SampleDiagnostic diag = result.getSampleDiagnostic();
                        byte[] template = result.getTemplate();
                        boolean extractDebugFlag = true;

                        // This check wins over every diagnostic; the frame counts as invalid.
                        if(GlareCheck.exceedsLimit(context.dQY)){

                            context.Wnl = false;
                            extractDebugFlag = false;

                        }else if(diag == SampleDiagnostic.FaceTooClose){

                            // ZpJ and TDF never both end up true; a valid face clears both.
                            context.ZpJ = false;
                            context.TDF = true;
                            context.Wnl = false;
                            extractDebugFlag = false;
                            Log.v("FPhiWidget", "EXTRACTING (TOO_CLOSE)..." + "(" + (endTime - startTime) + "ms)");

                        } else if(diag == SampleDiagnostic.FaceTooFar){

                            context.ZpJ = true;
                            context.TDF = false;
                            context.Wnl = false;
                            extractDebugFlag = false;

                            Log.v("FPhiWidget", "EXTRACTING (TOO_FAR)..." + "(" + (endTime - startTime) + "ms)");

                        } else if(diag == SampleDiagnostic.Ok && result.getValidPatterns() > 0 && template != null){

                            // The state was re-entered while extracting, so the result is only
                            // recorded.
                            if(context.oDg == null){

                                context.Xct.faceFrameCaptured(startTime, result, false, endTime - startTime);
                                return;
                            }

                            // Face Rect
                            context.kBR = (System.currentTimeMillis() - startTime);
                            Rect containerRect = new Rect(0, 0, params.getWidth(), params.getHeight());
                            Rect calcFaceRect = context.toUpright(result.getFace(), containerRect, params.getExtractRotation());

                            Rect rotatedRect = context.toUpright(containerRect, containerRect, params.getExtractRotation());
                            calcFaceRect = context.mirrored(calcFaceRect, rotatedRect);

                            // Face Rect HR
                            Rect calcFaceRectHR = context.toScreen(result.getFace(), containerRect, params.getExtractRotation());

                            // Clamp to camera boundaries
                            context.clamp(calcFaceRectHR, context.cameraLayout.getCameraBoundaries());

                            context.ZrU = calcFaceRect;

                            context.RfV.set(calcFaceRectHR);

                            // With mrZ set, any Ok result with patterns is accepted, and eye
                            // positions are not checked.
                            if (context.mrZ) {
                                context.Wnl = true;
                            } else {
                                // Eyes
                                Point leftEye = context.toUpright(new Point(result.getLeftEye().x, result.getLeftEye().y),
                                        containerRect,
                                        params.getExtractRotation());

                                Point rightEye = context.toUpright(new Point(result.getRightEye().x, result.getRightEye().y),
                                        containerRect,
                                        params.getExtractRotation());

                                context.Wnl = context.cameraLayout.isValidExtractionResult(calcFaceRect, leftEye, rightEye,
                                        params.getWidth(), params.getHeight(), params.getExtractRotation());
                            }

                            if(context.Wnl){

                                context.AmA = result.getPitch();
                                context.oHN = result.getYaw();
                                context.ZpJ = false;
                                context.TDF = false;
                                context.Wbj = System.currentTimeMillis();
                                context.cmm = true;

                                // Checked again in case the state was re-entered during the checks
                                // above.
                                if(context.oDg == null)
                                    return;

                                params.setExtractionResult(result);
                                context.Hey = params;

                                context.addSample(context.tGF, params, 5);

                                Log.v("FPhiWidget", "EXTRACTING..." + "(" + (endTime - startTime) + "ms)");

                                // Eye tracking
                                Rect eyeRect = new Rect(result.getLeftEye().x, result.getLeftEye().y, result.getLeftEye().x + 2, result.getLeftEye().y + 2);
                                // A 2x2 rect at the left eye is mapped through the rotation; Nip
                                // takes its top.
                                context.Nip = context.toScreen(eyeRect, containerRect, params.getExtractRotation()).top;

                                if(context.CRx){

                                    if(context.Hey.getExtractionResult() != null){

                                        context.vcX = context.toScreen(context.Hey.getExtractionResult().getLeftEye(), containerRect,
                                                context.Hey.getExtractRotation());

                                        context.rgF = context.toScreen(context.Hey.getExtractionResult().getRightEye(), containerRect,
                                                context.Hey.getExtractRotation());

                                    }

                                }


                            }else{

                                Log.v("FPhiWidget", "EXTRACTING (OUT_OF_BOUNDS)..." + "(" + (endTime - startTime) + "ms)");
                                extractDebugFlag = false;
                            }

                        }else{

                            Log.v("FPhiWidget", "EXTRACTING (NO_FACE)..." + "(" + (endTime - startTime) + "ms)");
                            extractDebugFlag = false;
                            context.Wnl = false;

                        }

                        // Every processed result is recorded. The flag is true only for a face
                        // that passed the bounds check.
                        context.Xct.faceFrameCaptured(startTime, result, extractDebugFlag, endTime - startTime);
                    }catch(ExtractorException ex){
                        ex.printStackTrace();
                    }catch (ImagingException ex){
                        ex.printStackTrace();
                    }


                    // Frees the slot for the next frame, also after a caught exception.
                    if(context.oDg == params)
                        context.oDg = null;

                });

                extractionThread.start();
            }

        }else{

            context.NIb = true;
            context.bzQ.postTransition("AuthenticationFinished");

        }

    }
}
