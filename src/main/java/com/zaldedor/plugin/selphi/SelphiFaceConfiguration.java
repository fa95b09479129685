/*
 * Turns the options of a Capacitor plugin call into a WidgetConfiguration for the face widget.
 * createWidgetConfiguration requires a resources path, then hands the new configuration to
 * processJSONConfiguration. processJSONConfiguration applies each recognised option only when the
 * call carries it, so absent options keep the configuration's own defaults. Option keys come from
 * the ConfigurationParams enum. Several steps write the same camera size parameters, so the order
 * of the blocks decides which write comes last.
 */
package com.zaldedor.plugin.selphi;

import android.util.Base64;

import com.zaldedor.fphiwidgetcore.FPhiWidgetExtractionDuration;
import com.zaldedor.fphiwidgetcore.WidgetConfiguration;
import com.zaldedor.fphiwidgetcore.WidgetLivenessMode;
import com.zaldedor.fphiwidgetcore.WidgetOrientation;
import com.getcapacitor.PluginCall;

import org.json.JSONObject;

public class SelphiFaceConfiguration {

    private static final String SELPHI_LOG_EVENT_NAME = "onSelphiLogEvent";
    private static final String SELPHI_LOG_PARAM_NAME = "selphiLogInfo";

    /**
     * Throws before any other option is read when resourcesPath is absent. Otherwise the path gets
     * a .zip suffix, so "res/selphi" becomes "res/selphi.zip".
     */
    public static WidgetConfiguration createWidgetConfiguration(PluginCall pluginCall) throws Exception {

        final WidgetConfiguration widgetConfiguration = new WidgetConfiguration();

        if(!pluginCall.hasOption("resourcesPath")) {
            throw new Exception("'ResourcesPath' is null");
        }
        widgetConfiguration.setResourcesPath(pluginCall.getString("resourcesPath") + ".zip");

        return processJSONConfiguration(widgetConfiguration, pluginCall);
    }

    /**
     * Each block checks hasOption first, so an option missing from the call leaves the matching
     * setting untouched. A null call returns the configuration as given.
     */
    private static WidgetConfiguration processJSONConfiguration(WidgetConfiguration widgetConfiguration, PluginCall call) throws Exception {

        if(call == null) {
            return widgetConfiguration;
        }

        if(call.hasOption(ConfigurationParams.CONF_LICENSE.getName())) {
            widgetConfiguration.setLicense(call.getString(ConfigurationParams.CONF_LICENSE.getName()));
        }
        if(call.hasOption(ConfigurationParams.CONF_SHOW_RESULT_AFTER_CAPTURE.getName())) {
            widgetConfiguration.setShowAfterCapture(call.getBoolean(ConfigurationParams.CONF_SHOW_RESULT_AFTER_CAPTURE.getName()));
        }
        if(call.hasOption(ConfigurationParams.CONF_DEBUG.getName())) {
            widgetConfiguration.setDebug(call.getBoolean(ConfigurationParams.CONF_DEBUG.getName()));
        }
        if(call.hasOption(ConfigurationParams.CONF_TUTORIAL.getName())) {
            widgetConfiguration.setTutorialFlag(call.getBoolean(ConfigurationParams.CONF_TUTORIAL.getName()));
        }
        if(call.hasOption(ConfigurationParams.CONF_FULLSCREEN.getName())) {
            widgetConfiguration.setFullscreen(call.getBoolean(ConfigurationParams.CONF_FULLSCREEN.getName()));
        }
        if(call.hasOption(ConfigurationParams.CONF_LOCALE.getName())) {
            widgetConfiguration.setLocale(call.getString(ConfigurationParams.CONF_LOCALE.getName()));
        }
        if(call.hasOption(ConfigurationParams.CONF_ENABLE_IMAGES.getName())) {
            // The second argument of these getBoolean, getFloat and getString calls is the
            // fallback used when the stored value cannot be read as that type. For example,
            // jpgQuality falls back to 0.8 and enableImages to true.
            widgetConfiguration.logImages(call.getBoolean(ConfigurationParams.CONF_ENABLE_IMAGES.getName(), true));
        }
        if(call.hasOption(ConfigurationParams.CONF_JPG_QUALITY.getName())) {
            widgetConfiguration.setJPGQuality(call.getFloat(ConfigurationParams.CONF_JPG_QUALITY.getName(),0.8f));
        }
        if(call.hasOption(ConfigurationParams.CONF_DESIRED_CAMERA_WIDTH.getName())) {
            // Camera size options are stored as string parameters, so a width of 1920 is passed as
            // "1920".
            widgetConfiguration.setParam("DesiredCameraWidth", String.valueOf(call.getInt(ConfigurationParams.CONF_DESIRED_CAMERA_WIDTH.getName())));
        }
        if(call.hasOption(ConfigurationParams.CONF_DESIRED_CAMERA_HEIGHT.getName())) {
            widgetConfiguration.setParam("DesiredCameraHeight", String.valueOf(call.getInt(ConfigurationParams.CONF_DESIRED_CAMERA_HEIGHT.getName())));
        }
        if(call.hasOption(ConfigurationParams.CONF_STABILIZATION_MODE.getName())) {
            // stabilizationMode, templateRawOptimized and qrMode fall back to false when their
            // value cannot be read as a boolean.
            widgetConfiguration.setStabilizationMode(call.getBoolean(ConfigurationParams.CONF_STABILIZATION_MODE.getName(),false));
        }
        if(call.hasOption(ConfigurationParams.CONF_TEMPLATE_RAW_OPTIMIZED.getName())) {
            widgetConfiguration.setTemplateRawOptimized(call.getBoolean(ConfigurationParams.CONF_TEMPLATE_RAW_OPTIMIZED.getName(),false));
        }
        if(call.hasOption(ConfigurationParams.CONF_QR_FLAG.getName())) {
            widgetConfiguration.setQRFlag(call.getBoolean(ConfigurationParams.CONF_QR_FLAG.getName(), false));
        }
        if(call.hasOption(ConfigurationParams.CONF_FRONTAL_CAMERA_PREFERRED.getName())) {
            // A true or unreadable value prefers the front camera; only false selects the back
            // one.
            if(call.getBoolean(ConfigurationParams.CONF_FRONTAL_CAMERA_PREFERRED.getName(),true)) {
                widgetConfiguration.setFrontFacingCameraAsPreferred();
            } else {
                widgetConfiguration.setBackFacingCameraAsPreferred();
            }
        }
        if(call.hasOption(ConfigurationParams.CONF_LIVENESS_MODE.getName())) {
            String liveness_mode =  call.getString(ConfigurationParams.CONF_LIVENESS_MODE.getName());
            // Matching ignores case, so "passive" and "Move" both count, and any other text turns
            // liveness off. PASSIVE also writes DesiredCameraWidth 1280 and DesiredCameraHeight
            // 720 after the explicit width and height options above, so these writes come later
            // than those requests.
            if(liveness_mode.equalsIgnoreCase("PASSIVE")) {
                widgetConfiguration.setParam("DesiredCameraWidth", "1280");
                widgetConfiguration.setParam("DesiredCameraHeight", "720");
                widgetConfiguration.setLivenessMode(WidgetLivenessMode.LIVENESS_PASSIVE);
            } else if(liveness_mode.equalsIgnoreCase("MOVE")) {
                widgetConfiguration.setLivenessMode(WidgetLivenessMode.LIVENESS_MOVE);
            } else {
                widgetConfiguration.setLivenessMode(WidgetLivenessMode.LIVENESS_NONE);
            }
        }
        if(call.hasOption(ConfigurationParams.CONF_U_TAGS.getName())) {
            String utags = call.getString(ConfigurationParams.CONF_U_TAGS.getName(),null);

            // A null or empty uTags value is skipped; anything else is Base64-decoded into raw
            // bytes before being stored.
            if(utags != null && !utags.isEmpty()) {
                widgetConfiguration.setUserTags(Base64.decode(utags,Base64.DEFAULT));
            }
        }
        if(call.hasOption(ConfigurationParams.CONF_ENABLE_WRITE_EVENT.getName())) {
            call.getBoolean(ConfigurationParams.CONF_ENABLE_WRITE_EVENT.getName());
        }

        // Both crop options are applied to the extraction config only when the configuration has
        // one; otherwise they are ignored.
        if(call.hasOption(ConfigurationParams.CONF_CROP_PERCENT.getName()) && widgetConfiguration.getExtractionConfig() != null) {
            widgetConfiguration.getExtractionConfig().setCropImagePercent(call.getFloat(ConfigurationParams.CONF_CROP_PERCENT.getName()));
        }

        if(call.hasOption(ConfigurationParams.CONF_CROP.getName()) && widgetConfiguration.getExtractionConfig() != null) {
            widgetConfiguration.getExtractionConfig().setCropImageDebug(call.getBoolean(ConfigurationParams.CONF_CROP.getName()));
        }

        if(call.hasOption(ConfigurationParams.CONF_VIEWS_CONTENT.getName())) {
            String viewsContent = call.getString(ConfigurationParams.CONF_VIEWS_CONTENT.getName(), "");
            // An empty string leaves the views content unset, and the empty string is also the
            // fallback when no string is stored. The translations block below follows the same
            // rule.
            if(!viewsContent.equals("")) {
                widgetConfiguration.setViewsContent(viewsContent);
            }
        }

        if(call.hasOption(ConfigurationParams.CONF_TRANSLATIONS_CONTENT.getName())) {
            String translationsContent = call.getString(ConfigurationParams.CONF_TRANSLATIONS_CONTENT.getName(), "");
            if(!translationsContent.equals("")) {
                widgetConfiguration.setTranslationsContent(translationsContent);
            }
        }

        if(call.hasOption(ConfigurationParams.CONF_CAMERA_ID.getName())) {
            widgetConfiguration.setCameraId(call.getInt(ConfigurationParams.CONF_CAMERA_ID.getName()));
        }

        if(call.hasOption(ConfigurationParams.CONF_PARAMS.getName())) {
            JSONObject jsonObject = call.getObject(ConfigurationParams.CONF_PARAMS.getName());
            // names() returns null for an object with no keys, so the loop then runs zero times.
            // Each value is turned into text with String.valueOf, so {"X": 5} becomes
            // setParam("X", "5"). These params are written after the liveness mode, so they come
            // last for any shared key.
            for(int i = 0; jsonObject.names() != null && i < jsonObject.names().length(); i++) {
                widgetConfiguration.setParam(jsonObject.names().getString(i), String.valueOf(jsonObject.get(jsonObject.names().getString(i))));
            }
        }

        if(call.hasOption(ConfigurationParams.CONF_PREFERRED_ORIENTATION.getName())) {
            // The option is compared against every enum constant name, ignoring case, and a value
            // that matches no constant leaves the orientation as it was. The extraction duration
            // block below works the same way.
            for(final WidgetOrientation widgetOrientation : WidgetOrientation.values()) {
                if(widgetOrientation.name().equalsIgnoreCase(call.getString(ConfigurationParams.CONF_PREFERRED_ORIENTATION.getName()))) {
                    widgetConfiguration.setPreferredOrientation(widgetOrientation);
                }
            }
        }

        if(call.hasOption(ConfigurationParams.CONF_EXTRACTION_DURATION.getName())) {
            for(final FPhiWidgetExtractionDuration extractionDuration : FPhiWidgetExtractionDuration.values()) {
                if(extractionDuration.name().equalsIgnoreCase(call.getString(ConfigurationParams.CONF_EXTRACTION_DURATION.getName()))) {
                    widgetConfiguration.setExtractionDuration(extractionDuration);
                }
            }
        }

        return widgetConfiguration;
    }

    /**
     * Binds each option to the key it is read under in the plugin call; for example, CONF_QR_FLAG
     * is read as "qrMode".
     */
    protected enum ConfigurationParams {
        CONF_LICENSE("license"),
        CONF_DEBUG("debug"),
        CONF_FULLSCREEN("fullscreen"),
        CONF_FRONTAL_CAMERA_PREFERRED("frontalCameraPreferred"),
        CONF_LOCALE("locale"),
        CONF_LIVENESS_MODE("livenessMode"),
        CONF_ENABLE_IMAGES("enableImages"),
        CONF_JPG_QUALITY("jpgQuality"),
        CONF_U_TAGS("uTags"),
        CONF_DESIRED_CAMERA_WIDTH("desiredCameraWidth"),
        CONF_DESIRED_CAMERA_HEIGHT("desiredCameraHeight"),
        CONF_STABILIZATION_MODE("stabilizationMode"),
        CONF_TEMPLATE_RAW_OPTIMIZED("templateRawOptimized"),
        CONF_QR_FLAG("qrMode"),
        CONF_ENABLE_WRITE_EVENT("enableWidgetEventListener"),
        CONF_CROP_PERCENT("cropPercent"),
        CONF_CROP("crop"),
        CONF_TRANSLATIONS_CONTENT("translationsContent"),
        CONF_VIEWS_CONTENT("viewsContent"),
        CONF_CAMERA_ID("cameraId"),
        CONF_PARAMS("params"),
        CONF_TUTORIAL("tutorial"),
        CONF_SHOW_RESULT_AFTER_CAPTURE("showResultAfterCapture"),
        CONF_EXTRACTION_DURATION("extractionDuration"),
        CONF_PREFERRED_ORIENTATION("preferredOrientation");

        private final String name;

        ConfigurationParams(final String name) {
            this.name = name;
        }

        public final String getName() {
            return name;
        }
    }
}
