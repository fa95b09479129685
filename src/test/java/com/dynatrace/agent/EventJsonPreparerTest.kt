/*
 * Checks that validateTimingFields accepts an event only when both start_time and duration are
 * present and whole numbers, and returns Valid with the start time. Missing fields, fractional
 * values such as 1.5 or 2.0, and numeric strings such as "12" all yield Invalid.
 */
package com.dynatrace.agent

import com.dynatrace.agent.EventJsonPreparer.ValidationResult
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventJsonPreparerTest {

    @Test
    fun onlyWholeNumberTimingsAreValid() {
        val valid = JSONObject().put("start_time", 1_700_000_000_000L).put("duration", 15)
        assertEquals(ValidationResult.Valid(1_700_000_000_000L), EventJsonPreparer.validateTimingFields(valid))

        listOf(
            JSONObject().put("duration", 1),
            JSONObject().put("start_time", 1.5).put("duration", 1),
            JSONObject().put("start_time", "12").put("duration", 1),
            JSONObject().put("start_time", 12),
            JSONObject().put("start_time", 12).put("duration", 2.0),
        ).forEach {
            assertTrue(it.toString(), EventJsonPreparer.validateTimingFields(it) is ValidationResult.Invalid)
        }
    }
}
