/*
 * Captures the Map<String, Any?> type so Gson can deserialize configuration maps.
 */
package io.sro.collector.storage

import com.google.gson.reflect.TypeToken

internal class ConfigurationsType : TypeToken<Map<String, Any?>>()
