package com.dynatrace.agent.events.enrichment

/**
 * What an enrichment step adds to an event.
 */
sealed class EnrichmentContext
