/*
 * Holds the Google fused location client, built lazily from the context on first access, plus a
 * LocationInfo slot that the location manager reads and fills.
 */
package io.sro.collector.collectors.static_collectors.location

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import io.sro.collector.data.static_data.LocationInfo

/**
 *    Collector for location service of google
 */

class NewLocationCollector(val context: Context) {

    val client: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    var lastLocation: LocationInfo? = null
}
