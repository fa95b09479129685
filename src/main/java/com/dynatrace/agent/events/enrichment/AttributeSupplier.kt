package com.dynatrace.agent.events.enrichment

import org.json.JSONObject

/**
 * Supplies attributes that enrich an event.
 */
interface AttributeSupplier {
    fun supply(): List<EnrichmentAttribute>
}

data class EnrichmentAttribute(val key: String, val value: Any)

internal fun MutableList<EnrichmentAttribute>.addAttribute(key: String, value: Any) {
    add(EnrichmentAttribute(key, value))
}

internal fun MutableList<EnrichmentAttribute>.addAttributeIfValueNotNull(key: String, value: Any?) {
    if (value != null) addAttribute(key, value)
}

/**
 * Copies every key of the other object into this one, replacing same-named keys.
 */
internal fun JSONObject.putAllAttributesOf(other: JSONObject) {
    other.keys().forEach { put(it, other.get(it)) }
}
