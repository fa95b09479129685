/*
 * Keeps a shared, process-wide list of OkHttp event modifiers and merges their output for a
 * request that got a response or failed with an exception. Both modifyEvent overloads return null
 * when nothing is registered. Otherwise each modifier runs in registration order and its fields
 * are merged into one JSON object inside a WebContext. A modifier returning null drops the event,
 * and a throwing modifier is logged and flagged while the rest still run.
 */
package com.dynatrace.agent.events.enrichment

import com.dynatrace.agent.api.OkHttpEventModifier
import com.dynatrace.android.agent.util.Utility
import java.util.concurrent.ConcurrentLinkedQueue
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

object OkHttpModifierRegistry {
    /**
     * A concurrent queue lets threads register or unregister while another thread iterates it.
     */
    private val modifiers = ConcurrentLinkedQueue<OkHttpEventModifier>()

    /**
     * Registers the provided modifier.
     */
    fun registerModifier(modifier: OkHttpEventModifier) {
        // Duplicates are kept, so a modifier registered twice runs twice.
        modifiers += modifier
    }

    /**
     * Unregisters the provided modifier.
     */
    fun unregisterModifier(modifier: OkHttpEventModifier) {
        // Removes only one occurrence of the modifier.
        modifiers -= modifier
    }

    fun modifyEvent(request: Request, response: Response): WebContext? {
        if (modifiers.isEmpty()) return null

        return processModifiers { modifier ->
            modifier.modifyEvent(request, response)
        }
    }

    fun modifyEvent(request: Request, exception: Throwable): WebContext? {
        if (modifiers.isEmpty()) return null

        return processModifiers { modifier ->
            modifier.modifyEvent(request, exception)
        }
    }

    internal fun clearModifiers() = modifiers.clear()

    private fun processModifiers(fieldsProvider: (OkHttpEventModifier) -> JSONObject?): WebContext {
        val mergedContext = JSONObject()
        var hadException = false

        modifiers.forEach { modifier ->
            try {
                val fields = fieldsProvider(modifier)
                    ?: run {
                        Utility.devLog("dtxEnrichment", "Explicitly dropping the event in modifier ${modifier::class.java.name}")
                        // Returns from processModifiers at once, skipping later modifiers;
                        // hadException covers only modifiers already run.
                        return WebContext(null, hadException)
                    }
                mergedContext.putAllAttributesOf(fields)
            } catch (e: Exception) {
                Utility.devLog(
                    "dtxEnrichment",
                    "OkHttp callback listener ${modifier::class.java.name} threw an exception ${e::class.java.name}"
                )
                // The failed modifier adds no fields, but iteration continues.
                hadException = true
            }
        }

        return WebContext(mergedContext, hadException)
    }
}
