package io.sro.collector.collectors.static_collectors.location

import com.huawei.hmf.tasks.OnFailureListener
import io.sro.collector.data.static_data.LocationInfo
import io.sro.collector.util.RemoteLogger
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** A failed HMS lookup is cached as "failed", like the Google one. */
internal class HuaweiLocationFailureListener(
    private val collector: HuaweiLocationCollector,
    private val continuation: Continuation<LocationInfo>
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        RemoteLogger.sendInfo("HuaweiLocationCollector", "Failed to get location because " + e.message, true)
        continuation.resume(LocationInfo(null, null, "failed").also { collector.lastLocation = it })
    }
}
