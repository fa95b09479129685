/*
 * Cordova plugin with one action, "getData", which asks FingerprintCreate for a device fingerprint
 * as JSON text, blanks a serial number reported as "null", drops any "Banking" section and returns
 * the object to the JavaScript caller; any other action makes execute return false, which Cordova
 * treats as an unknown action.
 */
package com.mivitro.digitalbanking;

import android.content.Context;

import com.ixvito.fingerprintdevice.Handler.FingerprintCreate;

import java.util.concurrent.TimeUnit;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DigitalBanking extends CordovaPlugin {
  private FingerprintCreate fingerprintCreate = new FingerprintCreate();
  private float pressure, pressure2;
  private float x_sensor, y_sensor, z_sensor;
   
  @Override
  public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
    if (action.equals("getData")) {
      getData(callbackContext);
      return true;
    }
    return false;
  }	
  public void getData(CallbackContext callbackContext) {
      try{
      Context ctx = cordova.getActivity().getApplicationContext();
      // The call returns JSON text; parsing it, or reading "Device" and its "serialNumber", throws
      // JSONException on malformed text or a missing key, and the catch below turns that into an
      // error callback with the exception message.
      String fingerprint = fingerprintCreate.generateFingerpintKey("Login", 0.0f, 0.0f, 0.0f, 0.0f, ctx, "1", "YOUR_APP_KEY", 5, TimeUnit.SECONDS);
      JSONObject fp = new JSONObject(fingerprint);
      JSONObject device = fp.getJSONObject("Device");
      // A missing serial comes back as the text "null" rather than a real value, so it is replaced
      // with an empty string before the result is sent.
      if(device.getString("serialNumber").equals("null")){
        device.put("serialNumber", "");
      }
      if(fp.has("Banking")){
        fp.remove("Banking");
      }
      callbackContext.success(fp);
      } catch(JSONException e) {
        callbackContext.error(e.getMessage());
      }
  }
}
