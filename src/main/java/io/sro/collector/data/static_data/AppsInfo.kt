package io.sro.collector.data.static_data

data class AppsInfo(@JvmField var installedApps: List<InstalledApp>? = null, @JvmField var p_hash: String? = null)
