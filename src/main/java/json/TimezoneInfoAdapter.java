/*
 * Converts a TimezoneInfo, made of a long epoch time and a timezone string, to and from a JSON
 * object. Member names are found by index through fieldWriter when writing and through fieldReader
 * when reading. Each member passes through ExcluderAccess.requireExpose on the Gson instance, and
 * if it returns true the member is left out of the output and its value is skipped on input.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.sro.collector.data.static_data.TimezoneInfo;

import java.io.IOException;
import internal.FieldIdReader;
import o.GeneratedTypeAdapter;
import o.RuntimeTypeAdapters;
import o.ExcluderAccess;

/**
 * Gson adapter for TimezoneInfo
 */
public final class TimezoneInfoAdapter extends TypeAdapter implements GeneratedTypeAdapter {

    private Gson gson;
    private FieldIdReader fieldReader;
    private JsonFieldWriter fieldWriter;

    public TimezoneInfoAdapter(Gson gson, FieldIdReader fieldReader, JsonFieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
            return;
        }
        TimezoneInfo object = (TimezoneInfo) value;
        Gson gson = this.gson;
        JsonFieldWriter fieldWriter = this.fieldWriter;
        writer.beginObject();
        // epochTime is written first under index 19 and timezone after it under index 86. On read,
        // the same members arrive as indices 204 and 13.
        if (!ExcluderAccess.requireExpose(gson)) {
            fieldWriter.writeName(writer, 19);
            Long epochTime = object.epochTime;
            // The adapter comes from RuntimeTypeAdapters, given the declared long type and the
            // boxed value, and it writes the Long.
            RuntimeTypeAdapters.adapterFor(gson, long.class, epochTime).write(writer, epochTime);
        }
        String timezone = object.timezone;
        if (!ExcluderAccess.requireExpose(gson)) {
            fieldWriter.writeName(writer, 86);
            writer.value(object.timezone);
        }
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        TimezoneInfo object = new TimezoneInfo();
        Gson gson = this.gson;
        FieldIdReader fieldReader = this.fieldReader;
        reader.beginObject();
        while (reader.hasNext()) {
            // The member name is consumed at this point so that the peek that follows sees the
            // value token.
            int fieldIndex = fieldReader.readFieldId(reader);
            boolean hasValue = reader.peek() != JsonToken.NULL;
            if (!ExcluderAccess.requireExpose(gson)) {
                if (fieldIndex == 13) {
                    if (hasValue) {
                        // A JSON boolean is stored as its text, so false becomes "false", while
                        // strings and numbers come through nextString. A repeated member
                        // overwrites the earlier one.
                        object.timezone = reader.peek() == JsonToken.BOOLEAN ? Boolean.toString(reader.nextBoolean()) : reader.nextString();
                    } else {
                        object.timezone = null;
                        reader.nextNull();
                    }
                    continue;
                } else if (fieldIndex == 204) {
                    if (hasValue) {
                        object.epochTime = (Long) gson.getAdapter(Long.class).read(reader);
                    } else {
                        // The null is consumed, but epochTime keeps the value set by new
                        // TimezoneInfo(), whereas a null timezone is stored explicitly.
                        reader.nextNull();
                    }
                    continue;
                }
            }
            // Unknown or excluded field
            reader.skipValue();
        }
        reader.endObject();
        // Members missing from the input, or skipped because of requireExpose, keep their
        // constructed defaults.
        return object;
    }

}
