package co.ralbevio.mobile.push.sdk.registration;

/**
 * Named by Preferences: only it may turn MCE_CAN_SYNC_OVERRIDE on. No code here phones home.
 */
public final class PhoneHomeManager {

    private PhoneHomeManager() {
    }
}
