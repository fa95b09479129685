/*
 * Converts a TelephonyEvent to and from a JSON object with two fields: an int callMode and a
 * currentTime handled as a long. Each field is written or read only while
 * ExcluderAccess.requireExpose returns false for the stored Gson. Otherwise write leaves the field
 * out and read skips its value. Keys are written by numeric id through the JsonFieldWriter and
 * read back as ids from the FieldIdReader.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.sro.collector.data.events_data.event.TelephonyEvent;

import java.io.IOException;
import internal.FieldIdReader;
import json.JsonFieldWriter;

public final class TelephonyEventAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldIdReader registry;
    private JsonFieldWriter nameWriter;

    public TelephonyEventAdapter(Gson gson, FieldIdReader registry, JsonFieldWriter nameWriter) {
        this.gson = gson;
        this.registry = registry;
        this.nameWriter = nameWriter;

    }

    @Override
    public final void write(JsonWriter writer, Object object) throws IOException {
        if (object == null) {
            writer.nullValue();
            return;
        }
        TelephonyEvent telephonyEvent = (TelephonyEvent)object;
        Gson gson = this.gson;
        JsonFieldWriter nameWriter = this.nameWriter;
        writer.beginObject();
        // The check runs once per field, so when requireExpose returns true the event is written
        // as an empty object.
        if (!ExcluderAccess.requireExpose(gson)) {
            nameWriter.writeName(writer, 174);
            int n = telephonyEvent.callMode;
            // Boxing the int sends it through the Number overload of writer.value.
            writer.value(Integer.valueOf(n));
        }
        if (!ExcluderAccess.requireExpose(gson)) {
            nameWriter.writeName(writer, 151);
            Class<Long> type = Long.TYPE;
            Long realObject = telephonyEvent.currentTime;
            // currentTime is written through the adapter that RuntimeTypeAdapters picks for long and
            // this value, so its output follows that adapter.
            RuntimeTypeAdapters.adapterFor(gson, type, realObject).write(writer, realObject);
        }
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        TelephonyEvent telephonyEvent = new TelephonyEvent();
        Gson gson = this.gson;
        FieldIdReader fieldRegistry = this.registry;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int n = fieldRegistry.readFieldId(jsonReader);
            boolean present = jsonReader.peek() != JsonToken.NULL;
            // When requireExpose is true, every member goes to the skipValue below and the event
            // keeps its defaults.
            if (!ExcluderAccess.requireExpose(gson)) {
                if (n != 30) {
                    if (n != 177) {
                        jsonReader.skipValue();
                        continue;
                    }
                    if (present) {
                        Class<Long> type = Long.class;
                        // A non-null currentTime is read with Gson's own Long adapter.
                        Long l = (Long)gson.getAdapter(type).read(jsonReader);
                        telephonyEvent.currentTime = l;
                        continue;
                    }
                    // A null currentTime is consumed and the field is left unchanged instead of
                    // cleared.
                    jsonReader.nextNull();
                    continue;
                }
                // A null callMode is consumed, and the int keeps its current value.
                if (present == false) {
                    jsonReader.nextNull();
                    continue;
                }
                try {
                    // nextInt accepts 2 or the string "2", but 2.5 or "abc" throws
                    // NumberFormatException, which is rethrown as JsonSyntaxException so callers
                    // see Gson's parse error type.
                    telephonyEvent.callMode = jsonReader.nextInt();
                }
                catch (NumberFormatException numberFormatException) {
                    throw new JsonSyntaxException(numberFormatException);
                }
                continue;
            }
            // Reached only when requireExpose is true, and the value is discarded.
            jsonReader.skipValue();
        }
        jsonReader.endObject();
        return telephonyEvent;
    }
}
