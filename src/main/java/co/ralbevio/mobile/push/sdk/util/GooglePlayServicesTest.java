package co.ralbevio.mobile.push.sdk.util;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Run by name from SdkManifestVerifier: passes when Google Play services are usable on the device.
 */
public class GooglePlayServicesTest extends CompatibilityTest {

    @Override
    protected Result test(Context context) {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int code = availability.isGooglePlayServicesAvailable(context);
        return new Result(code == ConnectionResult.SUCCESS, availability.getErrorString(code), null);
    }
}
