/*
 * Cordova plugin that forwards seven actions to a DigipassWrapper and hands the wrapper's JSON
 * back to JavaScript as a string. Every call must carry args[0] and args[1], which build a fresh
 * wrapper before the action is even chosen, so nothing stays in memory between calls and only what
 * the wrapper writes to secure storage carries over. Arguments from index 2 on differ by action.
 * JSON errors come back as JSON_EXCEPTION and any other exception as ERROR with the exception
 * text.
 */
package com.mivitro.vasco.cordova;

import android.Manifest;
import android.content.Context;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PermissionHelper;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Digipass extends CordovaPlugin {
  /**
   * Replaced on every execute call, so the handlers always see the wrapper built from the current
   * call's first two arguments.
   */
  private DigipassWrapper digipassWrapper;

  @Override
  public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
    try {
      // The request is asynchronous: execute carries on at once without waiting for the user's
      // answer.
      if (!PermissionHelper.hasPermission(this, Manifest.permission.READ_PHONE_STATE)) {
        PermissionHelper.requestPermission(this, 1, Manifest.permission.READ_PHONE_STATE);
      }
      // Read for every action, even unknown ones; if either is missing, getString throws and the
      // catch below sends JSON_EXCEPTION and returns false.
      String code = args.getString(0);
      String name = args.getString(1);
      Context ctx = cordova.getActivity().getApplicationContext();
      digipassWrapper = new DigipassWrapper(ctx, code, name);
       
      if (action.equals("register")) {
        register(args, callbackContext);
        return true;
      }
      if (action.equals("unregister")) {
        unregister(args, callbackContext);
        return true;
      }
      if (action.equals("checkRegistry")) {
        checkRegistry(args, callbackContext);
        return true;
      }
      if (action.equals("checkRegistryWithUser")) {
        checkRegistryWithUser(args, callbackContext);
        return true;
      }
      if (action.equals("generateOTP")) {
        generateOTP(args, callbackContext);
        return true;
      }
      if (action.equals("getSerialNumber")) {
        getSerialNumber(args, callbackContext);
        return true;
      }
      if (action.equals("getDeviceFingerprint")) {
        getDeviceFingerprint(args, callbackContext);
        return true;
      }
      return false;
    } catch(JSONException e) {
      callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.JSON_EXCEPTION));
      return false;
    } catch(Exception e) {
      callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, e.toString()));
      return false;
    }
  }	

  /**
   * Expects args[2] to args[5] as static vector, serial number, activation code and user ID; for
   * example ["c","store","sv","sn","ac","u1"] registers user "u1" in the storage named "store".
   */
  private void register(JSONArray args, CallbackContext callbackContext) {
    try {
      String staticVector = args.getString(2);
      String serialNumber = args.getString(3);
      String activationCode = args.getString(4);
      String userId = args.getString(5);
      JSONObject registrationResponse = digipassWrapper.register(staticVector, serialNumber, activationCode, userId);
      // Success is sent whenever no exception escapes, including when the wrapper reports
      // "failed"; the caller has to check the "status" field inside the returned text.
      callbackContext.success(registrationResponse.toString());
    }catch(JSONException e) {
      callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.JSON_EXCEPTION));
    } catch(Exception e) {
      callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, e.toString()));
    }
  }

  /**
   * The wrapper only logs its own errors and may return an empty object, which still arrives here
   * as a success "{}".
   */
  private void getDeviceFingerprint(JSONArray args, CallbackContext callbackContext) {
    JSONObject response = digipassWrapper.getDevFingerprint();
    try {
      callbackContext.success(response.toString());
    } catch (Exception e) {
      callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, e.toString()));
    }
  }


  private void unregister(JSONArray args, CallbackContext callbackContext) {
    JSONObject unRegistration = digipassWrapper.unregister();
    try {
      callbackContext.success(unRegistration.toString());
    } catch (Exception e) {
      callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, e.toString()));
    }
  }

  private void checkRegistry(JSONArray args, CallbackContext callbackContext) {
    JSONObject checkRegistry = digipassWrapper.checkRegistry();
    try {
      callbackContext.success(checkRegistry.toString());
    } catch (Exception e) {
      callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, e.toString()));
    }
  }

  /**
   * Apart from register, the only action that reads a third argument: args[2] is the user ID
   * compared with the one stored at registration.
   */
  private void checkRegistryWithUser(JSONArray args, CallbackContext callbackContext) {
    try {
      String userId = args.getString(2);
      JSONObject checkRegistry = digipassWrapper.checkRegistryWithUser(userId);
      callbackContext.success(checkRegistry.toString());
    } catch(JSONException e) {
      callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.JSON_EXCEPTION));
    } catch(Exception e) {
      callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, e.toString()));
    }
  }

  private void generateOTP(JSONArray args, CallbackContext callbackContext) {
    JSONObject generateOTP = digipassWrapper.generateOTP();
    try {
      callbackContext.success(generateOTP.toString());
    } catch (Exception e) {
      callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, e.toString()));
    }
  }

  /**
   * Unlike the other actions, the returned object carries status, statusDerivation, response and
   * errorMessage instead of status, body, date and code.
   */
  private void getSerialNumber(JSONArray args, CallbackContext callbackContext) {
    JSONObject serialNumber = digipassWrapper.getSerialNumber();
    try {
      callbackContext.success(serialNumber.toString());
    } catch (Exception e) {
      callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR, e.toString()));
    }
  }
}
