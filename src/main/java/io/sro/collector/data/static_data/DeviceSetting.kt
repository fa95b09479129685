package io.sro.collector.data.static_data

data class DeviceSetting(@JvmField var name: String? = null, @JvmField var value: String? = null)
