package io.sro.collector.data.static_data

data class PermissionsInfo(
    @JvmField var alertEnabled: Boolean? = null,
    @JvmField var badgeEnabled: Boolean? = null,
    @JvmField var cameraAuthorization: Boolean? = null,
    @JvmField var locationEnabled: Boolean? = null,
    @JvmField var notificationAuthorization: Boolean? = null,
    @JvmField var photoAuthorization: Boolean? = null,
    @JvmField var soundEnabled: Boolean? = null,
    @JvmField var isPlayProtectActive: Int = 0
)
