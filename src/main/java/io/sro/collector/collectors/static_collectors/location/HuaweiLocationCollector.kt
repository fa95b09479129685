package io.sro.collector.collectors.static_collectors.location

import android.content.Context
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationServices
import io.sro.collector.data.static_data.LocationInfo

/**
 *    Collector for location service of huawei
 *    Follows same pattern as new location provider (google service)
 */

class HuaweiLocationCollector (val context: Context){
    /**
     * Created on first access, so building this collector does not load the HMS location classes.
     */
    val client: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(context)
    }

    var lastLocation: LocationInfo? = null
}
