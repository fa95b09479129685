package stub.push;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the cloud push service, which can't be reached from here: it gives this
 * installation its push token, made once at random and kept until the app's data is cleared.
 */
public final class CloudPushStandIn {

    private static final String PREFS_NAME = "cloud_push_stand_in";
    private static final String TOKEN = "token";

    private CloudPushStandIn() {
    }

    public static synchronized String getToken(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String token = prefs.getString(TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString(TOKEN, token).commit();
        }
        return token;
    }
}
