/*
 * Converts AntiDebugging objects to and from JSON objects whose keys stand for numeric field ids.
 * A JsonFieldWriter turns ids into names on output, and a FieldIdReader turns names back into ids
 * on input. write emits only the non-null properties, and read builds a fresh object by sending
 * each incoming id to its property. All three properties are held as strings, so JSON booleans
 * become their text when read.
 */
package internal;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ixvito.fingerprintdevice.Models.AntiDebugging;

import java.io.IOException;
import json.JsonFieldWriter;
import o.GeneratedTypeAdapter;
import o.ExcluderAccess;

/**
 * Gson adapter for AntiDebugging whose property names are numeric ids, mapped to and from JSON by
 * FieldIdReader and JsonFieldWriter.
 */
public final class AntiDebuggingTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldIdReader fieldIdReader;
    private JsonFieldWriter fieldNameWriter;

    public AntiDebuggingTypeAdapter(Gson gson, FieldIdReader fieldIdReader, JsonFieldWriter fieldNameWriter) {
        this.gson = gson;
        this.fieldIdReader = fieldIdReader;
        this.fieldNameWriter = fieldNameWriter;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // A null object becomes JSON null rather than an empty object.
        if (value == null) {
            out.nullValue();
            return;
        }
        AntiDebugging data = (AntiDebugging) value;
        JsonFieldWriter fieldNameWriter = this.fieldNameWriter;
        out.beginObject();
        // Null properties are left out rather than written as null, so an object with all three
        // null serializes as {}.
        if (data.isDeveloperModeEnabled != null) {
            fieldNameWriter.writeName(out, 221);
            out.value(data.isDeveloperModeEnabled);
        }
        if (data.playstore != null) {
            fieldNameWriter.writeName(out, 231);
            out.value(data.playstore);
        }
        if (data.underDebug != null) {
            fieldNameWriter.writeName(out, 242);
            out.value(data.underDebug);
        }
        out.endObject();
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // skipValue consumes the null token so the reader ends up past it and the caller can
        // continue.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        AntiDebugging result = new AntiDebugging();
        Gson parentGson = this.gson;
        FieldIdReader fieldIdReader = this.fieldIdReader;
        reader.beginObject();
        while (reader.hasNext()) {
            int fieldId = fieldIdReader.readFieldId(reader);
            // Peeked before the switch so each case can tell a null value from a real one without
            // consuming it.
            boolean notNull = reader.peek() != JsonToken.NULL;
            switch (fieldId) {
                case 27:
                    if (notNull) {
                        // A string is taken as it is and a JSON boolean becomes its text, so true
                        // is stored as "true". nextString also returns a number as text, but
                        // throws on an object or array.
                        result.playstore = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                        break;
                    } else {
                        result.playstore = null;
                        reader.nextNull();
                        break;
                    }
                case 245:
                    if (notNull) {
                        result.isDeveloperModeEnabled = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                        break;
                    } else {
                        result.isDeveloperModeEnabled = null;
                        reader.nextNull();
                        break;
                    }
                case 252:
                    if (notNull) {
                        result.underDebug = reader.peek() != JsonToken.BOOLEAN ? reader.nextString() : Boolean.toString(reader.nextBoolean());
                        break;
                    } else {
                        result.underDebug = null;
                        reader.nextNull();
                        break;
                    }
                default:
                    // Ids with no matching property have their whole value skipped, so nested
                    // objects or arrays under unknown keys don't derail the loop.
                    boolean requireExpose = ExcluderAccess.requireExpose(parentGson);
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return result;
    }
}
