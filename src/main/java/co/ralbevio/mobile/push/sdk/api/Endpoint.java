package co.ralbevio.mobile.push.sdk.api;

/**
 * The messaging server's base URL, set from the SDK's configuration when it starts.
 */
public final class Endpoint {

    private static final Endpoint INSTANCE = new Endpoint();

    private volatile String baseUrl;

    private Endpoint() {
    }

    public static Endpoint getInstance() {
        return INSTANCE;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
