package io.sro.collector.collectors.static_collectors.location

import android.location.Location
import com.huawei.hmf.tasks.OnSuccessListener
import io.sro.collector.data.static_data.LocationInfo
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Caches and returns the HMS last location; none known gives "failed". */
internal class HuaweiLocationSuccessListener(
    private val collector: HuaweiLocationCollector,
    private val continuation: Continuation<LocationInfo>
) : OnSuccessListener<Location?> {
    override fun onSuccess(location: Location?) {
        continuation.resume(location.toLocationInfo().also { collector.lastLocation = it })
    }
}
