package io.sro.collector.collectors.static_collectors.location

import android.location.Location
import com.google.android.gms.tasks.OnSuccessListener
import io.sro.collector.data.static_data.LocationInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Caches and returns the Google last location; none known gives "failed". */
internal class NewLocationSuccessListener(
    private val collector: NewLocationCollector,
    private val continuation: Continuation<LocationInfo>
) : OnSuccessListener<Location?> {
    override fun onSuccess(location: Location?) {
        continuation.resume(location.toLocationInfo().also { collector.lastLocation = it })
    }
}

internal fun Location?.toLocationInfo(): LocationInfo =
    if (this == null) LocationInfo(null, null, "failed") else LocationInfo(latitude, longitude, "success")
