/*
 * Builds an event's custom properties as JSON, accepting only keys under a configured prefix and
 * noting any dropped key or non-finite number. putSafeProperty and putDuration fill
 * customProperties, and buildAgentProperties turns the noted flags into a separate object. Call
 * buildAgentProperties last, because flags set after it runs are missing from the object it
 * returned.
 */
package com.dynatrace.agent.events

import com.dynatrace.android.agent.util.Utility
import org.json.JSONException
import org.json.JSONObject

internal class EventBuildingContext @JvmOverloads constructor(
    private val namespace: String = "event_properties.",
    private val builderName: String,
) {
    val customProperties = JSONObject()
    private var hasDroppedCustomProperties = false
    private var hasDroppedProperties = false
    private var hasNfnValues = false

    @Throws(JSONException::class)
    fun buildAgentProperties(): JSONObject {
        return JSONObject().apply {
            if (hasDroppedCustomProperties) {
                put("dt.support.api.has_dropped_custom_properties", true)
            }
            if (hasDroppedProperties) {
                put("dt.support.api.has_dropped_properties", true)
            }
            if (hasNfnValues) {
                put("dt.support.has_nfn_values", true)
            }
            // Added on every call, so the result is never empty.
            put("characteristics.is_api_reported", true)
        }
    }

    @Throws(JSONException::class)
    fun putDuration(duration: Long) {
        // The key "duration" lacks the prefix, so it skips the prefix check that putSafeProperty
        // applies.
        customProperties.put("duration", duration)
    }

    /**
     * A key without the prefix is dropped and flagged. A null value or a NaN or infinite Double is
     * stored as JSON null, and the non-finite case also flags hasNfnValues. For example,
     * "event_properties.x" with Double.NaN stores null. A put that throws sets the dropped-custom
     * flag instead.
     */
    fun putSafeProperty(key: String, value: Any?) {
        if (!key.startsWith(namespace)) {
            Utility.devLog("dtxEventGeneration", "$builderName: dropped property '$key' as it did not start with prefix '$namespace'")
            hasDroppedProperties = true
        } else if (value != null) {
            try {
                if (value is Double) {
                    if (value.isNaN() || value.isInfinite()) {
                        customProperties.put(key, JSONObject.NULL)
                        hasNfnValues = true
                    } else {
                        customProperties.put(key, value.toDouble())
                    }
                } else {
                    customProperties.put(key, value)
                }
            } catch (e: JSONException) {
                Utility.devLog("dtxEventGeneration", "$builderName: dropped property '$key' as it could not be parsed into JSON")
                hasDroppedCustomProperties = true
            }
        } else {
            try {
                customProperties.put(key, JSONObject.NULL)
            } catch (e: JSONException) {
                Utility.devLog("dtxEventGeneration", "$builderName: dropped property '$key' as it could not be parsed into JSON")
                hasDroppedCustomProperties = true
            }
        }
    }
}
