package io.sro.collector.collectors.event_collectors

/**
 * Common base of the event collectors that GeneralCollectorManager holds.
 */
internal abstract class BaseCollector
