/*
 * Drives the Digipass SDK for offline activation, derivation codes and OTPs, keeping the static
 * and dynamic vectors, user ID and last OTP in a secure storage opened with the device
 * fingerprint. Each public method chains private steps with &&, so the first step returning false
 * ends the chain and leaves its text in errorMessage for the reply. The fingerprint and
 * secureStorage are made lazily and reused by the instance, and the vectors pass between steps
 * through fields. makeFingerprint must precede initStorage, which must succeed before stored data
 * is read, written, checked or cleared.
 */
package com.mivitro.vasco.cordova;

import android.content.Context;
import android.util.Log;

import com.cyvevex.digipass.sdk.DigipassSDK;
import com.cyvevex.digipass.sdk.responses.ActivationResponse;
import com.cyvevex.digipass.sdk.responses.DigipassPropertiesResponse;
import com.cyvevex.digipass.sdk.responses.GenerateDerivationCodeResponse;
import com.cyvevex.digipass.sdk.responses.GenerationResponse;
import com.cyvevex.digipass.sdk.utils.devicebinding.DeviceBindingSDK;
import com.cyvevex.digipass.sdk.utils.devicebinding.DeviceBindingSDKException;
import com.cyvevex.digipass.sdk.utils.devicebinding.DeviceBindingSDKParams;
import com.cyvevex.digipass.sdk.utils.securestorage.SecureStorageSDK;
import com.cyvevex.digipass.sdk.utils.securestorage.SecureStorageSDKException;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class DigipassWrapper {

    /**
     * Used as the device-binding salt both for the cached fingerprint and for getDevFingerprint;
     * Digipass passes its args[0] here.
     */
    private String SALT;
    /**
     * Set only by register and consumed by activateOfflineWithFingerprint, together with
     * SERIAL_NUMBER and ACTIVATION_CODE.
     */
    private String STATIC_VECTOR;
    private String SERIAL_NUMBER;
    private String ACTIVATION_CODE;
    private String STORAGE_NAME;
    private Context context;
    
    private String fingerprint;
    /**
     * Replaced by each activation, derivation and OTP generation; saveData writes the newest value
     * back so the next call starts from it.
     */
    private byte[] dynamicVector;
    private byte[] staticVector;
    private String derivationCode;
    private String codeOTP;
    /**
     * Local time, as yyyy-MM-dd HH:mm:ss, at which lastOTP first appeared; set to empty by
     * generateDerivationCode.
     */
    private String lastDateGeneratedOTP;
    private String lastOTP;
    private String userId;

    /**
     * Holds the message of the last failing step; makeResponse reports it as the body when a chain
     * fails.
     */
    private String errorMessage;
    /**
     * Set only when storage is found unreadable or corrupted, otherwise null; org.json's put drops
     * a null value, so makeResponse then leaves "code" out.
     */
    private String errorCode;

    /**
     * Opened once by initStorage and reused; every save, read, check and clear needs it.
     */
    private SecureStorageSDK secureStorage = null;
    /**
     * The same count is given to SecureStorageSDK.init and to write.
     */
    private Integer iterationNumber = 300;
    

    /**
     * Only stores its inputs; no SDK call happens until a public method runs.
     */
    DigipassWrapper(Context context, String salt, String name) {
        this.context = context;
        this.SALT = salt;
        STORAGE_NAME = name;
    }

    private boolean makeFingerprint(){
        try{
            // Once set, the fingerprint is never recomputed for this instance; after a failure it
            // stays null, so the next public call tries again.
            if(fingerprint != null){
                return true;
            }
            DeviceBindingSDKParams params = new DeviceBindingSDKParams(SALT, context);
            // Enables the Android ID and serial options of the device binding, on top of SALT.
            params.useAndroidId(true);
            params.useSerial(true);
            fingerprint = DeviceBindingSDK.getFingerprint(params);
            return true;
        }catch(DeviceBindingSDKException e){
            errorMessage = getErrorDeviceBindingSDK(e);
            return false;
        }
    }
    private boolean activateOfflineWithFingerprint(){
        // A nonzero return code is failure and the SDK's text for that code becomes errorMessage;
        // on success the vectors it returns replace the fields below.
        ActivationResponse activateRequest = DigipassSDK.activateOfflineWithFingerprint(STATIC_VECTOR, SERIAL_NUMBER, ACTIVATION_CODE, null, null, null, fingerprint, null);
        if (activateRequest.getReturnCode() != 0) {
            errorMessage = DigipassSDK.getMessageForReturnCode(activateRequest.getReturnCode());
            return false;
        }
        // Get the generated activation response codes.
        dynamicVector = activateRequest.getDynamicVector();
        staticVector = activateRequest.getStaticVector();
        return true;
    }
    
    private boolean initStorage(){
        if(secureStorage != null){
            return true;
        }
        try {
            // The storage is named by STORAGE_NAME, from Digipass's args[1], and opened with the
            // fingerprint, so makeFingerprint must have succeeded first.
            secureStorage = SecureStorageSDK.init(STORAGE_NAME, fingerprint, iterationNumber, context);
            secureStorage.isSecureHardwareProtected();
            return true;
        } catch (SecureStorageSDKException e) {
            // Error handling.
            errorMessage = getErrorSecureStorageSDK(e);
            return false;
        }
    }
    

    // PERSIST DATA: Esto significa guardar persistentemente los datos ingresados. caso contrario los datos se eliminaran al apagar el app de memoria
    private boolean persistData(){
        try {
            // Called last by saveData and removeData, after all puts or the clear.
            secureStorage.write(fingerprint, iterationNumber, context);
            return true;
        } catch (SecureStorageSDKException e) {
            // Error handling.
            errorMessage = getErrorSecureStorageSDK(e);
            return false;
        }
    }

    ////////////////////////////////////////////////////////////////////////
    /////////////////////////** SECURE STORAGE **////////////////////////
    //////////////////////////////////////////////////////////////////////
    
    // Encripta y guarda
    private boolean saveData(){
        // Check if some informations are missing
        if(staticVector !=null && dynamicVector != null){
            // These guards return before any write, so their failures leave storage untouched.
            if(secureStorage == null){
                errorMessage = "Secure Storage not initialize";
                return false;
            }
            if(fingerprint == null){
                errorMessage = "Empty fingerprint";
                return false;
            }
            if(userId == null || userId.equals("")){
                errorMessage = "Not user ID";
                return false;
            }
            // OTP fields are written only when both are set: register's first save runs on a fresh
            // instance where they are null and skips them, while its second save, after
            // generateDerivationCode, writes them as empty strings.
            if(lastDateGeneratedOTP != null && lastOTP != null){
                if(!saveString("lastDateGeneratedOTP", lastDateGeneratedOTP) || !saveString("lastOTP", lastOTP)){
                    errorMessage = "Can't save date or OTP value";
                    return false;
                }
            }
            // Short-circuit: if one put fails the later ones are not attempted, and puts already
            // made are not persisted by this call.
            if(!saveBytes("staticVector", staticVector) || !saveBytes("dynamicVector", dynamicVector) || !saveString("userId", userId)){
                errorMessage = "Failed on save data bytes and userId";
                return false;
            }
            // If everything goes fine, then save "persistently"
            return persistData();
        }else{
            errorMessage = "Empty Static Vector or Dynamic Vector";
            return false;
        }
    }

    private boolean recoverData(){
        if(secureStorage == null){
            errorMessage = "Secure Storage not initialize";    
            return false;
        }
        if(fingerprint == null){
            errorMessage = "Empty fingerprint";
            return false;
        }
        try {
            // A read failure stops recovery with its message; fields read before it keep their new
            // values.
            staticVector = secureStorage.getBytes("staticVector");
            dynamicVector = secureStorage.getBytes("dynamicVector");
            // After a full register these keys hold empty strings, written by the second saveData.
            lastDateGeneratedOTP = secureStorage.getString("lastDateGeneratedOTP");
            lastOTP = secureStorage.getString("lastOTP");
            userId = secureStorage.getString("userId");
            return true;
        } catch (SecureStorageSDKException e) {
            // Error handling.
            errorMessage = getErrorSecureStorageSDK(e);
            return false;
        }
    }
    
    private boolean removeData(){
        if(secureStorage == null){
            errorMessage = "Secure Storage not initialize";    
            return false;
        }
        if(fingerprint == null){
            errorMessage = "Empty fingerprint";
            return false;
        }
        try {
            // Clears every key, then persistData writes the emptied storage so the removal lasts.
            secureStorage.clear();
        } catch (SecureStorageSDKException e) {
            // Error handling.
            errorMessage = getErrorSecureStorageSDK(e);
            return false;
        }
        return persistData();
    }

    public JSONObject getDevFingerprint() {
        JSONObject response = new JSONObject();
        try {
            // Computed fresh from SALT, apart from the cached fingerprint; on any error it is only
            // logged and an empty object is returned.
            response.put("deviceFingerprint", DeviceBindingSDK.getDeviceFingerprint (SALT, context));
        } catch (DeviceBindingSDKException e) {
            Log.e("Error", e.getMessage());
        } catch (JSONException e) {
            Log.e("Error", e.getMessage());
        }
        return response;
    }

    private boolean verifyData(){
        if(secureStorage == null){
            errorMessage = "Secure Storage not initialize";    
            return false;
        }
        if(fingerprint == null){
            errorMessage = "Empty fingerprint";
            return false;
        }
        try {
            // Only checks that both vector keys exist; their values are not read or validated
            // here.
            if(secureStorage.contains("staticVector") && secureStorage.contains("dynamicVector")){
                return true;
            }else{
                errorMessage = "Not static or dynamic vector";
                return false;
            }
        } catch (SecureStorageSDKException e) {
            // Error handling.
            errorMessage = getErrorSecureStorageSDK(e);
            return false;
        }
    }

    /**
     * Runs verifyData first, then the stored user ID must equal the given one exactly, case
     * included; a missing key and a mismatch give the same message.
     */
    private boolean verifyDataWithUser(String user){
        if(verifyData()){
            try {
                if(secureStorage.contains("userId")){
                    String userId_s = secureStorage.getString("userId");
                    if(userId_s.equals(user)){
                        return true;
                    }else{
                        errorMessage = "This user isn't affiliate";
                        return false;
                    }
                }else{
                    errorMessage = "This user isn't affiliate";
                    return false;
                }
            } catch (SecureStorageSDKException e) {
                // Error handling.
                errorMessage = getErrorSecureStorageSDK(e);
                return false;
            }
        }else{
            return false;
        }
    }

    /////////////////////////////////////////////////////////////////////
    ///////////////////////////**DIGIPASS**///////////////////////////
    /////////////////////////////////////////////////////////////////////
    private boolean generateDerivationCode(){
        // Uses the current vectors and fingerprint to produce the derivation code returned by
        // register, and replaces dynamicVector with the one the SDK returns.
        GenerateDerivationCodeResponse generationRequest = DigipassSDK.generateDerivationCode(staticVector, dynamicVector, null, 0, 1, fingerprint, null);
        if (generationRequest.getReturnCode() != 0) {
            // Error handling.
            errorMessage = DigipassSDK.getMessageForReturnCode(generationRequest.getReturnCode());
            return false;
        }       
        // Get the generated response and the new dynamic vector.
        derivationCode = generationRequest.getDerivationCode();
        dynamicVector = generationRequest.getDynamicVector();
        // Clearing both to empty makes the following saveData write empty OTP fields instead of
        // skipping them, and makes the next non-empty OTP always get a fresh timestamp.
        lastDateGeneratedOTP = "";
        lastOTP = "";
        return true;
    }


    private boolean generateResponseOnly() {
        // Generate response for OTP using Digipass SDK.
        GenerationResponse response = DigipassSDK.generateResponseOnly(staticVector, dynamicVector, null, 0, 1, fingerprint);
        if (response.getReturnCode() != 0) {
            errorMessage = DigipassSDK.getMessageForReturnCode(response.getReturnCode());
            return false;
        }
        // Get the generated response and new dynamic vector.
        codeOTP = response.getResponse();
        dynamicVector = response.getDynamicVector();
        // Record the new OTP and the date it was generated.
        if(lastOTP == null || !lastOTP.equals(codeOTP)){
            // The timestamp changes only when the OTP differs from the last one: with lastOTP
            // "123456", a new "123456" keeps the old date, while "654321" replaces both.
            lastOTP = codeOTP;
            Date cachedDate = Calendar.getInstance().getTime();
            // Formatted in the device's default time zone.
            lastDateGeneratedOTP = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(cachedDate);
        }
        return true;
    }

    /////////////////////////////////////////////////////////////////////
    ///////////////////////**CACHE**///////////////////////////
    ////////////////////////////////////////////////////////////////////
    private boolean saveBytes(String key, byte[] value){
        try {
            // Not persisted until saveData reaches persistData.
            secureStorage.putBytes(key, value);
            return true;
        } catch (SecureStorageSDKException e) {
            // Error handling.
            errorMessage = getErrorSecureStorageSDK(e);
            return false;
        }
    }
    private boolean saveString(String key, String value){
        try {
            secureStorage.putString(key, value);
            return true;
        } catch (SecureStorageSDKException e) {
            // Error handling.
            errorMessage = getErrorSecureStorageSDK(e);
            return false;
        }

    }

    /////////////////////////////////////////////////////////////////////
    /////////////////////////**ERROR**//////////////////////////////
    ///////////////////////////////////////////////////////////////////
    private String getErrorDeviceBindingSDK(DeviceBindingSDKException e){
        // Known device-binding codes map to fixed texts; any other code falls back to the
        // exception's own message.
        switch(e.getErrorCode()){
            case -4400:
                return "Internal Error";
            case -4401:
                return "Context Null";
            case -4402:
                return "Permission denied";
            case -4403:
                return "Salt Null";
            case -4404:
                return "Salt too short";
            case -4405:
                return "Unique data undefined";
            case -4406:
                return "Parameters Null";
            default:
                return e.getMessage();
        }    

    }
    private String getErrorSecureStorageSDK(SecureStorageSDKException e){
        // Unlike the device-binding mapper, unknown codes become "Unknown error" and the exception
        // message is dropped; only -4300 keeps it.
        switch(e.getErrorCode()){
            case -4300:
                return "Internal error: " + e.getMessage();
            case -4301:
                return "Name of the storage null";
            case -4302:
                return "Name of the storage too long";
            case -4303:
                return "Name of the storage contains invalid characters. Must be alphanumeric";
            case -4304:
                return "Storage does not exist";
            case -4306:
                return "Android context null";
            case -4308:
                return "Key null";
            case -4309:
                return "Key has incorrect length";
            case -4310:
                return "Key contains invalid character";
            case -4307:
                return "Iteration count must be >0";
            case -4311:
                return "Storage does not contains requested key";
            case -4312:
                return "Value null";
            case -4314:
                return "Value contains invalid character";
            case -4305:{
                // Side effect: the storage named STORAGE_NAME is deleted and errorCode is set, so
                // the stored registration is lost and the caller sees the reason in "code". If the
                // delete fails, deleteStorage sets errorMessage, but the caller then overwrites it
                // with the text returned here.
                deleteStorage();
                errorCode = "UNREADABLE_STORAGE";
                return "Storage not readable";
            }
            case -4316:{
                deleteStorage();
                errorCode = "STORAGE_CORRUPTED";
                return "Storage corrupted";
            }

            default:
                return "Unknown error";
        }
    }

    private boolean deleteStorage(){
        try {
            // Deletes by name, without using the open secureStorage instance.
            SecureStorageSDK.delete(STORAGE_NAME, context);
            return true;
        } catch (SecureStorageSDKException e) {
            // Error handling.
            errorMessage = getErrorSecureStorageSDK(e);
            return false;
        }
    }

    /**
     * Builds the common reply: on success body is the given text and date is lastDateGeneratedOTP;
     * on failure body is errorMessage and date is empty. Example: a successful generateOTP gives
     * status "success", the OTP as body and its generation time as date, while register's success
     * date is empty because derivation cleared it.
     */
    private JSONObject makeResponse(boolean status, String body){
        String stringStatus = status ? "success" : "failed";
        JSONObject response = new JSONObject();
        try {
            response.put("status", stringStatus);
            response.put("body", status ? body : errorMessage);
            response.put("date", status ? lastDateGeneratedOTP : "");
            response.put("code", errorCode);

        } catch (JSONException e) {
            Log.e("FATAL ERROR", e.getMessage());
        }
        return response;
    }

    //////////////////////////////////////////////////////////////////////////
    ////////////////////////////**PUBLIC FUNCTIONS**///////////////////////////
    ////////////////////////////////////////////////////////////////////////////

    public JSONObject register(String STATIC_VECTOR, String SERIAL_NUMBER, String ACTIVATION_CODE, String userId){
        this.STATIC_VECTOR = STATIC_VECTOR;
        this.SERIAL_NUMBER = SERIAL_NUMBER;
        this.ACTIVATION_CODE = ACTIVATION_CODE;
        this.userId = userId;
        // Activation vectors are saved before derivation and saved again after it, because
        // generateDerivationCode replaces dynamicVector; the second save stores the replacement
        // along with the emptied OTP fields.
        boolean canGoForward = makeFingerprint() && activateOfflineWithFingerprint() && initStorage() && saveData() && generateDerivationCode() && saveData();

        return makeResponse(canGoForward, derivationCode);
    }

    public JSONObject unregister(){
        // Needs no prior recovery: removal works on whatever the storage holds.
        boolean canGoForward = makeFingerprint() && initStorage() && removeData();
        return makeResponse(canGoForward, "Good job!");
    }

    public JSONObject checkRegistry(){
        boolean canGoForward = makeFingerprint() && initStorage() && verifyData();
        return makeResponse(canGoForward, canGoForward ? "enabled" : this.errorMessage);
    }

    public JSONObject checkRegistryWithUser(String userId){
        boolean canGoForward = makeFingerprint() && initStorage() && verifyDataWithUser(userId);
        return makeResponse(canGoForward, canGoForward ? "enabled" : errorMessage);
    }

    public JSONObject generateOTP(){
        // Loads the stored vectors, produces the OTP and its new dynamic vector, then saves them
        // so the next OTP builds on this one; saveData also requires the recovered user ID to be
        // non-empty.
        boolean canGoForward = makeFingerprint() && initStorage() && recoverData() && generateResponseOnly() && saveData();
        return makeResponse(canGoForward, codeOTP);
    }

    public JSONObject getSerialNumber(){
        JSONObject response = new JSONObject();
        boolean canGoForward = makeFingerprint() && initStorage() && recoverData();
        String stringResponse = "";
        if(canGoForward){
           // Read-only: properties come from the recovered vectors and nothing is saved back.
           DigipassPropertiesResponse props = DigipassSDK.getDigipassProperties(staticVector, dynamicVector);
            if(props.getReturnCode() == 0){
                stringResponse = props.getSerialNumber();
            }else{
                // Here errorMessage is the numeric return code as text, not an SDK message.
                errorMessage = Integer.toString(props.getReturnCode());
            }
        }
        String status = stringResponse != "" ? "success" : "failed";
        try {
            response.put("status", status);
            // Reports only whether fingerprint, storage and recovery succeeded, separate from
            // whether a serial number was obtained.
            response.put("statusDerivation", canGoForward);
            response.put("response", stringResponse);
            // errorMessage is null when nothing failed, and org.json's put then leaves the key
            // out.
            response.put("errorMessage", errorMessage);

        } catch (JSONException e) {
            Log.e("FATAL ERROR", e.getMessage());
        }
        return response;
    }
}
