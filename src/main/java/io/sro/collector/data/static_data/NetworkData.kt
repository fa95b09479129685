package io.sro.collector.data.static_data

data class NetworkData(
    @JvmField var localIp: String? = null,
    @JvmField var macAddress: String? = null,
    @JvmField var networkList: String? = null,
    @JvmField var networkType: String? = null,
    @JvmField var ssid: String? = null,
    @JvmField var scannedWifiNetworks: List<String>? = null
)
