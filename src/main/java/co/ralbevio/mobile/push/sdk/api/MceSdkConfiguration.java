package co.ralbevio.mobile.push.sdk.api;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.util.AndroidManifestHelper;

/**
 * The SDK's settings: the app key, the messaging server's URL and the push messaging service.
 * The app gives them as meta-data in its manifest.
 */
public class MceSdkConfiguration {

    public enum MessagingService {
        fcm
    }

    static final String APP_KEY = "co.ralbevio.mobile.push.sdk.APP_KEY";
    static final String SERVER_URL = "co.ralbevio.mobile.push.sdk.SERVER_URL";
    static final String MESSAGING_SERVICE = "co.ralbevio.mobile.push.sdk.MESSAGING_SERVICE";

    private final String appKey;
    private final String baseUrl;
    private final MessagingService messagingService;

    public MceSdkConfiguration(String appKey, String baseUrl, MessagingService messagingService) {
        this.appKey = appKey;
        this.baseUrl = baseUrl;
        this.messagingService = messagingService;
    }

    static MceSdkConfiguration fromManifest(Context context) {
        Object service = AndroidManifestHelper.getApplicationMetaDataFromManifest(context, MESSAGING_SERVICE);
        return new MceSdkConfiguration(
                (String) AndroidManifestHelper.getApplicationMetaDataFromManifest(context, APP_KEY),
                (String) AndroidManifestHelper.getApplicationMetaDataFromManifest(context, SERVER_URL),
                service == null ? null : MessagingService.valueOf(service.toString()));
    }

    public String getAppKey() {
        return appKey;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public MessagingService getMessagingService() {
        return messagingService;
    }
}
