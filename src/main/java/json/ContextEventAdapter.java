/*
 * Converts a ContextEvent to and from a JSON object with two members, a long time value and a
 * string name. On output, member names are looked up by index through fieldWriter; on input, each
 * member name is turned into an index by fieldReader. Both directions call
 * ExcluderAccess.requireExpose on the Gson instance once per member, and a true answer drops that
 * member: write emits nothing for it and read skips its value, so in that case the result is an
 * empty object or an event with default fields.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.sro.collector.data.events_data.event.ContextEvent;

import java.io.IOException;
import internal.FieldIdReader;
import o.GeneratedTypeAdapter;
import o.RuntimeTypeAdapters;
import o.ExcluderAccess;

/**
 * Gson adapter for ContextEvent
 */
public final class ContextEventAdapter extends TypeAdapter implements GeneratedTypeAdapter {

    /**
     * Gson instance
     */
    private Gson gson;

    /**
     * Field name reader
     */
    private FieldIdReader fieldReader;

    /**
     * Field name writer
     */
    private JsonFieldWriter fieldWriter;

    /**
     * Constructor
     * @param gson Gson instance
     * @param fieldReader Field name reader
     * @param fieldWriter Field name writer
     */
    public ContextEventAdapter(Gson gson, FieldIdReader fieldReader, JsonFieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    /**
     * Serialize a ContextEvent object
     * @param writer Writer
     * @param value Object to serialize
     */
    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        ContextEvent object = (ContextEvent) value;
        Gson gson = this.gson;
        JsonFieldWriter fieldWriter = this.fieldWriter;
        writer.beginObject();
        // currentTime goes out first, under the name fieldWriter gives index 151, and name follows
        // under index 16, whatever order the input had.
        if (!ExcluderAccess.requireExpose(gson)) {
            fieldWriter.writeName(writer, 151);
            Long currentTime = object.currentTime;
            // RuntimeTypeAdapters picks the adapter from the declared long type and the boxed
            // runtime value, and that adapter writes the Long.
            RuntimeTypeAdapters.adapterFor(gson, long.class, currentTime).write(writer, currentTime);
        }
        String name = object.name;
        if (!ExcluderAccess.requireExpose(gson)) {
            fieldWriter.writeName(writer, 16);
            writer.value(object.name);
        }
        writer.endObject();
    }

    /**
     * Unserialize a ContextEvent object
     * @param reader Reader
     * @return ContextEvent instance
     */
    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        ContextEvent object = new ContextEvent();
        Gson gson = this.gson;
        FieldIdReader fieldReader = this.fieldReader;
        reader.beginObject();
        while (reader.hasNext()) {
            // readFieldId has to consume the member name here, so that the next peek sees the
            // value token and hasValue describes the value.
            int fieldIndex = fieldReader.readFieldId(reader);
            boolean hasValue = reader.peek() != JsonToken.NULL;
            if (!ExcluderAccess.requireExpose(gson)) {
                // On read, name is index 34 and currentTime is index 177, not the 16 and 151 used
                // by write, because read resolves names through fieldReader rather than
                // fieldWriter.
                if (fieldIndex == 34) {
                    if (hasValue) {
                        // A JSON boolean is kept as its text, so true is stored as "true", and
                        // strings and numbers come through nextString. A repeated member
                        // overwrites the earlier one.
                        object.name = (reader.peek() == JsonToken.BOOLEAN) ? Boolean.toString(reader.nextBoolean()) : reader.nextString();
                    } else {
                        object.name = null;
                        reader.nextNull();
                    }
                    continue;
                } else if (fieldIndex == 177) {
                    if (hasValue) {
                        object.currentTime = (Long) gson.getAdapter(Long.class).read(reader);
                    } else {
                        // The null token is consumed, but currentTime keeps whatever new
                        // ContextEvent() gave it, whereas a null name is set explicitly.
                        reader.nextNull();
                    }
                    continue;
                }
            }
            // Unknown or excluded field
            reader.skipValue();
        }
        reader.endObject();
        return object;
    }

}
