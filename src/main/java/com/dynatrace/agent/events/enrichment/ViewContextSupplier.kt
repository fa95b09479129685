/*
 * Turns a ViewContext into view attributes: the instance id is always added, while detected name
 * and name are added only when they are not null.
 */
package com.dynatrace.agent.events.enrichment

import com.dynatrace.agent.view.ViewContext

internal class ViewContextSupplier(
    private val viewContext: ViewContext
) : AttributeSupplier {
    override fun supply(): List<EnrichmentAttribute> = buildList {
        with(viewContext) {
            addAttribute("view.instance_id", id)
            addAttributeIfValueNotNull("view.detected_name", detectedName)
            addAttributeIfValueNotNull("view.name", name)
        }
    }
}
