package io.sro.collector.data.static_data

data class BluetoothInfo(@JvmField var devices: List<BluetoothData>? = null)
