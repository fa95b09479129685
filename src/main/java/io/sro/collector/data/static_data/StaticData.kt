package io.sro.collector.data.static_data

/**
 * The device snapshot sent with a batch: one section per kind of static data, null when not collected.
 */
data class StaticData(
    var appsInfo: AppsInfo? = null,
    var bluetoothInfo: BluetoothInfo? = null,
    var buildDataInfo: BuildDataInfo? = null,
    var deviceSettings: DeviceSettings? = null,
    var deviceStatus: DeviceStatus? = null,
    var displayInfo: DisplayInfo? = null,
    var locationInfo: LocationInfo? = null,
    var memoryInfo: MemoryInfo? = null,
    var networkData: NetworkData? = null,
    var permissionsInfo: PermissionsInfo? = null,
    var rootInfo: RootInfo? = null,
    var simData: SimData? = null,
    var timezoneInfo: TimezoneInfo? = null
)
