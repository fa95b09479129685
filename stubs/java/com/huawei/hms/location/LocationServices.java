// Stand-in for Huawei HMS (not served here): only the members the collector SDK calls.
package com.huawei.hms.location;

import android.content.Context;

public final class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient();
    }
}
