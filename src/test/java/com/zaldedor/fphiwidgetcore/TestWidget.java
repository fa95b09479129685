package com.zaldedor.fphiwidgetcore;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;

import com.zaldedor.selphi.Drawer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The widget runtime with the app's Drawer and graph. Widget itself stops in its protected
 * attachBaseContext, so the tests run the same runtime through this subclass.
 */
public class TestWidget extends FPhiWidgetAndroid {

    @Override
    public FPhiWidgetDrawerAbstract getDrawer(WidgetResourceManager resources, WidgetConfiguration configuration) {
        return new Drawer(resources, configuration);
    }

    @Override
    public int getGraphResourceId(Context context) {
        return context.getResources().getIdentifier("fphi_widget_graph", "raw", context.getPackageName());
    }

    WidgetContext context() {
        return widgetContext;
    }

    /**
     * Starts the widget the way the plug-in's intent asks, with a front camera.
     */
    public static TestWidget start(Intent widgetIntent) {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, front);
        ActivityController<TestWidget> controller = Robolectric.buildActivity(TestWidget.class,
                new Intent(widgetIntent).setClass(org.robolectric.RuntimeEnvironment.getApplication(), TestWidget.class));
        return controller.setup().get();
    }

    /**
     * Feeds one NV21 frame, a white picture with a dark face-sized box, and waits for its
     * extraction.
     */
    public void frame() throws InterruptedException {
        frame(true);
    }

    /**
     * Feeds one NV21 frame, white with or without the face box, and waits for its extraction.
     */
    public void frame(boolean withFace) throws InterruptedException {
        int width = widgetContext.frameInfo.getPreviewWidth();
        int height = widgetContext.frameInfo.getPreviewHeight();
        byte[] nv21 = new byte[width * height * 3 / 2];
        for (int i = 0; i < nv21.length; i++) {
            int x = i % width;
            int y = i / width;
            boolean face = withFace && i < width * height && Math.abs(x - width / 2) < width / 5 && Math.abs(y - height / 2) < height / 4;
            nv21[i] = (byte) (i >= width * height ? 128 : face ? 40 : 235);
        }
        shadowOf(widgetContext.camera).invokePreviewCallback(nv21);
        for (int i = 0; i < 500 && widgetContext.pendingParams != null; i++) {
            Thread.sleep(10);
        }
    }

    /**
     * The texts that the overlay draws for the current state, one a line.
     */
    public String drawnTexts() {
        View overlay = ((ViewGroup) widgetContext.cameraPreview.getPreviewView().getParent()).getChildAt(1);
        Canvas canvas = new Canvas(Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888));
        overlay.draw(canvas);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < shadowOf(canvas).getTextHistoryCount(); i++) {
            texts.append(shadowOf(canvas).getDrawnTextEvent(i).text).append('\n');
        }
        return texts.toString();
    }

    /**
     * A run that finished: what the widget returns once its capture completes.
     */
    public static WidgetResult finishedResult() {
        WidgetResult result = new WidgetResult(WidgetResult.FinishStatus.Ok);
        result.template = new byte[] {1, 2, 3};
        result.templateRaw = new byte[] {4, 5, 6};
        result.bestImage = Bitmap.createBitmap(new int[] {Color.GRAY, Color.GRAY, Color.GRAY, Color.GRAY}, 2, 2, Bitmap.Config.ARGB_8888);
        return result;
    }
}
