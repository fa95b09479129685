package io.sro.collector.data.events_data.data

import com.google.gson.Gson
import io.sro.collector.data.events_data.data.input.InputData

/**
 * Every section defaults to null, so a batch carries only the sections that were filled.
 */
data class EventsData(
    var touch: TouchData? = null,
    var input: InputData? = null,
    var gesture: GestureData? = null,
    var orientation: OrientationData? = null,
    var orientationStats: OrientationStatsData? = null,
    var sensors: SensorData? = null,
    var context: ContextData? = null,
    var telephony: TelephonyData? = null,
    var logs: LogData? = null,
    var playIntegrity: PlayIntegrityData? = null,
    var overlay: OverlayData? = null,
    var touchVibrationEvent: TouchVibrationData? = null,
    var failedLoginAttemptData: FailedLoginAttemptData? = null
) {
    /**
     * Gson's default settings leave null fields out of the JSON, so unset sections are omitted.
     */
    fun serialize(): String {
        val gson = Gson()
        return gson.toJson(this)
    }
}
