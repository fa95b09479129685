/*
 * Drives the SelphiFace plug-in the way the web layer does and checks its answers. Each test
 * builds MainActivity and posts a bridge message into the web view's "androidBridge" JavaScript
 * interface; the message names the plug-in method and carries its options. The test then idles
 * every looper so the plug-in's work and its reply run, and parses the JSON argument of the last
 * script the bridge evaluated. Camera lists, permissions and activity results are supplied through
 * Robolectric shadows. The widget that startExtraction launches is either answered by hand or run
 * as TestWidget.
 */
package com.zaldedor.plugin.selphi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;

import com.getcapacitor.JSObject;
import com.getcapacitor.MessageHandler;
import com.zaldedor.fphiwidgetcore.FPhiWidgetExtractionDuration;
import com.zaldedor.fphiwidgetcore.TestWidget;
import com.zaldedor.fphiwidgetcore.WidgetConfiguration;
import com.zaldedor.selphi.Widget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;

import pe.mivitro.bie.MainActivity;

/**
 * The plug-in's jobs as the web layer reaches them: a message to the bridge, the answer evaluated
 * in the web view.
 */
@RunWith(RobolectricTestRunner.class)
public class SelphiFacePluginTest {

    private MainActivity activity;

    @Before
    public void startApp() {
        // Gives Robolectric a current WebView package with a version name before MainActivity is
        // built, as each test here that builds MainActivity does first.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "120.0.0";
        ShadowWebView.setCurrentWebViewPackage(webView);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * answer() only sees the script the bridge evaluated last, so a method that posts no reply
     * would hand back the previous call's answer.
     */
    private JSObject call(String method, JSObject options) throws Exception {
        send(method, options);
        return answer();
    }

    private void send(String method, JSObject options) {
        WebView webView = activity.getBridge().getWebView();
        JSObject message = new JSObject();
        // Every message reuses callback id "1". That is enough because answer() reads only the
        // last evaluated script, not a reply matched by id.
        message.put("callbackId", "1");
        message.put("pluginId", "SelphiFace");
        message.put("methodName", method);
        message.put("options", options);
        ((MessageHandler) shadowOf(webView).getJavascriptInterface("androidBridge")).postMessage(message.toString());
        idle();
    }

    /**
     * Drains each looper Robolectric knows of, then the main one again. The second pass runs any
     * work that another looper posted back to the main thread during the first pass, before the
     * test looks at the result.
     */
    private static void idle() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JSObject answer() throws Exception {
        idle();
        String script = shadowOf(activity.getBridge().getWebView()).getLastEvaluatedJavascript();
        // The evaluated script wraps the result in a call, and the text between the first '(' and
        // the last ')' is its JSON argument. Parentheses inside the JSON therefore do not cut it
        // short, as long as none comes before the call's own opening one.
        return new JSObject(script.substring(script.indexOf('(') + 1, script.lastIndexOf(')')));
    }

    @Test
    public void getVersionAnswersTheWidgetAndEngineVersion() throws Exception {
        JSObject answer = call("getVersion", new JSObject());

        assertTrue(answer.getBool("success"));
        assertEquals("1.0.0 (extractor stand-in 1.0)", answer.getJSObject("data").getString("version"));
    }

    @Test
    public void getDeviceCamerasListsTheCameras() throws Exception {
        // The permission is granted up front, so the plug-in lists the cameras without asking, and
        // the last requested permission stays null.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Camera 0 faces back and camera 1 faces front, and the list comes back in that order, as
        // "[BACK, FRONT]".
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);

        JSObject answer = call("getDeviceCameras", new JSObject());

        assertTrue(answer.getBool("success"));
        assertEquals("[BACK, FRONT]", answer.getJSObject("data").get("cameras").toString());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void getDeviceCamerasAsksForTheRefusedCameraPermission() throws Exception {
        // With CAMERA refused, the plug-in asks for it with request code 100. The call is still
        // answered with success, and the camera list is not checked here.
        shadowOf(activity.getApplication()).denyPermissions(Manifest.permission.CAMERA);

        JSObject answer = call("getDeviceCameras", new JSObject());

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        assertTrue(answer.getBool("success"));
    }

    @Test
    public void generateTemplateRawExtractsTheFaceOfTheImage() throws Exception {
        // A 100 by 100 black image with a 40 by 40 box from 30 to 69 on both axes. Columns 30 to
        // 49 of the box are grey 230 and columns 50 to 69 are orange.
        Bitmap image = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLACK);
        for (int y = 30; y < 70; y++) {
            for (int x = 30; x < 70; x++) {
                image.setPixel(x, y, x < 50 ? Color.rgb(230, 230, 230) : Color.rgb(200, 140, 60));
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);

        // The image goes in as a data URL with its "data:image/png;base64," prefix, so this also
        // checks that the prefix is accepted.
        JSObject answer = call("generateTemplateRaw", new JSObject()
                .put("imageBase64", "data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP)));

        // The template is a four-byte "FPR1" header followed by 256 one-byte cells. Cell 0 and
        // cell 15 are read, one from each side of the box.
        byte[] template = Base64.decode(answer.getJSObject("data").getString("generatedTemplateRaw"), Base64.NO_WRAP);
        assertEquals("FPR1", new String(template, 0, 4));
        assertEquals(4 + 256, template.length);
        // The face box's left cells are grey 230, its right ones orange (luma 148).
        assertEquals(230, template[4] & 0xff);
        assertEquals(148, template[4 + 15] & 0xff);
    }

    @Test
    public void callsWithoutTheirRequiredOptionAreRejected() throws Exception {
        JSObject answer = call("generateTemplateRaw", new JSObject());

        assertFalse(answer.getBool("success"));
        // Both messages are matched exactly, including the trailing period of the first, so
        // rewording either one breaks the test.
        assertEquals("'ImageBase64' is null.", answer.getJSObject("error").getString("message"));

        answer = call("startExtraction", new JSObject());

        assertFalse(answer.getBool("success"));
        assertEquals("'ResourcesPath' is null", answer.getJSObject("error").getString("message"));
    }

    @Test
    public void startExtractionStartsTheWidgetAndAnswersItsResults() throws Exception {
        // livenessMode MOVE and jpgQuality 0.5 are passed along but not checked; only the
        // resources path is read back from the "configuration" extra.
        send("startExtraction", new JSObject().put("resourcesPath", "fphi-resources").put("livenessMode", "MOVE")
                .put("jpgQuality", 0.5));
        Intent widgetIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Widget.class.getName(), widgetIntent.getComponent().getClassName());
        WidgetConfiguration configuration = widgetIntent.getParcelableExtra("configuration");
        // The plug-in appends ".zip" to the resources path it was given.
        assertEquals("fphi-resources.zip", configuration.getResourcesPath());

        // The first run answers the widget's activity result by hand, with RESULT_OK and
        // TestWidget.finishedResult(). The plug-in turns this into an Ok status, a template and a
        // best image.
        shadowOf(activity).receiveResult(widgetIntent, Activity.RESULT_OK,
                new Intent().putExtra("result", TestWidget.finishedResult()));
        JSObject finished = answer().getJSObject("data");
        assertEquals("Ok", finished.getString("finishStatus"));
        assertEquals("AQID", finished.getString("template"));
        assertTrue(finished.getString("bestImage").startsWith("/9j/"));

        // The second run starts TestWidget from the plug-in's own intent, gives it a frame and
        // backs out of it. It then hands the widget's result code and intent to the plug-in, which
        // reports CancelByUser.
        send("startExtraction", new JSObject().put("resourcesPath", "fphi-resources"));
        widgetIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        TestWidget widget = TestWidget.start(widgetIntent);
        widget.frame();
        widget.onBackPressed();
        shadowOf(activity).receiveResult(widgetIntent, shadowOf(widget).getResultCode(), shadowOf(widget).getResultIntent());
        assertEquals("CancelByUser", answer().getJSObject("data").getString("finishStatus"));
    }

    @Test
    public void startExtractionTakesAnEmptyParamsObjectAndTheOptionsAfterIt() throws Exception {
        // The empty "params" object comes before "extractionDuration". SHORT still reaching the
        // widget's configuration shows that the empty object does not replace the options after
        // it.
        send("startExtraction", new JSObject().put("resourcesPath", "fphi-resources").put("params", new JSObject())
                .put("extractionDuration", "SHORT"));

        Intent widgetIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        WidgetConfiguration configuration = widgetIntent.getParcelableExtra("configuration");
        assertEquals(FPhiWidgetExtractionDuration.SHORT, configuration.getExtractionDuration());
    }
}
