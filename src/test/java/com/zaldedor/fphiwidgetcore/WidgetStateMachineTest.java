/*
 * Drives the face-capture widget's state graph under Robolectric through TestWidget, by feeding
 * synthetic camera frames and posting transitions. It then reads the graph's current state name,
 * its cached states and the counters in the shared WidgetContext. Each test starts a new widget
 * from an intent that carries a WidgetConfiguration under the configuration extra. frame() waits
 * for the frame's extraction before returning, so checks made right after it see that frame's
 * effect. With the default configuration, Click leads straight to extraction, while stabilization
 * or LIVENESS_MOVE puts UCLivenessMoveStabilizing first.
 */
package com.zaldedor.fphiwidgetcore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import app.welvavik.state.ExtractionState;
import app.welvavik.state.FaceWaitState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import widgetstates.LivenessMoveStabilizedState;

@RunWith(RobolectricTestRunner.class)
public class WidgetStateMachineTest {

    /**
     * TestWidget.start adds a front camera and points the intent at TestWidget, keeping the
     * configuration extra.
     */
    private static TestWidget startWidget(WidgetConfiguration configuration) {
        return TestWidget.start(new Intent().putExtra("configuration", configuration));
    }

    @Test
    public void captureCollectsSamplesUntilFinishStopsInTheProtectedTracking() throws Exception {
        TestWidget widget = startWidget(new WidgetConfiguration());
        WidgetContext context = widget.context();
        FPhiWidgetGraph graph = context.graph;
        // Before any frame, the graph waits in UCWaitingFacePrev.
        assertEquals("UCWaitingFacePrev", graph.currentStateName);

        // The first frame with a face box moves the graph to FaceWaitState and creates the
        // extractor.
        widget.frame();
        assertTrue(graph.currentState instanceof FaceWaitState);
        assertNotNull(context.extractor);

        // The next line checks the state immediately, so postTransition takes effect before it
        // returns.
        graph.postTransition("Click");
        assertTrue(graph.currentState instanceof ExtractionState);
        // The loop uses <=, so it runs requiredSamples + 1 times. If requiredSamples were 10,
        // sampleCount would end at 11, and only 5 best samples are expected to be kept.
        for (int i = 0; i <= context.requiredSamples; i++) {
            widget.frame();
        }
        assertEquals(context.requiredSamples + 1, context.sampleCount);
        assertEquals(5, context.bestSamples.size());
        assertNotNull(context.bestSamples.get(0).getExtractionResult().getTemplateRaw());

        // AuthenticationFinished leads to UCFinish, whose tracking hides its strings and throws.
        assertThrows(RuntimeException.class, widget::frame);
        // Even though the frame threw, the graph has reached UCFinish, kept a best image and
        // released the camera.
        assertEquals("UCFinish", graph.currentStateName);
        assertNotNull(context.bestImage);
        assertTrue(shadowOf(context.camera).isReleased());
    }

    @Test
    public void cancelShutsDownAndReturnsCancelByUser() throws Exception {
        TestWidget widget = startWidget(new WidgetConfiguration());
        widget.frame();

        // Back press cancels the capture. The graph goes to UCCancelByUser, and the activity
        // finishes with RESULT_CANCELED and a CancelByUser result that has no template.
        widget.onBackPressed();

        assertEquals("UCCancelByUser", widget.context().graph.currentStateName);
        assertTrue(widget.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(widget).getResultCode());
        WidgetResult result = shadowOf(widget).getResultIntent().getParcelableExtra("result");
        assertEquals(WidgetResult.FinishStatus.CancelByUser, result.getFinishStatus());
        assertNull(result.getTemplate());
    }

    @Test
    public void stabilizationModeStabilizesBeforeTheCapture() throws Exception {
        WidgetConfiguration configuration = new WidgetConfiguration();
        // With stabilization on, Click leads to UCLivenessMoveStabilizing instead of straight to
        // extraction.
        configuration.setStabilizationMode(true);
        TestWidget widget = startWidget(configuration);
        FPhiWidgetGraph graph = widget.context().graph;
        widget.frame();
        graph.postTransition("Click");
        assertEquals("UCLivenessMoveStabilizing", graph.currentStateName);

        // Four face frames are expected to set stabilized and pass through
        // UCLivenessMoveStabilized to UCExtracting. The intermediate state stays in stateCache
        // afterwards.
        for (int i = 0; i < 4; i++) {
            widget.frame();
        }

        assertTrue(widget.context().stabilized);
        assertEquals("UCExtracting", graph.currentStateName);
        assertTrue(graph.stateCache.get("UCLivenessMoveStabilized") instanceof LivenessMoveStabilizedState);
    }

    @Test
    public void moveAndQrScreensDrawTheirTexts() throws Exception {
        WidgetConfiguration configuration = new WidgetConfiguration();
        configuration.setLivenessMode(WidgetLivenessMode.LIVENESS_MOVE);
        TestWidget widget = startWidget(configuration);
        widget.frame();
        widget.context().graph.postTransition("Click");
        assertEquals("UCLivenessMoveStabilizing", widget.context().graph.currentStateName);
        // The first line the overlay draws in the stabilizing state is the placement prompt.
        assertTrue(widget.drawnTexts().startsWith("Place your face in the circle"));

        // The same configuration object, with the QR flag now set, is started as a new widget,
        // which draws the QR prompt first.
        configuration.setQRFlag(true);
        assertTrue(startWidget(configuration).drawnTexts().startsWith("Scan the QR code"));
    }

    @Test
    public void moveDetectionEndsWhenTheFaceStaysAway() throws Exception {
        WidgetConfiguration configuration = new WidgetConfiguration();
        configuration.setLivenessMode(WidgetLivenessMode.LIVENESS_MOVE);
        TestWidget widget = startWidget(configuration);
        FPhiWidgetGraph graph = widget.context().graph;
        widget.frame();
        graph.postTransition("Click");
        // In LIVENESS_MOVE, four face frames after Click move the graph from stabilizing to
        // UCLivenessMoveDetecting.
        for (int i = 0; i < 4; i++) {
            widget.frame();
        }
        assertEquals("UCLivenessMoveDetecting", graph.currentStateName);

        // Ninety frames without a face box are expected to end the attempt as no movement,
        // counting exactly one failure.
        for (int i = 0; i < 90; i++) {
            widget.frame(false);
        }

        // The attempt ends as no movement, and the next attempt starts.
        assertEquals(1, widget.context().livenessFailures);
    }
}
