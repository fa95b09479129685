/*
 * Checks a Gson built with AdapterFactory on the collector's data. It must write and read static
 * data and typed event batches unchanged, and keep constructor defaults for null or absent fields.
 * It must reject a value of the wrong JSON type, and it fails with a LinkageError on the batch
 * types in the last test.
 */
package io.sro.collector.data

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import io.sro.collector.data.events_data.data.EventsData
import io.sro.collector.data.events_data.data.GestureData
import io.sro.collector.data.events_data.data.TypedEventsData
import io.sro.collector.data.events_data.event.GestureEvent
import io.sro.collector.data.events_data.event.PlayIntegrityEvent
import io.sro.collector.data.events_data.event.SensorsEvent
import io.sro.collector.data.static_data.LocationInfo
import io.sro.collector.data.static_data.StaticData
import o.AdapterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

/** The collector's batch through the Gson that registers the SDK's adapter factory. */
class CollectorGsonTest {
    private val gson: Gson = GsonBuilder().registerTypeAdapterFactory(AdapterFactory()).create()

    @Test
    fun batchRoundTripsThroughTheFactoryGson() {
        // The null third argument makes the round trip also cover a null member.
        val static = StaticData(locationInfo = LocationInfo(-12.05, -77.04, null))
        val typed = TypedEventsData(
            gesture = listOf(GestureEvent(1L, 2, "login", 3f, 4f)),
            sensors = listOf(SensorsEvent(5L, 6, 7, -60)),
            integrity = listOf(PlayIntegrityEvent(8L, "LOGIN", "token"))
        )
        val json = gson.toJson(typed)
        println("static: ${gson.toJson(static)}\ntyped: $json")

        // Both comparisons rely on these classes' equals, so a field lost in either direction
        // fails them.
        assertEquals(static, gson.fromJson(gson.toJson(static), StaticData::class.java))
        assertEquals(typed, gson.fromJson(json, TypedEventsData::class.java))
    }

    @Test
    fun nullFieldKeepsItsDefaultAndAMalformedOneThrows() {
        // The JSON null timestamp leaves 0L and the absent third value leaves "", which matches
        // the constructor call below.
        val read = gson.fromJson("""{"timestamp":null,"context":"LOGIN"}""", PlayIntegrityEvent::class.java)

        assertEquals(PlayIntegrityEvent(0L, "LOGIN", ""), read)
        // A string where a number is expected fails with JsonSyntaxException.
        assertThrows(JsonSyntaxException::class.java) {
            gson.fromJson("""{"timestamp":"soon"}""", PlayIntegrityEvent::class.java)
        }
    }

    @Test
    fun adaptersNamingThroughTheHiddenTableStopAtTheirFirstName() {
        // The literal null reads as null without error, while the other three calls fail with a
        // LinkageError. assertThrows also accepts any subclass of it.
        assertNull(gson.fromJson("null", UncompressedData::class.java))
        assertThrows(LinkageError::class.java) { EventsData(gesture = GestureData()).serialize() }
        assertThrows(LinkageError::class.java) { gson.toJson(UncompressedData(cid = "bie")) }
        assertThrows(LinkageError::class.java) { gson.fromJson("""{"cid":"bie"}""", UncompressedData::class.java) }
    }
}
