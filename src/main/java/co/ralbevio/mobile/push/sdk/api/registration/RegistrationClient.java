package co.ralbevio.mobile.push.sdk.api.registration;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.Preferences;

public class RegistrationClient {

    public RegistrationDetails getRegistrationDetails(Context context) {
        return new RegistrationDetails(Preferences.getString(context, RegistrationDetails.USER_ID, null),
                Preferences.getString(context, RegistrationDetails.CHANNEL_ID, null));
    }
}
