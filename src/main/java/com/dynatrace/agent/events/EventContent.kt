/*
 * Pairs an event's custom properties with its agent-added properties.
 */
package com.dynatrace.agent.events

import org.json.JSONObject

data class EventContent(
    val customProperties: JSONObject,
    val agentProperties: JSONObject
)
