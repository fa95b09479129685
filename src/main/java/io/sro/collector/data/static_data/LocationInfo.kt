package io.sro.collector.data.static_data

/** status is "declined", "error" or "failed" when no position could be had. */
data class LocationInfo(
    @JvmField var latitude: Double? = null,
    @JvmField var longitude: Double? = null,
    @JvmField var status: String? = null
)
