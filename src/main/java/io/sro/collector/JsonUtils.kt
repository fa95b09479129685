/*
 * Converts org.json objects into plain Kotlin maps and lists, and reads optional strings without
 * throwing.
 */
package io.sro.collector

import org.json.JSONArray
import org.json.JSONObject

internal object JsonUtils {
    fun JSONObject.jsonObjectToMap(): MutableMap<String, Any> {
        val map = mutableMapOf<String, Any>()
        val keys: Iterator<String> = this.keys()
        for (key in keys) {
            // JSON null becomes an empty string. Arrays pass through a temporary object keyed by
            // index, so each element gets the same conversion; e.g. [null,{"a":2}] yields a list
            // holding "" and {a=2}.
            map[key] = when (val value = this[key]) {
                is JSONArray -> value.run {
                    (0 until length()).associate { it.toString() to (get(it) ?: "") }.let {
                        JSONObject(it).jsonObjectToMap().values.toList()
                    }
                }
                is JSONObject -> value.jsonObjectToMap()
                JSONObject.NULL -> ""
                else -> value
            }
        }
        return map
    }

    fun JSONObject.getStringOrNull(key: String): String? {
        // Returns null for a missing key, an explicit null or any exception from getString.
        return kotlin.runCatching { if (isNull(key).not()) getString(key) else null }.getOrDefault(null)
    }
}
