package co.ralbevio.mobile.push.sdk.api.registration;

public class RegistrationDetails {

    public static final String USER_ID = "userId";
    public static final String CHANNEL_ID = "channelId";

    private final String userId;
    private final String channelId;

    public RegistrationDetails(String userId, String channelId) {
        this.userId = userId;
        this.channelId = channelId;
    }

    public String getUserId() {
        return userId;
    }

    public String getChannelId() {
        return channelId;
    }
}
