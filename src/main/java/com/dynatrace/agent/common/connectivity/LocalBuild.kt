/*
 * Thin wrappers over android.os.Build fields, so the SDK level, build tags, manufacturer, model
 * and OS release are read through one object.
 */
package com.dynatrace.agent.common.connectivity

import android.os.Build

@Suppress("DEPRECATION")
public object LocalBuild {
    public fun getVersionSdk(): Int = Build.VERSION.SDK_INT
    public fun getTestTags(): String? = Build.TAGS
    public fun getManufacturer(): String = Build.MANUFACTURER
    public fun getModel(): String = Build.MODEL
    public fun getOs(): String = Build.VERSION.RELEASE
}
