/*
 * Gson adapter that writes a MemoryInfo as a JSON object with availableMemory and then
 * totalMemory, each name written as a numeric id through JsonFieldWriter. On read, FieldIdReader
 * turns each name into an id; ids 3 and 58 fill totalMemory and availableMemory, and every other
 * value is skipped. Whenever ExcluderAccess.requireExpose(gson) is true, each field is left out on
 * write and each value is skipped on read.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.sro.collector.data.static_data.MemoryInfo;

import java.io.IOException;
import internal.FieldIdReader;
import json.JsonFieldWriter;

public final class MemoryInfoTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldIdReader fieldNames;
    private JsonFieldWriter helper;

    public MemoryInfoTypeAdapter(Gson gson, FieldIdReader fieldNames, JsonFieldWriter helper) {
        this.gson   = gson;
        this.fieldNames= fieldNames;
        this.helper    = helper;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        MemoryInfo memoryInfo = (MemoryInfo) value;
        Gson gson = this.gson;
        JsonFieldWriter nameWriter = this.helper;
        out.beginObject();
        if (!(ExcluderAccess.requireExpose(gson))) {
            // The same check runs again for each field, so fields are excluded one at a time.
            nameWriter.writeName(out, 277);
            // The declared class is primitive long. For a non-null boxed value,
            // RuntimeTypeAdapters switches to Long.class and keeps Gson's Long adapter.
            Class<Long> cls = long.class;
            Long l = memoryInfo.availableMemory;
            ((TypeAdapter) RuntimeTypeAdapters.adapterFor(gson, cls, l)).write(out, l);
        }
        if (!(ExcluderAccess.requireExpose(gson))) {
            nameWriter.writeName(out, 46);
            Class<Long> cls2 = long.class;
            Long l2 = memoryInfo.totalMemory;
            ((TypeAdapter) RuntimeTypeAdapters.adapterFor(gson, cls2, l2)).write(out, l2);
        }
        out.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A JSON null at the top yields null, not an empty MemoryInfo.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        MemoryInfo memoryInfo = new MemoryInfo();
        Gson gson = this.gson;
        FieldIdReader nameReader = this.fieldNames;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldIndex = nameReader.readFieldId(jsonReader);
            boolean hasValue = (jsonReader.peek() != JsonToken.NULL);
            if (!(ExcluderAccess.requireExpose(gson))) {
                if (fieldIndex == 3) {
                    if (hasValue) {
                        memoryInfo.totalMemory = (Long) gson.getAdapter(Long.class).read(jsonReader);
                    } else {
                        // A null is consumed without assigning, so the field keeps whatever the
                        // new MemoryInfo holds.
                        jsonReader.nextNull();
                    }
                } else if (fieldIndex == 58) {
                    if (hasValue) {
                        memoryInfo.availableMemory = (Long) gson.getAdapter(Long.class).read(jsonReader);
                    } else {
                        jsonReader.nextNull();
                    }
                } else {
                    jsonReader.skipValue();
                }
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return memoryInfo;
    }
}
