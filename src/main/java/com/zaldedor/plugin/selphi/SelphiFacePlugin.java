/*
 * Exposes the face-capture widget to a Capacitor web layer: each @PluginMethod reads options from
 * a PluginCall and resolves or rejects it with a JSObject. startExtraction builds a
 * WidgetConfiguration through manageWidgetConfiguration and getUCConfiguration, starts the Widget
 * activity for a result, and processSelfieResult later turns the returned WidgetResult into the
 * reply. Two instance fields, the JPEG quality and the raw-template flag, are written while
 * options are read and read again in that callback, so configuration has to run before launch. In
 * QR mode a local broadcast receiver and a LiveData observer push QR events and log text to JS
 * listeners and set a static validity flag.
 */
package com.zaldedor.plugin.selphi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zaldedor.fphiwidgetcore.FPhiWidgetExtractionDuration;
import com.zaldedor.fphiwidgetcore.IFPhiWidgetEventListener;
import com.zaldedor.fphiwidgetcore.WidgetConfiguration;
import com.zaldedor.fphiwidgetcore.WidgetLivenessMode;
import com.zaldedor.fphiwidgetcore.WidgetOrientation;
import com.zaldedor.fphiwidgetcore.WidgetResult;
import com.zaldedor.selphi.Widget;
import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.ActivityCallback;
import com.getcapacitor.annotation.CapacitorPlugin;
import com.google.android.gms.measurement.internal.zzmf;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.FlowKt__ZipKt$combineTransformUnsafe$1$1;

import protection.CharCursor;
import protection.MemberResolver;

import org.json.JSONObject;

@CapacitorPlugin(name = "SelphiFace")
public class SelphiFacePlugin extends Plugin {
    /**
     * Passed as the error code in call.reject when the activity cannot be started or its result
     * cannot be read, so JS can tell native failures from option errors.
     */
    private static final String NATIVE_RESULT_ERROR = "8203";
    /**
     * Event name and payload key for widget log events; JS must subscribe to exactly this name to
     * receive what the widget event listener forwards.
     */
    private static final String SELPHI_LOG_EVENT_NAME = "onSelphiLogEvent";
    private static final String SELPHI_LOG_PARAM_NAME = "selphiLogInfo";
    /**
     * Event name and payload key for QR log text, emitted each time the observed QR log LiveData
     * changes.
     */
    private static final String SELPHI_LOG_QR_EVENT_NAME = "onSelphiLogQREvent";
    private static final String SELPHI_LOG_QR_PARAM_NAME = "qrData";

    private static final String SELPHI_FACE_PLUGIN_AUTHENTICATE_RESULT_NAME = "processSelfieResult";

    /**
     * Static, so every plugin instance and every QR session shares one validity flag, created
     * false; StartEventQRListener resets it and the broadcast receiver sets it true.
     */
    private static final SelphiFaceObservableQR observableQR = new SelphiFaceObservableQR(false);

    /**
     * Static listener that is added as an observer of observableQR on every QR-mode start.
     */
    private static final SelphiFaceEventQRListener eventListener = new SelphiFaceEventQRListener();

    /**
     * Starts at 0.8 and keeps the last jpgQuality option across calls, because processSelfieResult
     * passes it to the output bundle after the activity returns.
     */
    private float _jpgQuality = 0.8f;
    /**
     * Set from every configuration pass (false when the option is absent) and read only in
     * processSelfieResult to decide whether a raw template goes into the reply.
     */
    private boolean _enableGenerateTemplateRaw = false;

    //region startExtraction
    @PluginMethod
    public void startExtraction(PluginCall call) {
        // Keeps the call retained by the bridge so it is still available when the activity result
        // arrives later.
        call.setKeepAlive(true);

        // Any exception from building the configuration, such as a missing resourcesPath, is
        // turned into a rejection with its localized message, and no activity is started.
        try {
            // Preparation of configuration.
            WidgetConfiguration extractionConfig = this.manageWidgetConfiguration(call);

            // Launch of the activity
            this.launchActivityUC(call, extractionConfig);
        } catch (Exception e) {
            e.printStackTrace();
            call.reject(e.getLocalizedMessage());
        }
    }
    //endregion

    @PluginMethod
    public void generateTemplateRaw(PluginCall call) {
        // Kept alive like the other methods, though this one resolves synchronously.
        call.setKeepAlive(true);

        try {
            // hasOption only checks that the key is present, so the rejection message here covers
            // a missing key, not an empty string.
            if (!call.hasOption("imageBase64"))
                throw new Exception("'ImageBase64' is null.");

            String imageBase64 = call.getString("imageBase64");
            // The image arrives as Base64 text, is turned into a bitmap, and the widget produces
            // template bytes from it; those bytes are Base64-encoded again so they fit in the JSON
            // reply.
            var image = SelphiFaceUtils.toBitmap(imageBase64);
            byte[] rawTemplate = WidgetConfiguration.generateTemplateRawFromBitmap(image);

            String rawTemplateBase64 = SelphiFaceUtils.toBase64(rawTemplate);

            JSObject data = new JSObject();
            // The reply carries one key, generatedTemplateRaw, holding the Base64 template; any
            // decoding or generation failure rejects with the exception message instead.
            data.put("generatedTemplateRaw", rawTemplateBase64);
            call.resolve(data);
        } catch (Exception e) {
            call.reject(e.getLocalizedMessage());
        }
    }

    //region getDeviceCameras
    @PluginMethod
    public void getDeviceCameras(PluginCall call) {
        // The permission check runs first so a missing camera permission rejects the call before
        // the widget configuration is asked for camera ids.
        call.setKeepAlive(true);

        try {
            // Check Android permissions to use the camera.
            SelphiFaceUtils.checkCameraPermissions(this.getContext());

            // Load of cameras available on the device.
            WidgetConfiguration extractionConfig = new WidgetConfiguration();
            // A fresh configuration is used only to enumerate cameras; the returned ids are sent
            // as the cameras array and can be passed back later as the camera id option.
            ArrayList<String> deviceCameras = extractionConfig.getDeviceCameras();

            JSObject data = new JSObject();
            data.put("cameras", deviceCameras);
            call.resolve(data);

        } catch (Exception e) {
            call.reject(e.getLocalizedMessage());
        }
    }
    //endregion

    //region getVersion
    @PluginMethod
    public void getVersion(PluginCall call) {
        call.setKeepAlive(true);

        try {
            JSObject data = new JSObject();
            // The version comes from a static widget call, so no configuration or permission is
            // needed and any failure rejects the call.
            data.put("version", WidgetConfiguration.getWidgetVersion());
            call.resolve(data);
        } catch (Exception e) {
            call.reject(e.getLocalizedMessage());
        }

    }
    //endregion

    private WidgetConfiguration manageWidgetConfiguration(PluginCall call) throws Exception {
        // Options are applied first and resourcesPath is checked after, so a call without it fails
        // even when every other option is valid.
        WidgetConfiguration configuration = new WidgetConfiguration();

        configuration = getUCConfiguration(configuration, call);

        if (!call.hasOption("resourcesPath"))
            throw new Exception("'ResourcesPath' is null");

        // The path is taken without an extension and .zip is appended, e.g. "res/face" becomes
        // "res/face.zip".
        configuration.setResourcesPath(call.getString("resourcesPath") + ".zip");

        return configuration;
    }

    private WidgetConfiguration getUCConfiguration(final WidgetConfiguration configuration, final PluginCall call) {
        // A null call leaves the configuration untouched; otherwise each option is applied only
        // when the key is present, so absent keys keep the widget's defaults.
        if (call == null)
            return configuration;

        // Every option is read inside one try block: the first exception stops the remaining
        // options, is logged, and the partly filled configuration is still returned and launched.
        try {
            // Read on every pass with a default of false, so a call without the option clears a
            // value left by an earlier call.
            _enableGenerateTemplateRaw = call.getBoolean("enableGenerateTemplateRaw", false);

            // SDK License
            if (call.hasOption(
                    "license")) configuration.setLicense(call.getString("license"));

            // Debug mode
            if (call.hasOption(
                    "debug")) configuration.setDebug(call.getBoolean("debug"));

            // Fullscreen mode
            if (call.hasOption("fullscreen"))
                configuration.setFullscreen(call.getBoolean("fullscreen"));

            // The front camera is preferred unless the option is explicitly false; the same choice
            // is applied again further down with the same result.
            if (call.hasOption("frontalCameraPreferred"))
                if (call.getBoolean("frontalCameraPreferred", true))
                    configuration.setFrontFacingCameraAsPreferred();
                else
                    configuration.setBackFacingCameraAsPreferred();

            // Locale
            if (call.hasOption("locale")) {
                String lang = call.getString("locale");
                // The literal text "null" in any letter case is treated as no locale, so the
                // widget keeps its default.
                if (!lang.equalsIgnoreCase("null")) configuration.setLocale(lang);
            }

            // Liveness mode
            if (call.hasOption("livenessMode")) {
                String liveness = call.getString("livenessMode");
                // PASSIVE also requests a 1280x720 camera; explicit desiredCameraWidth or
                // desiredCameraHeight options are applied after this and override those two
                // params.
                if (liveness.equalsIgnoreCase("PASSIVE")) {
                    configuration.setLivenessMode(WidgetLivenessMode.LIVENESS_PASSIVE);
                    configuration.setParam("DesiredCameraWidth", "1280");
                    configuration.setParam("DesiredCameraHeight", "720");
                } else if (liveness.equalsIgnoreCase("MOVE"))
                    configuration.setLivenessMode(WidgetLivenessMode.LIVENESS_MOVE);
                else
                    configuration.setLivenessMode(WidgetLivenessMode.LIVENESS_NONE);
            }

            if (call.hasOption("desiredCameraWidth")) {
                // setParam takes strings, so the integer option is converted, e.g. 1920 becomes
                // "1920".
                final String desiredCameraWidth = String.valueOf(call.getInt("desiredCameraWidth"));
                configuration.setParam("DesiredCameraWidth", desiredCameraWidth);
            }

            if (call.hasOption("desiredCameraHeight")) {
                final String desiredCameraHeight = String.valueOf(call.getInt("desiredCameraHeight"));
                configuration.setParam("DesiredCameraHeight", desiredCameraHeight);
            }

            if (call.hasOption("frontalCameraPreferred"))
                if (call.getBoolean("frontalCameraPreferred", true))
                    configuration.setFrontFacingCameraAsPreferred();
                else
                    configuration.setBackFacingCameraAsPreferred();

            if (call.hasOption("enableImages"))
                configuration.logImages(call.getBoolean("enableImages", true));

            // The option's value replaces the stored quality, and when the key is present but
            // unreadable the previous stored value is used instead.
            if (call.hasOption("jpgQuality")) {
                float jpgQuality = call.getFloat("jpgQuality", _jpgQuality);
                configuration.setJPGQuality(jpgQuality);
                // Stored so processSelfieResult encodes images with the same quality the widget
                // was given.
                _jpgQuality = jpgQuality;
            }

            if (call.hasOption("stabilizationMode"))
                configuration.setStabilizationMode(call.getBoolean("stabilizationMode", false));

            if (call.hasOption("templateRawOptimized"))
                configuration.setTemplateRawOptimized(call.getBoolean("templateRawOptimized", false));

            if (call.hasOption("tutorial"))
                configuration.setTutorialFlag(call.getBoolean("tutorial", false));

            if (call.hasOption("showResultAfterCapture"))
                configuration.setShowAfterCapture(call.getBoolean("showResultAfterCapture", false));

            // An empty string is skipped; otherwise the text is Base64-decoded with the default
            // flags and handed to the widget as raw user tag bytes.
            if (call.hasOption("uTags")) {
                String uTags = call.getString("uTags", null);
                if (!uTags.isEmpty())
                    configuration.setUserTags(Base64.decode(uTags, Base64.DEFAULT));
            }

            // Only a true qrMode registers the QR receiver and observer; false or absent leaves QR
            // handling off.
            if (call.hasOption("qrMode"))
                if (call.getBoolean("qrMode"))
                    StartEventQRListener(configuration);

            // When enabled, widget events are forwarded to JS as onSelphiLogEvent; without this
            // option no listener is set and no log events are emitted.
            if (call.hasOption("enableWidgetEventListener")) {
                if (call.getBoolean("enableWidgetEventListener")) {
                    IFPhiWidgetEventListener listener = new IFPhiWidgetEventListener() {
                        @Override
                        public void onEvent(long time, String type, String content) {
                            // The widget may call onEvent on any thread; posting to the main
                            // looper keeps notifyListeners on the main thread.
                            new Handler(Looper.getMainLooper()).post(() -> {
                                JSObject log = new JSObject();
                                // The JSON text is built by concatenation, e.g. time 42, type "A",
                                // content "B" gives {"time":"42","type":"A", "info":"B"}, and sent
                                // as a string under selphiLogInfo.
                                String logInfo = "{\"time\":\"" + time + "\",\"type\":\"" + type + "\", \"info\":\"" + content + "\"}";
                                log.put(SELPHI_LOG_PARAM_NAME, logInfo);
                                notifyListeners(SELPHI_LOG_EVENT_NAME, log);
                            });
                        }
                    };
                    configuration.setIFPhiWidgetEventListener(listener);
                }
            }

            // Both crop options need an extraction config; when getExtractionConfig returns null
            // they are silently ignored.
            if (call.hasOption("cropPercent"))
                if (configuration.getExtractionConfig() != null)
                    configuration.getExtractionConfig().setCropImagePercent(call.getFloat("cropPercent"));

            if (call.hasOption("crop"))
                if (configuration.getExtractionConfig() != null)
                    configuration.getExtractionConfig().setCropImageDebug(call.getBoolean("crop"));

            // An empty string counts as no content, so the widget keeps its own views or
            // translations.
            if (call.hasOption(SelphiFaceConfiguration.ConfigurationParams.CONF_VIEWS_CONTENT.getName())) {
                String content = call.getString(SelphiFaceConfiguration.ConfigurationParams.CONF_VIEWS_CONTENT.getName(), "");
                if (!content.equals("")) {
                    configuration.setViewsContent(content);
                }
            }

            if (call.hasOption(SelphiFaceConfiguration.ConfigurationParams.CONF_TRANSLATIONS_CONTENT.getName())) {
                String content = call.getString(SelphiFaceConfiguration.ConfigurationParams.CONF_TRANSLATIONS_CONTENT.getName(), "");
                if (!content.equals("")) {
                    configuration.setTranslationsContent(content);
                }
            }

            // Camera ID
            if (call.hasOption(SelphiFaceConfiguration.ConfigurationParams.CONF_CAMERA_ID.getName()))
                configuration.setCameraId(call.getInt(SelphiFaceConfiguration.ConfigurationParams.CONF_CAMERA_ID.getName()));

            // Params
            if (call.hasOption(SelphiFaceConfiguration.ConfigurationParams.CONF_PARAMS.getName())) {
                // Every key of the params object is copied as a string, e.g. {"A":5} becomes
                // setParam("A","5"); because this runs after the camera size options, it can
                // override them.
                JSONObject params = call.getObject(SelphiFaceConfiguration.ConfigurationParams.CONF_PARAMS.getName());
                // names() returns null for an empty object, which ends the loop before any param
                // is set.
                for (int i = 0; params.names() != null && i < params.names().length(); i++) {
                    configuration.setParam(params.names().getString(i), String.valueOf(params.get(params.names().getString(i))));
                }
            }

            // Each enum constant is compared case-insensitively with the option text; no match
            // leaves the orientation unchanged.
            if (call.hasOption(SelphiFaceConfiguration.ConfigurationParams.CONF_PREFERRED_ORIENTATION.getName()))
                for (WidgetOrientation orientation : WidgetOrientation.values()) {
                    if (orientation.name().equalsIgnoreCase(call.getString(SelphiFaceConfiguration.ConfigurationParams.CONF_PREFERRED_ORIENTATION.getName())))
                        configuration.setPreferredOrientation(orientation);
                }

            // Same matching as orientation: a case-insensitive name match selects the extraction
            // duration, and an unknown name is ignored.
            if (call.hasOption(SelphiFaceConfiguration.ConfigurationParams.CONF_EXTRACTION_DURATION.getName()))
                for (FPhiWidgetExtractionDuration duration : FPhiWidgetExtractionDuration.values()) {
                    if (duration.name().equalsIgnoreCase(call.getString(SelphiFaceConfiguration.ConfigurationParams.CONF_EXTRACTION_DURATION.getName())))
                        configuration.setExtractionDuration(duration);
                }

        } catch (Exception e) {
            // Errors are only logged, so a bad option never rejects the call by itself.
            Log.e("<SELPHI>", e.getMessage());
        }
        return configuration;
    }

    private void StartEventQRListener(WidgetConfiguration config) {
        // Turns on QR capture in the widget and gives it the listener class by name, then
        // subscribes the static listener to the shared flag.
        config.setQRFlag(true);

        // Prepare listener
        config.setIFPhiWidgetQR_classname(SelphiFaceEventQRListener.class.getName());
        observableQR.addObserver(eventListener);

        // Reset QR validity
        if (observableQR.getIsValid())
            observableQR.setIsValid(false);

        // Receives the native QR events, logs them and marks the QR read as valid.
        // The handling is wrapped in runtime integrity checks that crash on a mismatch.
        BroadcastReceiver qrReader = new BroadcastReceiver() {
            // Byte tables and keys read by decodeMethodName and decodeName to build member names;
            // the counters are only rewritten as a side effect of decoding and checking.
            private static final byte[] METHOD_NAME_BYTES = {};
            private static final int METHOD_NAME_KEY;
            private static int decodeCounter;
            private static int decodeStep;
            private static final byte[] FIELD_NAME_BYTES;
            private static final int FIELD_NAME_KEY;
            private static int entryCounter;
            private static int parityCounter;
            private static int charKey;

            static {
                METHOD_NAME_KEY = 212;
                decodeCounter = 0;
                decodeStep = 1;
                FIELD_NAME_BYTES = new byte[]{};
                FIELD_NAME_KEY = 230;
                entryCounter = 0;
                parityCounter = 1;
                charKey = 255229753;
            }

            // Decodes an obfuscated string through reflection-resolved char transforms.
            private static void decodeString(int length, int rotation, boolean reverse, char[] source, int offset,
                                             Object[] out) throws Throwable {
                int parityCheck = 2 % 2;
                // decodeString builds each char as offset plus the source char, maps it through a
                // reflectively resolved method taking the char and charKey, then rotates and
                // optionally reverses the whole buffer before placing it in out[0].
                CharCursor cursor = new CharCursor();
                char[] result = new char[length];
                cursor.index = 0;
                Throwable error;
                // The labelled loop ends either by returning the finished string or by breaking
                // with a captured Throwable that is rethrown below.
                decode: while (true) {
                    // All chars are mapped once the cursor index reaches length; the rotation and
                    // reversal run only after that.
                    if (cursor.index >= length) {
                        if (rotation > 0) {
                            // These counters are written but not read inside this method; they
                            // only change shared static state.
                            int step = decodeStep + 125;
                            decodeCounter = step % 128;
                            int stepParity = step % 2;
                            cursor.rotation = rotation;
                            char[] copy = new char[length];
                            // Rotates left by rotation, e.g. length 5, rotation 2 turns "abcde"
                            // into "cdeab": the first two chars move to the end and the rest shift
                            // to the front.
                            System.arraycopy(result, 0, copy, 0, length);
                            System.arraycopy(copy, 0, result, length - cursor.rotation, cursor.rotation);
                            System.arraycopy(copy, cursor.rotation, result, 0, length - cursor.rotation);
                            int nextStep = decodeStep + 73;
                            decodeCounter = nextStep % 128;
                            int nextParity = nextStep % 2;
                        }
                        // When reverse is set the rotated buffer is mirrored, e.g. "cdeab" becomes
                        // "baedc", using the cursor index as the loop counter.
                        if (reverse) {
                            int step = decodeStep + 3;
                            decodeCounter = step % 128;
                            int stepParity = step % 2;
                            char[] reversed = new char[length];
                            cursor.index = 0;
                            while (cursor.index < length) {
                                reversed[cursor.index] = result[length - cursor.index - 1];
                                try {
                                    // The cursor is advanced by a resolved method rather than by
                                    // ++, so the loop ends only if that method raises
                                    // cursor.index.
                                    Object[] advanceArgs = {cursor, cursor};
                                    Object advance = MemberResolver.cached(-202864778);
                                    // When MemberResolver.cached returns null, the method is
                                    // looked up with MemberResolver.resolve from numbers built out
                                    // of platform calls and a name from decodeMethodName.
                                    if (advance == null) {
                                        int base = 300 - TextUtils.getCapsMode("", 0, 0);
                                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        int size = 10
                                                - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        char memberKey = (char) (packedGroup < 0L ? -1
                                                : packedGroup == 0L ? 0 : 1);
                                        byte nameStart = (byte) 0;
                                        byte nameLength = (byte) (nameStart + 1);
                                        advance = MemberResolver.resolve(base, size, memberKey, 907565747, false,
                                                decodeMethodName(nameStart, nameLength, (byte) -nameLength),
                                                new Class[]{Object.class, Object.class});
                                    }
                                    ((Method) advance).invoke(null, advanceArgs);
                                } catch (Throwable e1) {
                                    // Any failure inside the reversal leaves the whole decode loop
                                    // and is rethrown after unwrapping.
                                    error = e1;
                                    break decode;
                                }
                            }
                            result = reversed;
                        }
                        // The finished chars are returned through the one-slot array because the
                        // method itself returns nothing.
                        out[0] = new String(result);
                        return;
                    }
                    int step = decodeStep + 1;
                    decodeCounter = step % 128;
                    int stepParity = step % 2;
                    // Each char is shifted by offset before mapping, e.g. offset 3 and source char
                    // 10 gives 13, which is then passed to the transform with charKey.
                    cursor.current = source[cursor.index];
                    result[cursor.index] = (char) (offset + cursor.current);
                    int position = cursor.index;
                    char encoded = result[position];
                    int key = charKey;
                    char decoded;
                    try {
                        Object[] transformArgs = new Object[2];
                        transformArgs[1] = key;
                        transformArgs[0] = (int) encoded;
                        // Resolution follows the same pattern: a cached lookup first, and only on
                        // null a resolve call whose name comes from decodeMethodName.
                        Object transform = MemberResolver.cached(-1932579915);
                        if (transform == null) {
                            int base = 852 - KeyEvent.normalizeMetaState(0);
                            int size = View.resolveSizeAndState(0, 0, 0) + 21;
                            char memberKey = (char) (2311 - (ViewConfiguration.getTouchSlop() >> 8));
                            byte nameStart = (byte) 0;
                            byte nameLength = (byte) nameStart;
                            transform = MemberResolver.resolve(base, size, memberKey, 1228928624, false,
                                    decodeMethodName(nameStart, nameLength, (byte) (nameLength - 1)),
                                    new Class[]{int.class, int.class});
                        }
                        // The resolved method is static and returns a boxed Character; that value
                        // replaces the shifted char at the same position.
                        decoded = (Character) ((Method) transform).invoke(null, transformArgs);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    result[position] = decoded;
                    try {
                        // The same advance method as in the reversal moves cursor.index forward;
                        // continue skips the break so the next char is mapped.
                        Object[] advanceArgs = {cursor, cursor};
                        Object advance = MemberResolver.cached(-202864778);
                        if (advance == null) {
                            int base = TextUtils.indexOf("", "", 0) + 300;
                            int size = KeyEvent.normalizeMetaState(0) + 10;
                            char memberKey = (char) TextUtils.indexOf("", "", 0, 0);
                            byte nameStart = (byte) 0;
                            byte nameLength = (byte) (nameStart + 1);
                            advance = MemberResolver.resolve(base, size, memberKey, 907565747, false,
                                    decodeMethodName(nameStart, nameLength, (byte) -nameLength),
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) advance).invoke(null, advanceArgs);
                        continue;
                    } catch (Throwable e1) {
                        error = e1;
                    }
                    break;
                }
                // Reflective calls wrap failures in InvocationTargetException, so the cause is
                // thrown when present and the wrapper only otherwise.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }

            @Override
            public void onReceive(Context context, Intent intent) {
                // onReceive first rebuilds the name of a time source, then runs four staged
                // checks; each stage reads or rebuilds a state array kept in a static field,
                // compares its expected and actual ints, and mixes a seed that later sizes and
                // indexes the log arguments.
                try {
                    Context originalContext = context;
                    int parityCheck = 2 % 2;
                    // Length, rotation, offset and source chars for decodeString are assembled
                    // from platform calls and constants; the result is used as a class name for
                    // Class.forName.
                    int classLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 22;
                    int classRotation = TextUtils.getOffsetBefore("", 0) + 19;
                    char[] classChars = {};
                    int classOffset = 16777501 + Color.rgb(0, 0, 0);
                    Object[] classOut = new Object[1];
                    decodeString(classLength, classRotation, true, classChars, classOffset, classOut);
                    String timeSourceClass = (String) classOut[0];
                    // A second decodeString call yields a method name on that class; it is invoked
                    // with no arguments and must return a Long, which serves as the current time
                    // for the staleness checks.
                    long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int methodLength = (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 16;
                    int methodRotation = 1 - View.MeasureSpec.getSize(0);
                    char[] methodChars = {};
                    int methodOffset = 289 - (KeyEvent.getMaxKeyCode() >> 16);
                    Object[] methodOut = new Object[1];
                    decodeString(methodLength, methodRotation, true, methodChars, methodOffset, methodOut);
                    String timeSourceMethod = (String) methodOut[0];
                    // Reads the timestamp of the last rebuild of the first state array from a
                    // static long field located through MemberResolver.
                    Object firstTimeField = MemberResolver.cached(2135731233);
                    if (firstTimeField == null) {
                        int base = 546 - Color.alpha(0);
                        int size = View.resolveSize(0, 0) + 9;
                        char key = (char) Color.blue(0);
                        byte seed = (byte) FIELD_NAME_BYTES[29];
                        Object[] fieldNameOut = new Object[1];
                        decodeName((byte) 33, seed, (byte) seed, fieldNameOut);
                        firstTimeField = MemberResolver.resolve(base, size, key, -1162055196, false,
                                (String) fieldNameOut[0], null);
                    }
                    // The value -1 marks that no state has been stored yet, which forces the
                    // rebuild branch.
                    long firstCheckTime = ((Field) firstTimeField).getLong(null);
                    Throwable error;
                    // Any break from this block carries a captured Throwable to the
                    // unwrap-and-rethrow code after it.
                    check: {
                        Object[] firstState;
                        // The saved state is reused only when a timestamp is set and that
                        // timestamp plus the fixed window is not behind the current reading;
                        // otherwise the state is rebuilt and the timestamp refreshed.
                        if (firstCheckTime != -1L && firstCheckTime + 4611686018427387908L
                                >= ((Long) Class.forName(timeSourceClass).getDeclaredMethod(timeSourceMethod)
                                .invoke(null)).longValue()) {
                            Object stateField = MemberResolver.cached(-2015856807);
                            if (stateField == null) {
                                int base = (ViewConfiguration.getTapTimeout() >> 16) + 546;
                                int size = TextUtils.indexOf("", '0', 0) + 10;
                                char key = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                                byte[] bytes = FIELD_NAME_BYTES;
                                byte seed = (byte) (bytes[33] - 1);
                                byte length = (byte) bytes[28];
                                Object[] fieldNameOut = new Object[1];
                                decodeName((byte) 28, seed, length, fieldNameOut);
                                stateField = MemberResolver.resolve(base, size, key, 1109961372, false,
                                        (String) fieldNameOut[0], null);
                            }
                            // The saved array is copied field by field into a new four-slot array,
                            // so later stages never write into the stored one.
                            Object[] savedState = (Object[]) ((Field) stateField).get(null);
                            // Layout of this four-slot state: [0] expected int, [1] actual int,
                            // [2] a string, [3] the mixed seed.
                            firstState = new Object[4];
                            int[] expected = (int[]) (firstState[0] = new int[1]);
                            int[] actual = (int[]) (firstState[1] = new int[1]);
                            firstState[3] = new int[1];
                            int savedActual = ((int[]) savedState[1])[0];
                            int savedExpected = ((int[]) savedState[0])[0];
                            String savedText = (String) savedState[2];
                            actual[0] = savedActual;
                            expected[0] = savedExpected;
                            firstState[2] = savedText;
                            // The seed for the reuse path mixes the process start time with
                            // constants.
                            int startTime = (int) android.os.Process.getStartElapsedRealtime();
                            int mask = ~(0xf55dda37 | startTime) | 0xa02108;
                            int mixed = 1223375890 + mask * 992 + (mask | ~(~startTime | 0x1babefea)) * -496
                                    + (startTime | 0x11a9eb2a) * 496 - 415466100;
                            // x ^= x << 13, x ^= x >>> 17, x ^= x << 5 is the 32-bit xorshift
                            // step; every stage finishes its seed this way.
                            int shifted = mixed << 13 ^ mixed;
                            int folded = shifted ^ shifted >>> 17;
                            ((int[]) firstState[3])[0] = folded ^ folded << 5;
                        } else {
                            // Rebuild path: a class name and one of its static methods taking
                            // Object are decoded, and that method is called with this receiver to
                            // get an int code.
                            int nameLength = 16 - View.getDefaultSize(0, 0);
                            int nameRotation = 12 - Color.red(0);
                            char[] nameChars = {};
                            int nameOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 284;
                            Object[] nameOut = new Object[1];
                            decodeString(nameLength, nameRotation, true, nameChars, nameOffset, nameOut);
                            Class<?> hashClass = Class.forName((String) nameOut[0]);
                            int hashLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 16;
                            float pointLength = PointF.length(0.0F, 0.0F);
                            int hashRotation = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 14;
                            char[] hashChars = {};
                            int hashOffset = 288 - (ViewConfiguration.getTapTimeout() >> 16);
                            Object[] hashOut = new Object[1];
                            decodeString(hashLength, hashRotation, true, hashChars, hashOffset, hashOut);
                            int receiverCode = ((Integer) hashClass.getMethod((String) hashOut[0], Object.class)
                                    .invoke(null, this)).intValue();
                            Object seedObject;
                            try {
                                // A constructor taking one int is resolved and called with a fixed
                                // value; if that fails, the error leaves the check block.
                                Object[] seedArgs = {-167729285};
                                Object seedConstructor = MemberResolver.cached(1849047504);
                                seedObject = ((Constructor) (seedConstructor == null
                                        ? MemberResolver.resolve((ViewConfiguration.getMaximumFlingVelocity()
                                        >> 16) + 526, 20 - View.combineMeasuredStates(0, 0),
                                        (char) Gravity.getAbsoluteGravity(0, 0), -1413028843, false, null,
                                        new Class[]{int.class}) : seedConstructor)).newInstance(seedArgs);
                            } catch (Throwable e1) {
                                error = e1;
                                break check;
                            }
                            // The new state array comes from this call with the receiver code, the
                            // constructed object and a constant, then is stored in the static
                            // field for later broadcasts.
                            firstState = FlowKt__ZipKt$combineTransformUnsafe$1$1.fromValue$54c7dd17(receiverCode, 0,
                                    seedObject, -415466100);
                            Object stateField = MemberResolver.cached(-2015856807);
                            if (stateField == null) {
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                int base = 547 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                                int size = (KeyEvent.getMaxKeyCode() >> 16) + 9;
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                char key = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
                                byte[] bytes = FIELD_NAME_BYTES;
                                byte seed = (byte) (bytes[33] - 1);
                                byte length = (byte) bytes[28];
                                Object[] fieldNameOut = new Object[1];
                                decodeName((byte) 28, seed, length, fieldNameOut);
                                stateField = MemberResolver.resolve(base, size, key, 1109961372, false,
                                        (String) fieldNameOut[0], null);
                            }
                            ((Field) stateField).set(null, firstState);
                            // The time source is read again and saved as the new timestamp; a
                            // failure here becomes a RuntimeException without a message.
                            long now;
                            try {
                                now = ((Long) Class.forName(timeSourceClass).getDeclaredMethod(timeSourceMethod)
                                        .invoke(null)).longValue();
                            } catch (Exception e1) {
                                throw new RuntimeException();
                            }
                            Long nowValue = now;
                            Object timeField = MemberResolver.cached(2135731233);
                            if (timeField == null) {
                                int base = 546 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                int size = KeyEvent.keyCodeFromString("") + 9;
                                long uptime = SystemClock.uptimeMillis();
                                char key = (char) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
                                byte seed = (byte) FIELD_NAME_BYTES[29];
                                Object[] fieldNameOut = new Object[1];
                                decodeName((byte) 33, seed, (byte) seed, fieldNameOut);
                                timeField = MemberResolver.resolve(base, size, key, -1162055196, false,
                                        (String) fieldNameOut[0], null);
                            }
                            ((Field) timeField).set(null, nowValue);
                        }
                        // The first stage passes when actual equals expected in the state array.
                        int firstExpected = ((int[]) firstState[0])[0];
                        int firstActual = ((int[]) firstState[1])[0];
                        Object[] secondState;
                        // On a match, the state is copied into secondState and a new seed is mixed
                        // from the previous seed and this receiver's identity hash code.
                        if (firstActual == firstExpected) {
                            secondState = new Object[4];
                            int[] expected = (int[]) (secondState[0] = new int[1]);
                            int[] actual = (int[]) (secondState[1] = new int[1]);
                            secondState[3] = new int[1];
                            int previousSeed = ((int[]) firstState[3])[0];
                            int previousActual = ((int[]) firstState[1])[0];
                            int previousExpected = ((int[]) firstState[0])[0];
                            String previousText = (String) firstState[2];
                            actual[0] = previousActual;
                            expected[0] = previousExpected;
                            secondState[2] = previousText;
                            int identityHashCode = System.identityHashCode(this);
                            int inverted = ~identityHashCode;
                            int mixed = previousSeed + (1453959506 + ~(0xdde2d98 | inverted) * -560
                                    + ~(identityHashCode | 0xfdde3dbd) * -560 + (~(0xe6de35a | inverted) | 0x1920c80) * 560);
                            int shifted = mixed << 13 ^ mixed;
                            int folded = shifted ^ shifted >>> 17;
                            ((int[]) secondState[3])[0] = folded ^ folded << 5;
                        } else {
                            // On a mismatch, the Toast argument is evaluated first and always
                            // throws ArithmeticException, because n times (n - 1) is even for any
                            // int n, so the divisor is 0; the Toast is never made.
                            new ArrayList<>().add((String) firstState[2]);
                            Toast.makeText(null, firstActual / ((firstActual - 1) * firstActual % 2), 0).show();
                            secondState = new Object[4];
                            int[] expected = (int[]) (secondState[0] = new int[1]);
                            int[] actual = (int[]) (secondState[1] = new int[1]);
                            secondState[3] = new int[1];
                            int previousSeed = ((int[]) firstState[3])[0];
                            int previousActual = ((int[]) firstState[1])[0];
                            int previousExpected = ((int[]) firstState[0])[0];
                            String previousText = (String) firstState[2];
                            actual[0] = previousActual;
                            expected[0] = previousExpected;
                            secondState[2] = previousText;
                            int identityHashCode = System.identityHashCode(this);
                            int mixed = previousSeed + (-1104722392
                                    + (~(0xfeffeee7 | identityHashCode) | ~(0x1b4bffda | identityHashCode)) * 69
                                    + (~(identityHashCode | 0x943fb1a) | (~(0xecf7ea27 | identityHashCode) | 0x120804c0))
                                    * -69 + 978195082);
                            int shifted = mixed << 13 ^ mixed;
                            int folded = shifted ^ shifted >>> 17;
                            ((int[]) secondState[3])[0] = folded ^ folded << 5;
                            int counter = entryCounter + 55;
                            parityCounter = counter % 128;
                            int counterParity = counter % 2;
                        }
                        // The QR payload is read from the data extra of the broadcast; getExtras()
                        // must not be null here.
                        String data = intent.getExtras().getString("data");
                        // Second stage: same reuse-or-rebuild logic as the first, with its own
                        // timestamp field, state field and a shorter window added to the
                        // timestamp.
                        Object secondTimeField = MemberResolver.cached(65102305);
                        if (secondTimeField == null) {
                            int base = View.MeasureSpec.getMode(0) + 279;
                            int size = 20 - TextUtils.indexOf("", '0', 0);
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            char key = (char) (48967 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1));
                            byte[] bytes = FIELD_NAME_BYTES;
                            byte seed = (byte) bytes[33];
                            byte length = (byte) -bytes[9];
                            Object[] fieldNameOut = new Object[1];
                            decodeName((byte) 19, seed, length, fieldNameOut);
                            secondTimeField = MemberResolver.resolve(base, size, key, -971916252, false,
                                    (String) fieldNameOut[0], null);
                        }
                        long secondCheckTime = ((Field) secondTimeField).getLong(null);
                        Object[] thirdState;
                        if (secondCheckTime != -1L && secondCheckTime + 2033L
                                >= ((Long) Class.forName(timeSourceClass).getDeclaredMethod(timeSourceMethod)
                                .invoke(null)).longValue()) {
                            Object stateField = MemberResolver.cached(-51109042);
                            if (stateField == null) {
                                int base = (ViewConfiguration.getJumpTapTimeout() >> 16) + 279;
                                int size = 21 - View.combineMeasuredStates(0, 0);
                                char key = (char) (MotionEvent.axisFromString("") + 48967);
                                byte[] bytes = FIELD_NAME_BYTES;
                                byte seed = (byte) (bytes[33] - 1);
                                byte length = (byte) bytes[28];
                                Object[] fieldNameOut = new Object[1];
                                decodeName((byte) 28, seed, length, fieldNameOut);
                                stateField = MemberResolver.resolve(base, size, key, 956628619, false,
                                        (String) fieldNameOut[0], null);
                            }
                            // The saved ten-slot array is copied into thirdState; its layout is
                            // [0] seed, [4] expected, [5] actual, and strings in slots 1, 2, 3, 6,
                            // 7, 8 and 9.
                            Object[] savedState = (Object[]) ((Field) stateField).get(null);
                            thirdState = new Object[10];
                            thirdState[0] = new int[1];
                            int[] expected = (int[]) (thirdState[4] = new int[1]);
                            int[] actual = (int[]) (thirdState[5] = new int[1]);
                            int savedActual = ((int[]) savedState[5])[0];
                            int savedExpected = ((int[]) savedState[4])[0];
                            String part1 = (String) savedState[1];
                            String part2 = (String) savedState[2];
                            String part7 = (String) savedState[7];
                            String part3 = (String) savedState[3];
                            String part6 = (String) savedState[6];
                            String part8 = (String) savedState[8];
                            String part9 = (String) savedState[9];
                            actual[0] = savedActual;
                            expected[0] = savedExpected;
                            thirdState[1] = part1;
                            thirdState[2] = part2;
                            thirdState[7] = part7;
                            thirdState[3] = part3;
                            thirdState[6] = part6;
                            thirdState[8] = part8;
                            thirdState[9] = part9;
                            // On reuse, the seed is mixed from the identity hash code and
                            // constants rather than from a previous seed.
                            int identityHashCode = System.identityHashCode(this);
                            int mixed = 1649603341
                                    + (~(0xff9ff6f1 | ~identityHashCode) | ~(0x3e7ccb0f | identityHashCode)) * -272
                                    + (~(0xf78ff4f1 | identityHashCode) | 0x8100200) * -272
                                    + (~(identityHashCode | 0x8700b0e) | 0x366cc90f) * 272 - 1914315732;
                            int shifted = mixed << 13 ^ mixed;
                            int folded = shifted ^ shifted >>> 17;
                            ((int[]) thirdState[0])[0] = folded ^ folded << 5;
                        } else {
                            // Rebuild path: the same decoded class and method produce the receiver
                            // code, which with two fixed ints is passed to a resolved three-int
                            // method returning the new ten-slot state.
                            long globalTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            int nameLength = (globalTimeout < 0L ? -1 : globalTimeout == 0L ? 0 : 1) + 15;
                            int nameRotation = (android.os.Process.myTid() >> 22) + 12;
                            char[] nameChars = {};
                            int nameOffset = 284 - View.resolveSize(0, 0);
                            Object[] nameOut = new Object[1];
                            decodeString(nameLength, nameRotation, true, nameChars, nameOffset, nameOut);
                            Class<?> hashClass = Class.forName((String) nameOut[0]);
                            int hashLength = 16 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            float complexValue = TypedValue.complexToFloat(0);
                            int hashRotation = 14 - (complexValue > 0.0F ? 1 : complexValue == 0.0F ? 0 : -1);
                            char[] hashChars = {};
                            int hashOffset = Color.rgb(0, 0, 0) + 16777504;
                            Object[] hashOut = new Object[1];
                            decodeString(hashLength, hashRotation, true, hashChars, hashOffset, hashOut);
                            int receiverCode = ((Integer) hashClass.getMethod((String) hashOut[0], Object.class)
                                    .invoke(null, this)).intValue();
                            try {
                                Object[] stateArgs = new Object[3];
                                stateArgs[2] = -1914315732;
                                stateArgs[1] = 0;
                                stateArgs[0] = receiverCode;
                                Object stateFactory = MemberResolver.cached(-1010504113);
                                if (stateFactory == null) {
                                    long packedChildPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    int base = (packedChildPosition < 0L ? -1 : packedChildPosition == 0L ? 0 : 1)
                                            + 280;
                                    int size = 21 - TextUtils.indexOf("", "");
                                    char key = (char) (AndroidCharacter.getMirror('0') + 48918);
                                    byte start = (byte) FIELD_NAME_BYTES[18];
                                    byte length = (byte) (FIELD_NAME_KEY & 0x1f);
                                    Object[] fieldNameOut = new Object[1];
                                    decodeName(start, (byte) 53, length, fieldNameOut);
                                    stateFactory = MemberResolver.resolve(base, size, key, 104084362, false,
                                            (String) fieldNameOut[0], new Class[]{int.class, int.class, int.class});
                                }
                                thirdState = (Object[]) ((Method) stateFactory).invoke(null, stateArgs);
                            } catch (Throwable e1) {
                                error = e1;
                                break check;
                            }
                            // The rebuilt state and the current time are written back to their
                            // static fields so the next broadcast inside the window reuses them.
                            Object stateField = MemberResolver.cached(-51109042);
                            if (stateField == null) {
                                int base = 279 - Drawable.resolveOpacity(0, 0);
                                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                int size = 22
                                        - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
                                char key = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 48966);
                                byte[] bytes = FIELD_NAME_BYTES;
                                byte seed = (byte) (bytes[33] - 1);
                                byte length = (byte) bytes[28];
                                Object[] fieldNameOut = new Object[1];
                                decodeName((byte) 28, seed, length, fieldNameOut);
                                stateField = MemberResolver.resolve(base, size, key, 956628619, false,
                                        (String) fieldNameOut[0], null);
                            }
                            ((Field) stateField).set(null, thirdState);
                            long now;
                            try {
                                now = ((Long) Class.forName(timeSourceClass).getDeclaredMethod(timeSourceMethod)
                                        .invoke(null)).longValue();
                            } catch (Exception e1) {
                                throw new RuntimeException();
                            }
                            Long nowValue = now;
                            Object timeField = MemberResolver.cached(65102305);
                            if (timeField == null) {
                                int base = 278 - MotionEvent.axisFromString("");
                                int size = View.MeasureSpec.getSize(0) + 21;
                                long elapsed = SystemClock.elapsedRealtime();
                                char key = (char) (48967 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1));
                                byte[] bytes = FIELD_NAME_BYTES;
                                byte seed = (byte) bytes[33];
                                byte length = (byte) -bytes[9];
                                Object[] fieldNameOut = new Object[1];
                                decodeName((byte) 19, seed, length, fieldNameOut);
                                timeField = MemberResolver.resolve(base, size, key, -971916252, false,
                                        (String) fieldNameOut[0], null);
                            }
                            ((Field) timeField).set(null, nowValue);
                        }
                        int thirdExpected = ((int[]) thirdState[4])[0];
                        int thirdActual = ((int[]) thirdState[5])[0];
                        Object[] fourthState;
                        // A match copies the strings and ints into fourthState and mixes the
                        // previous seed with the elapsed realtime.
                        if (thirdActual == thirdExpected) {
                            fourthState = new Object[10];
                            fourthState[0] = new int[1];
                            int[] expected = (int[]) (fourthState[4] = new int[1]);
                            int[] actual = (int[]) (fourthState[5] = new int[1]);
                            int previousSeed = ((int[]) thirdState[0])[0];
                            int previousActual = ((int[]) thirdState[5])[0];
                            int previousExpected = ((int[]) thirdState[4])[0];
                            String part1 = (String) thirdState[1];
                            String part2 = (String) thirdState[2];
                            String part7 = (String) thirdState[7];
                            String part3 = (String) thirdState[3];
                            String part6 = (String) thirdState[6];
                            String part8 = (String) thirdState[8];
                            String part9 = (String) thirdState[9];
                            actual[0] = previousActual;
                            expected[0] = previousExpected;
                            fourthState[1] = part1;
                            fourthState[2] = part2;
                            fourthState[7] = part7;
                            fourthState[3] = part3;
                            fourthState[6] = part6;
                            fourthState[8] = part8;
                            fourthState[9] = part9;
                            int elapsed = (int) SystemClock.elapsedRealtime();
                            int inverted = ~elapsed;
                            int mixed = previousSeed + ((~(0xce58d714 | inverted) | ~(elapsed | 0xd35ab32)) * 959 - 1179197483
                                    + (~(elapsed | 0xce58d714) | ~(inverted | 0xd35ab32)) * 959);
                            int shifted = mixed << 13 ^ mixed;
                            int folded = shifted ^ shifted >>> 17;
                            ((int[]) fourthState[0])[0] = folded ^ folded << 5;
                        } else {
                            List parts = new ArrayList<>();
                            parts.add((String) thirdState[1]);
                            parts.add((String) thirdState[2]);
                            parts.add((String) thirdState[7]);
                            parts.add((String) thirdState[3]);
                            parts.add((String) thirdState[6]);
                            parts.add((String) thirdState[8]);
                            parts.add((String) thirdState[9]);
                            // A mismatch always throws: trap[n * (n - 1) % 2 - 1] indexes -1 for
                            // any n, and n below zero already fails at the array allocation.
                            int[] trap = new int[thirdActual];
                            int lastIndex = thirdActual - 1;
                            trap[lastIndex] = 1;
                            Toast.makeText(null, trap[thirdActual * lastIndex % 2 - 1], 1).show();
                            fourthState = new Object[10];
                            fourthState[0] = new int[1];
                            int[] expected = (int[]) (fourthState[4] = new int[1]);
                            int[] actual = (int[]) (fourthState[5] = new int[1]);
                            int previousSeed = ((int[]) thirdState[0])[0];
                            int previousActual = ((int[]) thirdState[5])[0];
                            int previousExpected = ((int[]) thirdState[4])[0];
                            String part1 = (String) thirdState[1];
                            String part2 = (String) thirdState[2];
                            String part7 = (String) thirdState[7];
                            String part3 = (String) thirdState[3];
                            String part6 = (String) thirdState[6];
                            String part8 = (String) thirdState[8];
                            String part9 = (String) thirdState[9];
                            actual[0] = previousActual;
                            expected[0] = previousExpected;
                            fourthState[1] = part1;
                            fourthState[2] = part2;
                            fourthState[7] = part7;
                            fourthState[3] = part3;
                            fourthState[6] = part6;
                            fourthState[8] = part8;
                            fourthState[9] = part9;
                            int identityHashCode = System.identityHashCode(this);
                            int mask = ~(0xdb7bb65e | identityHashCode);
                            int mixed = previousSeed + (1433803713 + (0x1a588240 | mask) * -476 + mask * 952
                                    + ~(~identityHashCode | 0xdb7bb65e) * 476);
                            int shifted = mixed << 13 ^ mixed;
                            int folded = shifted ^ shifted >>> 17;
                            ((int[]) fourthState[0])[0] = folded ^ folded << 5;
                        }
                        // Third stage: its timestamp field is read the same way; -1 skips straight
                        // to the rebuild code after the if.
                        Object thirdTimeField = MemberResolver.cached(1352390608);
                        if (thirdTimeField == null) {
                            int base = 238 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            int size = android.os.Process.getGidForName("") + 31;
                            char key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                            byte start = (byte) FIELD_NAME_BYTES[29];
                            byte seed = (byte) start;
                            Object[] fieldNameOut = new Object[1];
                            decodeName(start, seed, (byte) (seed + 1), fieldNameOut);
                            thirdTimeField = MemberResolver.resolve(base, size, key, -1788147179, false,
                                    (String) fieldNameOut[0], null);
                        }
                        long thirdCheckTime = ((Field) thirdTimeField).getLong(null);
                        Object[] fifthState;
                        refresh: {
                            if (thirdCheckTime != -1L) {
                                // With parityCounter at its initial 1, counter is 6, which is
                                // even, so the additive comparison below is used and entryCounter
                                // becomes 6.
                                int counter = parityCounter + 5;
                                entryCounter = counter % 128;
                                // An odd counter compares the timestamp ORed with a mask against
                                // the current time; an even one adds a constant window, like the
                                // other stages.
                                if (counter % 2 != 0
                                        ? (0x3fffffffffffffffL | thirdCheckTime)
                                        >= ((Long) Class.forName(timeSourceClass).getDeclaredMethod(timeSourceMethod)
                                        .invoke(null)).longValue()
                                        : thirdCheckTime + 4611686018427387903L
                                        >= ((Long) Class.forName(timeSourceClass).getDeclaredMethod(timeSourceMethod)
                                        .invoke(null)).longValue()) {
                                    Object stateField = MemberResolver.cached(77117032);
                                    if (stateField == null) {
                                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        int base = 238 - (degrees > 0.0 ? 1
                                                : degrees == 0.0 ? 0 : -1);
                                        long elapsed = SystemClock.elapsedRealtime();
                                        int size = 31 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1);
                                        char key = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                                        byte seed = (byte) FIELD_NAME_BYTES[29];
                                        Object[] fieldNameOut = new Object[1];
                                        decodeName((byte) 33, seed, (byte) seed, fieldNameOut);
                                        stateField = MemberResolver.resolve(base, size, key, -1050121299, false,
                                                (String) fieldNameOut[0], null);
                                    }
                                    // The saved five-slot array is copied; its layout is [0]
                                    // expected, [1] seed, [2] actual, [3] and [4] lists.
                                    Object[] savedState = (Object[]) ((Field) stateField).get(null);
                                    fifthState = new Object[5];
                                    int[] expected = (int[]) (fifthState[0] = new int[1]);
                                    fifthState[1] = new int[1];
                                    int[] actual = (int[]) (fifthState[2] = new int[1]);
                                    int savedExpected = ((int[]) savedState[0])[0];
                                    int savedActual = ((int[]) savedState[2])[0];
                                    List savedEntries = (List) savedState[4];
                                    List savedValues = (List) savedState[3];
                                    expected[0] = savedExpected;
                                    actual[0] = savedActual;
                                    fifthState[4] = savedEntries;
                                    fifthState[3] = savedValues;
                                    int identityHashCode = System.identityHashCode(this);
                                    int mixed = -735610168 + (~(identityHashCode | 0x12cfb194) | 0xcf9caffb) * -668
                                            + (0x12cfb194 | ~(0xcf9caffb | identityHashCode)) * 1336
                                            + (identityHashCode | 0xdfdfbfff) * 668 - 877271981;
                                    int shifted = mixed << 13 ^ mixed;
                                    int folded = shifted ^ shifted >>> 17;
                                    ((int[]) fifthState[1])[0] = folded ^ folded << 5;
                                    // Reuse skips the rebuild below by leaving the refresh block
                                    // with fifthState already set.
                                    break refresh;
                                }
                            }
                            // A ContextWrapper with no base context yields null, any other context
                            // gives its application context, and a null context falls back to
                            // originalContext, which is also null then.
                            Context appContext = context != null
                                    ? context instanceof ContextWrapper
                                    && ((ContextWrapper) context).getBaseContext() == null ? null
                                    : context.getApplicationContext() : originalContext;
                            int nameLength = View.combineMeasuredStates(0, 0) + 16;
                            int nameRotation = Color.rgb(0, 0, 0) + 16777228;
                            char[] nameChars = {};
                            int nameOffset = 284 - Color.blue(0);
                            Object[] nameOut = new Object[1];
                            decodeString(nameLength, nameRotation, true, nameChars, nameOffset, nameOut);
                            Class<?> hashClass = Class.forName((String) nameOut[0]);
                            int hashLength = KeyEvent.keyCodeFromString("") + 16;
                            int hashRotation = 14 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                            char[] hashChars = {};
                            int hashOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 288;
                            Object[] hashOut = new Object[1];
                            decodeString(hashLength, hashRotation, true, hashChars, hashOffset, hashOut);
                            // The rebuilt five-slot state comes from this call with the context,
                            // the receiver code and constants, and is stored with a fresh
                            // timestamp as in the other stages.
                            fifthState = zzmf.valueOf(appContext,
                                    ((Integer) hashClass.getMethod((String) hashOut[0], Object.class).invoke(null, this))
                                            .intValue(),
                                    0, -877271981);
                            Object stateField = MemberResolver.cached(77117032);
                            if (stateField == null) {
                                int base = 237 - TextUtils.indexOf("", '0');
                                int size = TextUtils.indexOf("", "", 0) + 30;
                                char key = (char) TextUtils.getOffsetAfter("", 0);
                                byte seed = (byte) FIELD_NAME_BYTES[29];
                                Object[] fieldNameOut = new Object[1];
                                decodeName((byte) 33, seed, (byte) seed, fieldNameOut);
                                stateField = MemberResolver.resolve(base, size, key, -1050121299, false,
                                        (String) fieldNameOut[0], null);
                            }
                            ((Field) stateField).set(null, fifthState);
                            long now;
                            try {
                                now = ((Long) Class.forName(timeSourceClass).getDeclaredMethod(timeSourceMethod)
                                        .invoke(null)).longValue();
                            } catch (Exception e1) {
                                throw new RuntimeException();
                            }
                            Long nowValue = now;
                            Object timeField = MemberResolver.cached(1352390608);
                            if (timeField == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                int base = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 238;
                                int size = 30 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                char key = (char) (AndroidCharacter.getMirror('0') - 48);
                                byte start = (byte) FIELD_NAME_BYTES[29];
                                byte seed = (byte) start;
                                Object[] fieldNameOut = new Object[1];
                                decodeName(start, seed, (byte) (seed + 1), fieldNameOut);
                                timeField = MemberResolver.resolve(base, size, key, -1788147179, false,
                                        (String) fieldNameOut[0], null);
                            }
                            ((Field) timeField).set(null, nowValue);
                        }
                        int fifthActual = ((int[]) fifthState[2])[0];
                        int fifthExpected = ((int[]) fifthState[0])[0];
                        Object[] sixthState;
                        // A match copies fifthState into sixthState and mixes the previous seed
                        // with the inverted identity hash code.
                        if (fifthExpected == fifthActual) {
                            int counter = parityCounter + 11;
                            entryCounter = counter % 128;
                            int counterParity = counter % 2;
                            sixthState = new Object[5];
                            int[] expected = (int[]) (sixthState[0] = new int[1]);
                            sixthState[1] = new int[1];
                            int[] actual = (int[]) (sixthState[2] = new int[1]);
                            int previousSeed = ((int[]) fifthState[1])[0];
                            int previousExpected = ((int[]) fifthState[0])[0];
                            int previousActual = ((int[]) fifthState[2])[0];
                            List previousEntries = (List) fifthState[4];
                            List previousValues = (List) fifthState[3];
                            expected[0] = previousExpected;
                            actual[0] = previousActual;
                            sixthState[4] = previousEntries;
                            sixthState[3] = previousValues;
                            int inverted = ~System.identityHashCode(this);
                            int mixed = previousSeed + (-79730801 + ~(0xdcdfb367 | inverted) * -783
                                    + (~(inverted | 0x1c0eb300) | 0xd8dbb167) * 783);
                            int shifted = mixed << 13 ^ mixed;
                            int folded = shifted ^ shifted >>> 17;
                            ((int[]) sixthState[1])[0] = folded ^ folded << 5;
                        } else {
                            // On a mismatch two resolved methods, looked up by the names given,
                            // are called with the state array and their results collected; a
                            // failure in either leaves the check block.
                            List parts = new ArrayList<>();
                            Object firstPart;
                            try {
                                Object[] partArgs = {fifthState};
                                Object partMethod = MemberResolver.cached(-1762765069);
                                firstPart = ((Method) (partMethod == null
                                        ? MemberResolver.resolve(1236
                                        - (ViewConfiguration.getScrollBarSize() >> 8),
                                        15 - TextUtils.lastIndexOf("", '0', 0),
                                        (char) (ViewConfiguration.getFadingEdgeLength() >> 16), 1394510646, false,
                                        "Architecture", new Class[]{Object[].class}) : partMethod)).invoke(null, partArgs);
                            } catch (Throwable e1) {
                                error = e1;
                                break check;
                            }
                            parts.add(firstPart);
                            Object secondPart;
                            try {
                                Object[] partArgs = {fifthState};
                                Object partMethod = MemberResolver.cached(785162156);
                                secondPart = ((Method) (partMethod == null
                                        ? MemberResolver.resolve(1236
                                        - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        ExpandableListView.getPackedPositionGroup(0L) + 16,
                                        (char) (ViewConfiguration.getPressedStateDuration() >> 16), -348372375, false,
                                        "getEntries", new Class[]{Object[].class}) : partMethod)).invoke(null, partArgs);
                            } catch (Throwable e1) {
                                error = e1;
                                break check;
                            }
                            parts.add(secondPart);
                            // This always throws before sixthState is built, for the same
                            // even-product reason as the earlier trap indexing.
                            int[] trap = new int[fifthExpected];
                            int lastIndex = fifthExpected - 1;
                            trap[lastIndex] = 1;
                            Toast.makeText(null, trap[fifthExpected * lastIndex % 2 - 1], 1).show();
                            sixthState = new Object[5];
                            int[] expected = (int[]) (sixthState[0] = new int[1]);
                            sixthState[1] = new int[1];
                            int[] actual = (int[]) (sixthState[2] = new int[1]);
                            int previousSeed = ((int[]) fifthState[1])[0];
                            int previousExpected = ((int[]) fifthState[0])[0];
                            int previousActual = ((int[]) fifthState[2])[0];
                            List previousEntries = (List) fifthState[4];
                            List previousValues = (List) fifthState[3];
                            expected[0] = previousExpected;
                            actual[0] = previousActual;
                            sixthState[4] = previousEntries;
                            sixthState[3] = previousValues;
                            // In this branch the seed mixing uses the runtime's maximum memory
                            // instead of the identity hash code.
                            int inverted = ~(int) Runtime.getRuntime().maxMemory();
                            int mixed = previousSeed + (-771187407 + ~(0xdfbfabeb | inverted) * -783
                                    + (~(inverted | 0x1dbeaac2) | 0xda8ba929) * 783);
                            int shifted = mixed << 13 ^ mixed;
                            int folded = shifted ^ shifted >>> 17;
                            ((int[]) sixthState[1])[0] = folded ^ folded << 5;
                        }
                        String action = intent.getAction();
                        // The four stage seeds now size and index the log arguments; each
                        // expression below is an identity-heavy rewrite of plain addition.
                        int sizeSeed = ((int[]) sixthState[1])[0];
                        int sizeSquare = sizeSeed * sizeSeed;
                        int sizeLinear = -(1865788780 * sizeSeed);
                        // (a & b) + (a | b) equals a + b, so sizeSum is seed squared minus
                        // 1865788780 times seed, with int wraparound.
                        int sizeSum = (sizeSquare & sizeLinear) + (sizeSquare | sizeLinear);
                        int sizeCorrection = -(sizeSeed * -595809794);
                        int sizeTotal = (sizeSum & sizeCorrection) + (sizeCorrection | sizeSum);
                        // Same identity: sizeMixed is sizeTotal plus 0x72504df9.
                        int sizeMixed = (sizeTotal & 0x72504df9) + (0x72504df9 | sizeTotal);
                        int sizeHigh = sizeMixed >> 28;
                        // ~0x1e is 0xffffffe1, so (x ^ m) + ((x & m) << 1) is x - 31, then divided
                        // by 16 with truncation toward zero.
                        int sizeHighScaled = ((sizeHigh ^ 0xffffffe1) + ((sizeHigh & ~0x1e) << 1)) / 16;
                        // (x & 1) + (x | 1) equals x + 1.
                        int sizeHighBit = (sizeHighScaled & 1) + (sizeHighScaled | 1);
                        int sizeNegated = -(((sizeMixed >> 17) - 65535) / 32768 + 1
                                ^ (sizeMixed ^ sizeHighBit) + ((sizeHighBit & sizeMixed) << 1));
                        // ((x | 6) << 1) - (x ^ 6) equals x + 6.
                        int sizeMask = ((sizeNegated | 6) << 1) - (sizeNegated ^ 6);
                        int sizeMaskHigh = sizeMask >> 17;
                        // ~0xfffe is 0xffff0001, so the sum is sizeMaskHigh - 65535, divided by
                        // 32768.
                        int sizeMaskScaled = ((~0xfffe & sizeMaskHigh) + (sizeMaskHigh | 0xffff0001)) / 32768;
                        int sizeMaskBit = ((sizeMaskScaled | 1) << 1) - (sizeMaskScaled ^ 1);
                        // The length is 4512 divided by ((-(sizeMaskBit + 1) & sizeMask) * 376); a
                        // zero factor throws ArithmeticException, and the array needs at least two
                        // slots because index 1 is written below.
                        Object[] formatArgs = new Object[4512
                                / ((-((sizeMaskBit ^ 1) + ((sizeMaskBit & 1) << 1)) & sizeMask) * 376)];
                        int indexSeed = ((int[]) fourthState[0])[0];
                        int indexSquare = indexSeed * indexSeed;
                        int indexLinear = -(1432563454 * indexSeed);
                        // (a ^ b) + ((a & b) << 1) and ((a | b) << 1) - (a ^ b) both equal a + b.
                        int indexSum = (indexSquare ^ indexLinear) + ((indexSquare & indexLinear) << 1);
                        int indexCorrection = -(indexSeed * 1036186440);
                        int indexTotal = ((indexSum | indexCorrection) << 1) - (indexCorrection ^ indexSum);
                        int indexMixed = (indexTotal & 0xa557aac9) + (0xa557aac9 | indexTotal);
                        int indexHigh = indexMixed >> 19;
                        // ~0x3ffe is 0xffffc001 and ~0xfe is 0xffffff01, so these become indexHigh
                        // - 16383 over 8192 and indexTop - 255 over 128.
                        int indexHighScaled = ((indexHigh & ~0x3ffe) + (indexHigh | 0xffffc001)) / 8192;
                        int indexHighBit = (indexHighScaled & 1) + (indexHighScaled | 1);
                        int indexTop = indexMixed >> 25;
                        int indexTopScaled = ((indexTop & ~0xfe) + (indexTop | 0xffffff01)) / 128;
                        int indexNegated = -(((indexTopScaled | 1) << 1) - (indexTopScaled ^ 1)
                                ^ (indexMixed ^ indexHighBit) + ((indexHighBit & indexMixed) << 1));
                        int indexMask = (indexNegated ^ 9) + ((indexNegated & 9) << 1);
                        int indexMaskHigh = indexMask >> 17;
                        int indexMaskScaled = ((0xffff0001 ^ indexMaskHigh) + ((indexMaskHigh & ~0xfffe) << 1)) / 32768;
                        // The index is 0 divided by a seed-derived value, so it is 0 unless that
                        // value is 0, which throws; the action goes to the first format slot.
                        formatArgs[0 / ((-((indexMaskScaled ^ 1) + ((indexMaskScaled & 1) << 1) + 1) & indexMask) * 1231)] = action;
                        // The QR data fills the second %s of the format string.
                        formatArgs[1] = data;
                        int offsetSeed = ((int[]) secondState[3])[0];
                        int offsetSquare = offsetSeed * offsetSeed;
                        int offsetLinear = -(328156598 * offsetSeed);
                        // ((a | b) << 1) - (a ^ b) is a + b, and - ~x - 1 equals + x, so offsetSum
                        // is seed squared minus 328156598 and 1066181602 times seed.
                        int offsetSum = ((offsetSquare | offsetLinear) << 1) - (offsetSquare ^ offsetLinear)
                                - ~-(offsetSeed * 1066181602) - 1;
                        int offsetMixed = ((offsetSum | 0xeacd8290) << 1) - (0xeacd8290 ^ offsetSum);
                        int offsetHighScaled = ((offsetMixed >> 24) - 511) / 256;
                        int offsetHighBit = (offsetHighScaled & 1) + (offsetHighScaled | 1);
                        int offsetMidScaled = ((offsetMixed >> 18) - 32767) / 16384;
                        // Because + binds tighter than ^, this is -((offsetMixed + offsetHighBit)
                        // ^ (offsetMidScaled + 1)).
                        int offsetNegated = -((offsetMixed & offsetHighBit) + (offsetHighBit | offsetMixed)
                                ^ (offsetMidScaled & 1) + (offsetMidScaled | 1));
                        int offsetMask = ((offsetNegated | 6) << 1) - (offsetNegated ^ 6);
                        // The substring start index comes from the second stage seed; if it falls
                        // outside the format text substring throws, otherwise the remaining text
                        // is formatted with action and data.
                        Log.d("CDVBroadcaster",
                                String.format("25/30/3/14/Native event [%s] received with data [%s]"
                                        .substring(89232 / ((-(((offsetMask >> 21) - 4095) / 2048 + 2) & offsetMask) * 1352)),
                                        formatArgs));
                        // Reached only when every stage passed, so the shared flag turns true only
                        // after a broadcast that went through all checks.
                        observableQR.setIsValid(true);
                        return;
                    }
                    // Reached only through a break out of the check block; the wrapped cause is
                    // thrown in preference to the reflective wrapper.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable thrown) {
                    // The generic cast lets any Throwable, checked or not, leave onReceive without
                    // being declared or wrapped.
                    throw rethrow(thrown);
                }
            }

            // Produces 1 - 4 * start bytes, starting from length * 5 + 115 and subtracting one
            // table byte per further step; start 0 yields a single byte without reading the table.
            private static String decodeMethodName(int start, byte length, short offset) {
                int value = length * 5 + 115;
                int count = start * 4;
                int position = offset + 4;
                byte[] table = METHOD_NAME_BYTES;
                // The table is indexed from offset + 5 onward, one position per step after the
                // first.
                byte[] bytes = new byte[1 - count];
                int last = 0 - count;
                int index;
                // A null table only adds -last to the first value; a longer result would then fail
                // when the loop reads the table.
                if (table == null) {
                    value += -last;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    bytes[index] = (byte) value;
                    position++;
                    int next = index + 1;
                    // The byte for the last index is written before this check, so the result
                    // holds exactly last + 1 bytes.
                    if (index == last) {
                        return new String(bytes, 0);
                    }
                    // Each next byte is the previous value minus the table entry, truncated to a
                    // byte when stored.
                    value += -table[position];
                    index = next;
                }
            }

            // Produces length + 6 bytes, starting from 118 - seed at table position 37 - start,
            // each next value being the previous one plus the table byte plus 1.
            private static void decodeName(int start, byte seed, int length, Object[] out) {
                int position = 37 - start;
                int value = 118 - seed;
                byte[] table = FIELD_NAME_BYTES;
                // The String(byte[], int) constructor used on return puts each byte in the low 8
                // bits of a char with 0 as the high bits, so each byte becomes one char in 0 to
                // 255.
                byte[] bytes = new byte[length + 6];
                int last = length + 5;
                int index = -1;
                // With a null table the first value is bumped by the start position plus one and
                // the position moves forward; only the first byte can then be produced.
                if (table == null) {
                    value = position++ + value + 1;
                }
                while (true) {
                    index++;
                    bytes[index] = (byte) value;
                    if (index == last) {
                        out[0] = new String(bytes, 0);
                        return;
                    }
                    // Position advances once per byte, so a name of n bytes reads n - 1 table
                    // entries.
                    byte delta = table[position];
                    position++;
                    value = value + delta + 1;
                }
            }

            // The unchecked cast to T is erased at run time, so the original throwable propagates
            // unchanged; the RuntimeException return type only lets callers write throw
            // rethrow(...).
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };

        // Every QR-mode start registers another receiver for local broadcasts with action qr.event
        // on the activity's LocalBroadcastManager.
        LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(qrReader,
                new IntentFilter("qr.event"));

        // Posted to the main looper because LiveData.observeForever must be called on the main
        // thread.
        final Handler qrHandler = new Handler(Looper.getMainLooper());
        qrHandler.post(new Runnable() {
            @Override
            public void run() {
                // observeForever is not tied to a lifecycle, so every later change of the current
                // QR log is forwarded to JS as onSelphiLogQREvent under qrData.
                SelphiFaceLogQRModel.getLogModel().getCurrentLog().observeForever(new Observer<String>() {
                    @Override
                    public void onChanged(String currentStatus) {

                        JSObject log = new JSObject();
                        log.put(SELPHI_LOG_QR_PARAM_NAME, currentStatus);
                        notifyListeners(SELPHI_LOG_QR_EVENT_NAME, log);
                    }
                });
            }
        });
    }

    /**
     * Packs the configuration into the intent and starts the widget activity; the result is
     * delivered to processSelfieResult through the saved call.
     */
    private boolean launchActivityUC(PluginCall call, WidgetConfiguration output) {
        try {
            Intent intentLiveness = new Intent(getContext(), Widget.class);
            intentLiveness.putExtra("configuration", output);
            // The third argument names the callback method, so this string and the
            // @ActivityCallback method name have to stay in sync.
            startActivityForResult(call, intentLiveness, SELPHI_FACE_PLUGIN_AUTHENTICATE_RESULT_NAME);
        } catch (Exception e) {
            // A failure to start rejects with the native error code; the method returns true in
            // both cases and the value is not read by startExtraction.
            call.reject(NATIVE_RESULT_ERROR, e.getMessage());
        }
        return true;
    }

    /**
     * Invoked by Capacitor with the call saved at launch; the call is resolved or rejected exactly
     * once here.
     */
    @ActivityCallback
    public void processSelfieResult(PluginCall call, ActivityResult result) {
        try {
            Intent data = result.getData();
            // A result without data rejects with a fixed message instead of reading the result
            // extra.
            if (data == null)
                call.reject("Problem during the widget execution.");
            else {
                // The widget returns its outcome as a WidgetResult under the result key.
                WidgetResult res = data.getParcelableExtra("result");

                // The bundle receives the quality and raw-template flag stored while options were
                // read, so images and templates in the reply match that configuration.
                SelphiFaceOutputBundle bundle = new SelphiFaceOutputBundle(res, _jpgQuality, _enableGenerateTemplateRaw);
                call.resolve(bundle.ReturnOutputJSON());
            }
        } catch (Exception e) {
            // Any failure while building the reply rejects with the native error code and the
            // exception message.
            call.reject(SelphiFacePlugin.NATIVE_RESULT_ERROR, e.getMessage());
        }
    }
}
