package io.sro.collector.data.static_data

data class TimezoneInfo(@JvmField var epochTime: Long = 0L, @JvmField var timezone: String? = null)
