/*
 * Runs the face-capture step of a widget state machine, with all state kept on the shared
 * WidgetContext. On entry it resets the timing and face fields, and then takes one of two paths.
 * It either hands off to stabilization, or restarts the extractor's stream extraction and clears
 * the sample bookkeeping. Each camera frame is checked against a timeout, may start video
 * recording, and, while samples are still wanted, is passed to at most one background thread at a
 * time through pendingParams. That thread updates the glare score, extracts the face and sorts the
 * result into glare, too close, too far, valid, out of bounds or no face. It writes face geometry
 * and best samples back to the context and reports to tracking. Once requiredSamples is 0 or
 * sampleCount passes it, the state posts AuthenticationFinished.
 */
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

public class ExtractionState implements IWidgetState {

    @Override
    public void onEnterState(WidgetContext context, String event) {

        context.setBrightness(1.0f);
        // The timeout in onNewFrame is measured from timeoutStartTime, which starts at cameraStartTime, not at extractionStartTime.
        context.extractionStartTime = System.currentTimeMillis();
        context.timeoutStartTime = context.cameraStartTime;
        // This must follow the extractionStartTime assignment, because it copies that value.
        context.lastValidFaceTime = context.extractionStartTime;
        context.progress = 0.0f;
        context.validFace = false;
        context.validFaceSeen = false;


        // An unstabilized entry in stabilization mode resets the liveness counters and posts
        // SetStabilizationMode. It returns before the extractor is restarted and before the sample
        // fields below are reset.
        if(context.stabilizationMode && !context.stabilized){

            context.livenessFailures = 0;
            context.livenessSuccesses = 0;
            context.pLw = false;
            context.graph.postTransition("SetStabilizationMode");
            return;
        }

        try{

            // With requiredSamples 0 no stream is started, and onNewFrame posts
            // AuthenticationFinished on the first frame that has not timed out.
            if(context.requiredSamples > 0){

                // Passive liveness is never passed as the mode. It is replaced by LIVENESS_NONE
                // and signalled instead through the last boolean argument.
                ExtractionOptions options = context.extractionOptions((context.livenessMode == WidgetLivenessMode.LIVENESS_PASSIVE ? WidgetLivenessMode.LIVENESS_NONE : context.livenessMode), context.userTags,
                        context.getConfiguration().isTemplateRawOptimized(), context.frameInfo.getPreviewWidth(), context.frameInfo.getPreviewHeight(),
                        (context.livenessMode == WidgetLivenessMode.LIVENESS_PASSIVE));

                // Any earlier stream is stopped before the new one is initialised with these
                // options.
                context.extractor.stopStreamExtraction();
                context.extractor.initStreamExtractionSmart(options);

                context.tracking.setPhase("extraction", System.currentTimeMillis());
                context.changeScreen("ScreenChange", "CaptureFace");

            }

        }catch(ExtractorException ex) {
            // An extractor failure is only printed. The sample fields below are still reset and
            // the state stays entered.
            ex.printStackTrace();
        }

        context.bestSamples.clear();
        context.sampleCount = 0;
        context.extractionFinished = false;
        // Clearing pendingParams here also makes a still-running thread from an earlier entry drop its
        // result.
        context.pendingParams = null;

        // The state change is logged only when samples are required.
        if(context.requiredSamples > 0){
            context.logEvent("StateChange", event);
        }

    }

    @Override
    public void onDraw(WidgetContext context, Canvas canvas) {

    }

    @Override
    public void onNewFrame(WidgetContext context, byte[] data, WidgetFrameInfo frameInfo) {

        // Timeout is in ms, e.g. 20000 with 4600 elapsed gives secondsLeft = round(15.4) = 15 seconds
        // left.
        int timeout = context.debug ? 80000 : 20000;
        // elapsed comes from context.frameTime, not from the system clock.
        long elapsed = context.frameTime - context.timeoutStartTime;

        // secondsLeft is set before the timeout check, so on the frame that times out it can be
        // zero or negative. For example, an elapsed of 21000 gives round(-1.0) = -1.
        context.secondsLeft = Math.round((timeout - elapsed) / 1000.0);

        // The comparison is strict, so an elapsed exactly equal to timeout still goes on to
        // extraction.
        if(elapsed > timeout) {

            context.graph.postTransition("Timeout");
            return;

        }

        // This check repeats on each frame while recordingStarted is false, and startRecording is
        // called only when a non-empty video filename is configured.
        if(!context.recordingStarted){

            String videoFile = context.getConfiguration().getVideoFilename();

            if(videoFile != null && !videoFile.equals("")){

                context.startRecording();
            }
        }

        // previewTimeMs is the frame's offset from extraction start and is passed into
        // ExtractParams.
        long previewTimeMs = context.frameTime - context.extractionStartTime;

        // Extraction stops when requiredSamples is 0 or sampleCount has passed it. extractionFinished is set before
        // "AuthenticationFinished" is sent.
        if(context.requiredSamples != 0.0f && context.sampleCount <= context.requiredSamples){

            // A non-null pendingParams means one frame is already in flight; frames that arrive meanwhile
            // are skipped.
            if(context.pendingParams == null){

                // Rotation and preview size come from context.frameInfo, not from the frameInfo
                // argument of this call.
                final ExtractParams params = new ExtractParams(context.getContext(),
                        data,
                        previewTimeMs,
                        context.frameInfo.getPreviewRotation(),
                        context.frameInfo.getPreviewWidth(),
                        context.frameInfo.getPreviewHeight());
                // pendingParams is set before the thread starts, so the next frame already sees
                // this frame in flight.
                context.pendingParams = params;

                // Extracción del fotograma pendiente en segundo plano
                Thread extractionThread = new Thread(() -> {

                    // previousTick is read before lastExtractionStart is overwritten. For example,
                    // starts at 1000 and 1350 give an extractionInterval of 350.
                    long previousTick = context.lastExtractionStart;
                    context.lastExtractionStart = System.currentTimeMillis();
                    // extractionInterval is the gap in ms between the starts of consecutive extractions.
                    context.extractionInterval = context.lastExtractionStart - previousTick;

                    // Once the glare check is complete, glareScore keeps the largest score seen.
                    // Until then, each frame dispatched for extraction is fed into the check
                    // instead.
                    if(context.glareCheck.isComplete() == true){

                        context.glareScore = Math.max(context.glareScore, context.glareCheck.getScore());

                    }else{

                        context.glareCheck.addFrame(params.getExtractImageData(), 0xFFFF, true);
                    }

                    try{

                        // startTime and endTime bracket only extractNextSmart. Their difference is
                        // what gets logged and passed to tracking.
                        long startTime = System.currentTimeMillis();

                        ExtractionResult result = context.extractor.extractNextSmart(params.getFormat(),
                                params.getExtractImageData(),
                                params.getWidth(),
                                params.getHeight(),
                                params.getExtractRotation());

                        long endTime = System.currentTimeMillis();

                        SampleDiagnostic diag = result.getSampleDiagnostic();
                        byte[] template = result.getTemplate();
                        // The flag starts true and is cleared by every rejecting branch. Only an
                        // accepted valid face leaves it true when it reaches faceFrameCaptured.
                        boolean extractDebugFlag = true;

                        // Too much glare rejects the frame before the diagnostic is checked, and
                        // it leaves faceTooFar and faceTooClose as they were.
                        if(GlareCheck.exceedsLimit(context.glareScore)){

                            context.validFace = false;
                            extractDebugFlag = false;

                        }else if(diag == SampleDiagnostic.FaceTooClose){

                            // faceTooFar and faceTooClose never both end up true; a valid face clears both.
                            context.faceTooFar = false;
                            context.faceTooClose = true;
                            context.validFace = false;
                            extractDebugFlag = false;
                            Log.v("FPhiWidget", "EXTRACTING (TOO_CLOSE)..." + "(" + (endTime - startTime) + "ms)");

                        } else if(diag == SampleDiagnostic.FaceTooFar){

                            context.faceTooFar = true;
                            context.faceTooClose = false;
                            context.validFace = false;
                            extractDebugFlag = false;

                            Log.v("FPhiWidget", "EXTRACTING (TOO_FAR)..." + "(" + (endTime - startTime) + "ms)");

                        } else if(diag == SampleDiagnostic.Ok && result.getValidPatterns() > 0 && template != null){

                            // If pendingParams was cleared while extraction ran, the result goes
                            // to tracking with the flag false. The method then returns, which
                            // skips the face geometry and the pendingParams reset at the end.
                            if(context.pendingParams == null){

                                context.tracking.faceFrameCaptured(startTime, result, false, endTime - startTime);
                                return;
                            }

                            // Face Rect
                            context.extractionTime = (System.currentTimeMillis() - startTime);
                            // containerRect covers the extracted image in its own coordinates, and
                            // every conversion below measures against it.
                            Rect containerRect = new Rect(0, 0, params.getWidth(), params.getHeight());
                            Rect calcFaceRect = context.toUpright(result.getFace(), containerRect, params.getExtractRotation());

                            // The container is passed through the same toUpright call, so
                            // mirroring uses the upright image bounds.
                            Rect rotatedRect = context.toUpright(containerRect, containerRect, params.getExtractRotation());
                            calcFaceRect = context.mirrored(calcFaceRect, rotatedRect);

                            // Face Rect HR
                            Rect calcFaceRectHR = context.toScreen(result.getFace(), containerRect, params.getExtractRotation());

                            // Clamp to camera boundaries
                            context.clamp(calcFaceRectHR, context.cameraLayout.getCameraBoundaries());

                            // faceRect is replaced by a new Rect, while screenFaceRect is updated
                            // in place through set. Code holding that Rect object sees the new
                            // values.
                            context.faceRect = calcFaceRect;

                            context.screenFaceRect.set(calcFaceRectHR);

                            // With noFaceRegion set, any Ok result with patterns is accepted, and eye
                            // positions are not checked.
                            if (context.noFaceRegion) {
                                context.validFace = true;
                            } else {
                                // Eyes
                                Point leftEye = context.toUpright(new Point(result.getLeftEye().x, result.getLeftEye().y),
                                        containerRect,
                                        params.getExtractRotation());

                                Point rightEye = context.toUpright(new Point(result.getRightEye().x, result.getRightEye().y),
                                        containerRect,
                                        params.getExtractRotation());

                                // Validity is decided by cameraLayout from the upright face rect,
                                // the two upright eye points, the image size and the rotation.
                                context.validFace = context.cameraLayout.isValidExtractionResult(calcFaceRect, leftEye, rightEye,
                                        params.getWidth(), params.getHeight(), params.getExtractRotation());
                            }

                            if(context.validFace){

                                // Pose, distance flags and lastValidFaceTime are updated only for
                                // a valid face. Rejected frames leave the previous pose in place.
                                context.facePitch = result.getPitch();
                                context.faceYaw = result.getYaw();
                                context.faceTooFar = false;
                                context.faceTooClose = false;
                                context.lastValidFaceTime = System.currentTimeMillis();
                                context.validFaceSeen = true;

                                // A second check catches pendingParams being cleared during the
                                // geometry work. Returning here skips addSample, the eye updates
                                // and the tracking report.
                                if(context.pendingParams == null)
                                    return;

                                // The result is attached before params becomes lastSample, because
                                // the eye tracking below reads it back through lastSample.
                                params.setExtractionResult(result);
                                context.lastSample = params;

                                context.addSample(context.bestSamples, params, 5);

                                Log.v("FPhiWidget", "EXTRACTING..." + "(" + (endTime - startTime) + "ms)");

                                // Eye tracking
                                Rect eyeRect = new Rect(result.getLeftEye().x, result.getLeftEye().y, result.getLeftEye().x + 2, result.getLeftEye().y + 2);
                                // A 2x2 rect at the left eye is mapped through the rotation; eyeLineTop
                                // takes its top.
                                context.eyeLineTop = context.toScreen(eyeRect, containerRect, params.getExtractRotation()).top;

                                // Screen eye positions are refreshed only when eyeTracking is on.
                                // Otherwise they keep their last values.
                                if(context.eyeTracking){

                                    if(context.lastSample.getExtractionResult() != null){

                                        context.screenLeftEye = context.toScreen(context.lastSample.getExtractionResult().getLeftEye(), containerRect,
                                                context.lastSample.getExtractRotation());

                                        context.screenRightEye = context.toScreen(context.lastSample.getExtractionResult().getRightEye(), containerRect,
                                                context.lastSample.getExtractRotation());

                                    }

                                }


                            }else{

                                // validFace is already false here from the cameraLayout check.
                                Log.v("FPhiWidget", "EXTRACTING (OUT_OF_BOUNDS)..." + "(" + (endTime - startTime) + "ms)");
                                extractDebugFlag = false;
                            }

                        }else{

                            // This branch takes any other diagnostic, as well as an Ok result with
                            // zero valid patterns or a null template.
                            Log.v("FPhiWidget", "EXTRACTING (NO_FACE)..." + "(" + (endTime - startTime) + "ms)");
                            extractDebugFlag = false;
                            context.validFace = false;

                        }

                        // Every path reaches this tracking report except the two early returns on
                        // a cleared pendingParams.
                        context.tracking.faceFrameCaptured(startTime, result, extractDebugFlag, endTime - startTime);
                    }catch(ExtractorException ex){
                        // Failures are only printed. Execution still reaches the pendingParams
                        // reset below, so the next frame can dispatch a new extraction.
                        ex.printStackTrace();
                    }catch (ImagingException ex){
                        ex.printStackTrace();
                    }


                    // The identity check means a newer in-flight frame, set after a later entry
                    // cleared this one, is not released by this older thread.
                    if(context.pendingParams == params)
                        context.pendingParams = null;

                });

                // The frame callback returns at once; the thread is neither named nor joined.
                extractionThread.start();
            }

        }else{

            // This branch runs on every frame that reaches it, setting the flag and posting the
            // transition each time.
            context.extractionFinished = true;
            context.graph.postTransition("AuthenticationFinished");

        }

    }
}
