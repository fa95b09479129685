// Stand-in for Huawei HMS (not served here): without HMS Core every location request fails.
package com.huawei.hms.location;

import android.location.Location;

import com.huawei.hmf.tasks.Task;

public final class FusedLocationProviderClient {
    public Task<Location> getLastLocation() {
        return new Task<>(null, new IllegalStateException("HMS Core is not installed"));
    }
}
