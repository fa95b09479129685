package io.sro.collector.data.static_data

data class DeviceSettings(@JvmField var settings: List<DeviceSetting>? = null)
