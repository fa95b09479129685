package co.ralbevio.mobile.push.sdk;

import co.ralbevio.mobile.push.sdk.api.registration.RegistrationDetails;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The messaging server's calls: a user and its channel are made by registration, then the
 * channel is updated and attributes are set on the channel or on the user. Bodies are JSON.
 */
public class MceServerApi extends MceServerUrl {

    private static final String ATTRIBUTES_PART = "attributes";

    public String usersUrl(String appKey) {
        return buildURL(getBaseUrl(), VERSION_PART, APPS_PART, appKey, USERS_PART);
    }

    public String channelUrl(String appKey, RegistrationDetails details) {
        return buildURL(getBaseUrl(), VERSION_PART, APPS_PART, appKey, USERS_PART, details.getUserId(),
                CHANNELS_PART, details.getChannelId());
    }

    public String attributesUrl(String appKey, RegistrationDetails details, boolean channel) {
        if (channel) {
            return buildURL(getBaseUrl(), VERSION_PART, APPS_PART, appKey, USERS_PART, details.getUserId(),
                    CHANNELS_PART, details.getChannelId(), ATTRIBUTES_PART);
        }
        return buildURL(getBaseUrl(), VERSION_PART, APPS_PART, appKey, USERS_PART, details.getUserId(),
                ATTRIBUTES_PART);
    }

    public static JSONObject send(String method, String url, JSONObject body) throws IOException, JSONException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status >= 300) {
                throw new IOException(method + " " + url + " answered " + status);
            }
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    response.write(buffer, 0, read);
                }
            }
            String text = response.toString("UTF-8");
            return text.isEmpty() ? new JSONObject() : new JSONObject(text);
        } finally {
            connection.disconnect();
        }
    }
}
