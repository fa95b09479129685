/*
 * Enumerates network kinds and maps each to a short string and back, where fromString inverts
 * toStringRepresentation for all five values.
 */
package com.dynatrace.agent.common.connectivity

import com.dynatrace.android.agent.util.Utility

public enum class NetworkType {
    WIFI,
    CELLULAR,
    ETHERNET,
    OTHER,
    NONE,
    ;

    public fun toStringRepresentation(): String {
        return when (this) {
            WIFI -> "wifi"
            CELLULAR -> "cell"
            ETHERNET -> "wired"
            OTHER -> "unknown"
            NONE -> "unavailable"
        }
    }

    public companion object {
        public fun fromString(value: String): NetworkType =
            when (value) {
                "wifi" -> WIFI
                "cell" -> CELLULAR
                "wired" -> ETHERNET
                "unknown" -> OTHER
                "unavailable" -> NONE
                else -> {
                    // An unrecognised string such as "lte" is logged and resolved to NONE rather
                    // than throwing, so a bad stored value degrades to "unavailable".
                    Utility.devLog("dtxEnrichment", "failed to resolve network type '$value'")
                    NONE
                }
            }
    }
}
