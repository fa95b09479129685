/*
 * Holds a view's id plus an optional given name and detected name, each null unless supplied.
 */
package com.dynatrace.agent.view

internal data class ViewContext(
    val id: String,
    val name: String? = null,
    val detectedName: String? = null,
)
