/*
 * Merged modifier fields, null if the event was dropped, plus whether a modifier threw.
 */
package com.dynatrace.agent.events.enrichment

import org.json.JSONObject

data class WebContext(val fields: JSONObject?, val hasException: Boolean) : EnrichmentContext()
