package io.sro.collector.data.static_data

/**
 * The device snapshot sent with a batch: one section per kind of static data, null when not collected.
 */
data class StaticData(
    @JvmField var appsInfo: AppsInfo? = null,
    @JvmField var bluetoothInfo: BluetoothInfo? = null,
    @JvmField var buildDataInfo: BuildDataInfo? = null,
    @JvmField var deviceSettings: DeviceSettings? = null,
    @JvmField var deviceStatus: DeviceStatus? = null,
    @JvmField var displayInfo: DisplayInfo? = null,
    @JvmField var locationInfo: LocationInfo? = null,
    @JvmField var memoryInfo: MemoryInfo? = null,
    @JvmField var networkData: NetworkData? = null,
    @JvmField var permissionsInfo: PermissionsInfo? = null,
    @JvmField var rootInfo: RootInfo? = null,
    @JvmField var simData: SimData? = null,
    @JvmField var timezoneInfo: TimezoneInfo? = null
)
