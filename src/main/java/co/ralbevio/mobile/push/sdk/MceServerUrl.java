/*
 * Builds absolute service URLs by appending path segments to a base URL, taken from the Endpoint
 * singleton through getBaseUrl. A result is accepted only if java.net.URL parses it with an http
 * or https protocol.
 */
package co.ralbevio.mobile.push.sdk;

import co.ralbevio.mobile.push.sdk.api.Endpoint;
import co.ralbevio.mobile.push.sdk.util.Logger;

import java.net.URL;

public class MceServerUrl {

    private static final String TAG = "MceServerUrl";

    protected static final String VERSION_PART = "3.0";

    protected static final String APPS_PART = "apps";

    protected static final String CHANNELS_PART = "channels";

    protected static final String USERS_PART = "users";

    protected static final String DLA_PART = "dla";

    protected static final String DLA_VERSION_PART = "1.0";

    @SuppressWarnings("WeakerAccess")
    protected static final String getBaseUrl() {
        return Endpoint.getInstance().getBaseUrl();
    }

    protected String buildURL(String baseUrl, String... urlParts) {
        if (baseUrl == null) {
            Logger.d(TAG, "Server url not configured. Returning empty url");
            return "";
        }
        StringBuilder urlBuilder = new StringBuilder(baseUrl);
        for (String urlPart : urlParts) {
            urlBuilder.append('/');
            urlBuilder.append(urlPart);
        }

        Logger.d(TAG, "Build url: " + urlBuilder);
        String url = urlBuilder.toString();

        try {
            URL u = new URL(url);
            if (u.getProtocol().equalsIgnoreCase("http") || u.getProtocol().equalsIgnoreCase("https")) {
                return u.toString();
            }
        } catch (Exception e) {
            Logger.e(TAG, "Invalid URL: " + url, e);
            return "";
        }

        Logger.e(TAG, "Invalid URL: " + url);
        return "";
    }

}
