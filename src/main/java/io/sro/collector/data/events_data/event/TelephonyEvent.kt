package io.sro.collector.data.events_data.event

data class TelephonyEvent(@JvmField var currentTime: Long = 0L, @JvmField var callMode: Int = 0)
