package io.sro.collector.data.static_data

/** Battery level (BL), battery status (BS) and uptime (UT). */
data class DeviceStatus(@JvmField var BL: Int? = null, @JvmField var BS: Int? = null, @JvmField var UT: Int? = null)
