/*
 * Validates and fills in the timing fields of JSON events. validateTimingFields accepts an event
 * only if both start_time and duration hold Int or Long values, and it returns the start time. The
 * two complete methods overwrite those fields on the object they are given and set or drop the
 * API-reported flag, then return that same object.
 */
package com.dynatrace.agent

import org.json.JSONObject

internal object EventJsonPreparer {

    sealed class ValidationResult {
        data class Valid(val recordTimestamp: Long) : ValidationResult()
        data class Invalid(val errorMessage: String) : ValidationResult()
    }

    fun validateTimingFields(jsonObject: JSONObject): ValidationResult {
        val startTime = jsonObject.opt("start_time")
        // opt returns the stored value unconverted, so a Double like 1.5 or a string like "5" is
        // rejected here.
        if (startTime !is Long && startTime !is Int) {
            return ValidationResult.Invalid(
                "The given JSON event must have a valid start_time! json: $jsonObject"
            )
        }
        val duration = jsonObject.opt("duration")
        if (duration !is Long && duration !is Int) {
            return ValidationResult.Invalid(
                "The given JSON event must have a valid duration! json: $jsonObject"
            )
        }
        // Both Int and Long pass the checks above, so going through Number widens an Int such as
        // 1500 to 1500L.
        return ValidationResult.Valid((startTime as Number).toLong())
    }

    fun completeWithTimingAndApiReportedFlag(
        jsonObject: JSONObject,
        startTimestamp: Long,
        duration: Long,
        isApiReported: Boolean = false,
    ): JSONObject {
        jsonObject.put("start_time", startTimestamp)
        jsonObject.put("duration", duration)
        if (isApiReported) {
            jsonObject.put("characteristics.is_api_reported", true)
        } else {
            // A flag already present in the incoming JSON is removed unless the caller passes
            // true.
            jsonObject.remove("characteristics.is_api_reported")
        }
        return jsonObject
    }

    fun completeWithStartTimeOnly(
        jsonObject: JSONObject,
        startTimestamp: Long,
    ): JSONObject {
        jsonObject.put("start_time", startTimestamp)
        // Any duration the event already carried is replaced by 0.
        jsonObject.put("duration", 0)
        jsonObject.remove("characteristics.is_api_reported")
        return jsonObject
    }
}
