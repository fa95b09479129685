/*
 * Starts MainActivity under Robolectric and calls the token plug-in the way the web layer does, by
 * posting a Cordova command as JSON to the androidBridge interface. It then parses the
 * callbackFromNative script that the plug-in answers with. The constructor fixes the WebView
 * package and ANDROID_ID, and can grant READ_PHONE_STATE. call numbers each command from the
 * callbacks counter, drains the CapacitorPlugins looper and then the main looper, and returns the
 * answer's status and first message. register is call with the fixed registration values held in
 * the constants.
 */
package com.mivitro.vasco.cordova;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;

import com.getcapacitor.MessageHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import pe.mivitro.bie.MainActivity;

/** Starts the app and calls the Digipass plug-in as the web layer does, through the bridge's message handler. */
final class DigipassBridge {
    /** args[0]: the salt of the device fingerprint; args[1]: the storage name */
    static final String SALT = "5C1F0A9E7B3D";
    /**
     * Alphanumeric. DigipassRulesTest expects a hyphenated name to be refused.
     */
    static final String STORAGE = "bieToken";
    /** length 56, version, prefix "BIE", master key, activation code length 12, 8 PIN bytes, app 1: time based with 1 s steps, 6 digits, enabled */
    static final String STATIC_VECTOR = "3801" + "424945" + "00112233445566778899AABBCCDDEEFF" + "0C00" + "0000000000000000"
            + "00008000" + "0006000100" + "00000000000000000000" + "000000000000";
    /**
     * The plug-in accepts this format and echoes it from getSerialNumber. DigipassRulesTest
     * expects the form XYZ0012345 to be refused.
     */
    static final String SERIAL_NUMBER = "BIE0012345";
    /**
     * Twelve digits. Changing the last digit to 6 is expected to be refused as invalid, and a
     * 10-digit code as the wrong length.
     */
    static final String ACTIVATION_CODE = "123456789015";
    static final String USER = "user-77";

    private final MainActivity activity;
    /**
     * Drives the callback ids Digipass1, Digipass2 and so on. A fresh id per call makes sure the
     * script matched below answers this call and not an earlier one.
     */
    private int callbacks;

    /** Cordova's answer: its status (1 OK, 8 JSON_EXCEPTION, ...) and message. */
    static final class Result {
        final int status;
        final String message;

        Result(int status, String message) {
            this.status = status;
            this.message = message;
        }

        JSONObject json() throws JSONException {
            return new JSONObject(message);
        }
    }

    DigipassBridge(boolean grantPhoneState) {
        PackageInfo webView = new PackageInfo();
        webView.packageName = "com.google.android.webview";
        webView.versionName = "120.0.0";
        ShadowWebView.setCurrentWebViewPackage(webView);
        // Written before the activity starts, so the app reads this fixed ANDROID_ID.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // Without this grant, register is expected to fail with Permission denied.
        if (grantPhoneState) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        }
        Intent intent = new Intent(Intent.ACTION_MAIN);
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    Result call(String action, Object... args) throws JSONException {
        // Pre-increment, so the first call on an instance uses Digipass1.
        String callbackId = "Digipass" + (++callbacks);
        JSONObject command = new JSONObject()
                .put("type", "cordova")
                .put("callbackId", callbackId)
                .put("service", "Digipass")
                .put("action", action)
                .put("actionArgs", new JSONArray(args));
        // The command has the same shape DigitalBankingTest posts by hand. new JSONArray(args)
        // turns the varargs into the actionArgs array.
        ShadowWebView webView = shadowOf(activity.getBridge().getWebView());
        ((MessageHandler) webView.getJavascriptInterface("androidBridge")).postMessage(command.toString());
        // Idles every looper whose thread is named CapacitorPlugins, so the posted command runs.
        // Idling the main looper afterwards lets the answer reach the WebView.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if ("CapacitorPlugins".equals(looper.getThread().getName())) {
                shadowOf(looper).idle();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        // cordova.callbackFromNative('<id>',<success>,<status>,[<message>],<keep>);
        String js = webView.getLastEvaluatedJavascript();
        String prefix = "cordova.callbackFromNative('" + callbackId + "',";
        // If no answer arrives, the test fails with an assertion that names the action and the
        // last script seen.
        if (js == null || !js.contains(prefix)) {
            throw new AssertionError("no answer to " + action + ": " + js);
        }
        // Example: from cordova.callbackFromNative('Digipass1',true,1,["{...}"],false); the rest
        // is true,1,["{...}"],false);. With a limit of 3, the split gives true, then 1, then
        // ["{...}"],false); whole, so commas inside the message do not split it. Cutting just
        // after the last ], leaves the array ["{...}"].
        String rest = js.substring(js.indexOf(prefix) + prefix.length());
        String[] head = rest.split(",", 3);
        JSONArray message = new JSONArray(head[2].substring(0, head[2].lastIndexOf("],") + 1));
        return new Result(Integer.parseInt(head[1]), message.getString(0));
    }

    Result register() throws JSONException {
        // Sends the valid registration inputs: salt, storage name, static vector, serial number,
        // activation code and user, in that order.
        return call("register", SALT, STORAGE, STATIC_VECTOR, SERIAL_NUMBER, ACTIVATION_CODE, USER);
    }
}
