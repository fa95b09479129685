/*
 * Builds the device attributes the SDK reports, here the locale.
 */
package co.ralbevio.mobile.push.sdk.registration;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.attribute.Attribute;

/**
 * Attributes the SDK keeps about the device itself.
 */
public final class DeviceAttributes {

    public static final String LOCALE = "locale";

    private DeviceAttributes() {
    }

    public static Attribute updateLocaleAttribute(Context context) {
        // Only the first, most preferred locale of the configuration is used; getLocales needs API
        // level 24.
        return new Attribute(LOCALE, context.getResources().getConfiguration().getLocales().get(0).toString());
    }
}
