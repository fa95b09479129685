package io.sro.collector.data.events_data.data

import com.google.gson.Gson
import io.sro.collector.data.events_data.data.input.InputData

/**
 * Every section defaults to null, so a batch carries only the sections that were filled.
 */
data class EventsData(
    @JvmField var touch: TouchData? = null,
    @JvmField var input: InputData? = null,
    @JvmField var gesture: GestureData? = null,
    @JvmField var orientation: OrientationData? = null,
    @JvmField var orientationStats: OrientationStatsData? = null,
    @JvmField var sensors: SensorData? = null,
    @JvmField var context: ContextData? = null,
    @JvmField var telephony: TelephonyData? = null,
    @JvmField var logs: LogData? = null,
    @JvmField var playIntegrity: PlayIntegrityData? = null,
    @JvmField var overlay: OverlayData? = null,
    @JvmField var touchVibrationEvent: TouchVibrationData? = null,
    @JvmField var failedLoginAttemptData: FailedLoginAttemptData? = null
) {
    /**
     * Gson's default settings leave null fields out of the JSON, so unset sections are omitted.
     */
    fun serialize(): String {
        val gson = Gson()
        return gson.toJson(this)
    }
}
