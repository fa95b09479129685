/*
 * Holds an application identifier and its endpoint URL together as one value.
 */
package com.dynatrace.agent.storage.db

internal data class EndPointInfo(val applicationId: String, val url: String)
