package io.sro.collector.data.static_data

data class BluetoothInfo(var devices: List<BluetoothData>? = null)
