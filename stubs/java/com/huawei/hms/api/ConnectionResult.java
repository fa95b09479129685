// Stand-in for Huawei HMS (not served here): only the members the collector SDK calls.
package com.huawei.hms.api;

public final class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
