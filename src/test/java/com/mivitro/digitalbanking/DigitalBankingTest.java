/*
 * Drives a banking plug-in in a Robolectric app in three ways. It posts a Cordova message through
 * the Capacitor bridge's androidBridge JavaScript interface, it calls execute directly with a
 * replaced fingerprint generator, and it calls FingerprintCreate on its own. Before each test, a
 * local GeolocationServer is started and its URL is published as a system property under
 * GeolocationRequest.URL_SETTING. After each test, the property is cleared and the server closed,
 * so an IP lookup in a later test does not see an earlier test's closed server.
 */
package com.mivitro.digitalbanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.webkit.WebView;

import com.getcapacitor.MessageHandler;
import com.ixvito.GeolocationRequest;
import com.ixvito.fingerprintdevice.Handler.FingerprintCreate;
import com.ixvito.stub.GeolocationServer;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import pe.mivitro.bie.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class DigitalBankingTest {

    private GeolocationServer server;

    @Before
    public void pointAtTheStandIn() throws Exception {
        server = new GeolocationServer();
        // Published before any test code runs. The stop method clears it again after the test.
        System.setProperty(GeolocationRequest.URL_SETTING, server.url());
    }

    @After
    public void stop() {
        System.clearProperty(GeolocationRequest.URL_SETTING);
        server.close();
    }

    private static MainActivity startApp() {
        // Gives the shadow WebView a current package with a version name before MainActivity
        // builds its bridge.
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "120.0.0";
        ShadowWebView.setCurrentWebViewPackage(webView);
        return Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
    }

    @Test
    public void getDataThroughTheBridgeReturnsTheFingerprint() throws Exception {
        WebView webView = startApp().getBridge().getWebView();
        MessageHandler androidBridge = (MessageHandler) shadowOf(webView).getJavascriptInterface("androidBridge");
        // This is the same JSON a web page would post. The callbackId DigitalBanking1 is what the
        // answer is matched on below, and actionArgs is a JSON array held inside a string.
        androidBridge.postMessage("{\"type\":\"cordova\",\"callbackId\":\"DigitalBanking1\",\"service\":\"DigitalBanking\","
                + "\"action\":\"getData\",\"actionArgs\":\"[]\"}");
        // The answer is not delivered synchronously. The loop sleeps, then idles the main looper
        // so posted work runs, and rereads the last evaluated script until that script names
        // DigitalBanking1 or the uptime deadline passes.
        long end = SystemClock.uptimeMillis() + 30000;
        String js = null;
        while ((js == null || !js.contains("DigitalBanking1")) && SystemClock.uptimeMillis() < end) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            js = shadowOf(webView).getLastEvaluatedJavascript();
        }
        // The second argument, true, marks success. The first argument is the callback id.
        assertTrue(js, js.startsWith("cordova.callbackFromNative('DigitalBanking1',true,"));
        // Takes the text from the first { to the last }, which is the fingerprint object embedded
        // in the callback script.
        JSONObject fingerprint = new JSONObject(js.substring(js.indexOf('{'), js.lastIndexOf('}') + 1));
        JSONObject device = fingerprint.getJSONObject("Device");
        assertEquals(Build.BRAND, device.getString("deviceBrand"));
        assertEquals(Build.MODEL, device.getString("deviceModel"));
        assertEquals(Build.VERSION.RELEASE, device.getString("operativeSystem"));
        // In this environment the fingerprint is expected to carry an empty serial number, and no
        // Banking section.
        assertEquals("", device.getString("serialNumber"));
        assertFalse(fingerprint.has("Banking"));
        assertEquals("1.0", fingerprint.getJSONObject("General").getString("appVersion"));
    }

    @Test
    public void malformedFingerprintGoesToTheErrorCallback() throws Exception {
        DigitalBanking plugin = new DigitalBanking();
        // Reuses the running app's CordovaInterface, so the plug-in can run without being
        // registered in the bridge.
        plugin.cordova = startApp().getBridge().cordovaInterface;
        // Replaces the private fingerprintCreate field by reflection. The new generator returns
        // JSON that has a General object but no Device object.
        Field field = DigitalBanking.class.getDeclaredField("fingerprintCreate");
        field.setAccessible(true);
        field.set(plugin, new FingerprintCreate() {
            @Override
            public String generateFingerpintKey(String appSignal, float bhAccelerometer, float bhGyroscope, float touchPressure,
                    float touchSize, Context context, String userPattern, String query, long timeout, TimeUnit timeUnit) {
                return "{\"General\":{}}";
            }
        });
        PluginResult[] sent = new PluginResult[1];
        // execute is expected to return true even though the outcome is an error. The error
        // arrives through sendPluginResult, and sent[0] is already set when execute returns.
        assertTrue(plugin.execute("getData", new JSONArray(), new CallbackContext("DigitalBanking2", null) {
            @Override
            public void sendPluginResult(PluginResult result) {
                sent[0] = result;
            }
        }));
        assertEquals(PluginResult.Status.ERROR.ordinal(), sent[0].getStatus());
        // The message is the org.json text for reading the absent Device key.
        assertEquals("No value for Device", sent[0].getStrMessage());
    }

    @Test
    public void ipLookupRunsOnlyForANonBlankQuery() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This overload takes no query, so no IpLocation key is expected in the result.
        JSONObject withoutQuery = new JSONObject(new FingerprintCreate().generateFingerpintKey("Login", 0f, 0f, 0f, 0f, context, "1"));
        assertFalse(withoutQuery.has("IpLocation"));
        JSONObject withQuery = new JSONObject(new FingerprintCreate().generateFingerpintKey("Login", 0f, 0f, 0f, 0f, context, "1",
                "127.0.0.1", 5, TimeUnit.SECONDS));
        JSONObject ipLocation = withQuery.getJSONObject("IpLocation");
        assertEquals("127.0.0.1", ipLocation.getString("query"));
        assertEquals("fail", ipLocation.getString("status"));
    }
}
