/*
 * Converts a TouchVibrationEvent to and from a JSON object of four numbers: maxTimestamp and
 * minTimestamp handled as longs, and float maxZ and minZ. Each field is written or read only while
 * ExcluderAccess.requireExpose returns false for the stored Gson. Keys are written by id through
 * the JsonFieldWriter and matched by id from the FieldIdReader when reading. Unmatched or excluded
 * members are skipped, and JSON nulls leave fields unchanged.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.sro.collector.data.events_data.event.TouchVibrationEvent;

import java.io.IOException;
import internal.FieldIdReader;
import json.JsonFieldWriter;

public final class TouchVibrationEventAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldIdReader registry;
    private JsonFieldWriter nameWriter;

    public TouchVibrationEventAdapter(Gson gson, FieldIdReader registry, JsonFieldWriter nameWriter) {
        this.gson = gson;
        this.registry = registry;
        this.nameWriter = nameWriter;

    }

    @Override
    public final void write(JsonWriter writer, Object object) throws IOException {
        // A null event becomes a JSON null, which read turns back into null.
        if (object == null) {
            writer.nullValue();
            return;
        }
        // Passing any other type throws ClassCastException here.
        TouchVibrationEvent touchVibrationEvent = (TouchVibrationEvent)object;
        Gson gson = this.gson;
        JsonFieldWriter nameWriter = this.nameWriter;
        writer.beginObject();
        // Written in the order maxTimestamp, maxZ, minTimestamp, minZ. Each value goes through the
        // adapter RuntimeTypeAdapters picks for its type.
        if (!ExcluderAccess.requireExpose(gson)) {
            // The key is looked up by number, so renaming the Java field would not change the JSON
            // key.
            nameWriter.writeName(writer, 66);
            Class<Long> type = Long.TYPE;
            Long realObject = touchVibrationEvent.maxTimestamp;
            RuntimeTypeAdapters.adapterFor(gson, type, realObject).write(writer, realObject);
        }
        if (!ExcluderAccess.requireExpose(gson)) {
            nameWriter.writeName(writer, 276);
            Class<Float> type = Float.TYPE;
            Float realObject = touchVibrationEvent.maxZ;
            RuntimeTypeAdapters.adapterFor(gson, type, realObject).write(writer, realObject);
        }
        if (!ExcluderAccess.requireExpose(gson)) {
            nameWriter.writeName(writer, 137);
            Class<Long> type = Long.TYPE;
            Long realObject = touchVibrationEvent.minTimestamp;
            RuntimeTypeAdapters.adapterFor(gson, type, realObject).write(writer, realObject);
        }
        if (!ExcluderAccess.requireExpose(gson)) {
            nameWriter.writeName(writer, 80);
            Class<Float> type = Float.TYPE;
            Float realObject = touchVibrationEvent.minZ;
            RuntimeTypeAdapters.adapterFor(gson, type, realObject).write(writer, realObject);
        }
        // If requireExpose returns true, all four checks fail and the output is an empty object.
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // The new event supplies the default value for any field that is missing, null or skipped.
        TouchVibrationEvent touchVibrationEvent = new TouchVibrationEvent();
        Gson gson = this.gson;
        FieldIdReader fieldRegistry = this.registry;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // readFieldId consumes the key, so each path below must consume exactly one value.
            int n = fieldRegistry.readFieldId(jsonReader);
            boolean present = jsonReader.peek() != JsonToken.NULL;
            // When requireExpose is true the switch is bypassed and the value goes to skipValue.
            if (!ExcluderAccess.requireExpose(gson)) {
                switch (n) {
                    // Unknown ids break out of the switch rather than continue, so they reach the
                    // shared skipValue.
                    default: {
                        break;
                    }
                    // maxZ is read with Gson's Float adapter and unboxed, which is only reached
                    // for non-null tokens.
                    case 247: {
                        if (!present) {
                            jsonReader.nextNull();
                        } else {
                            Class<Float> type = Float.class;
                            Float f = (Float)gson.getAdapter(type).read(jsonReader);
                            touchVibrationEvent.maxZ = f.floatValue();
                        }
                        continue;
                    }
                    // maxTimestamp is read with Gson's Long adapter, and a null token keeps the
                    // current value.
                    case 202: {
                        if (!present) {
                            jsonReader.nextNull();
                        } else {
                            Class<Long> type = Long.class;
                            Long l = (Long)gson.getAdapter(type).read(jsonReader);
                            touchVibrationEvent.maxTimestamp = l;
                        }
                        continue;
                    }
                    // minZ is handled like maxZ: a null is consumed without touching the field.
                    case 162: {
                        if (!present) {
                            jsonReader.nextNull();
                        } else {
                            Class<Float> type = Float.class;
                            Float f = (Float)gson.getAdapter(type).read(jsonReader);
                            touchVibrationEvent.minZ = f.floatValue();
                        }
                        continue;
                    }
                    // minTimestamp mirrors maxTimestamp, and a repeated key overwrites the earlier
                    // value.
                    case 110: {
                        if (!present) {
                            jsonReader.nextNull();
                        } else {
                            Class<Long> type = Long.class;
                            Long l = (Long)gson.getAdapter(type).read(jsonReader);
                            touchVibrationEvent.minTimestamp = l;
                        }
                        continue;
                    }
                }
            }
            // Both excluded and unrecognised members are discarded here, so the loop resumes at
            // the next key.
            jsonReader.skipValue();
        }
        // hasNext has returned false, so the closing brace is the next token for endObject.
        jsonReader.endObject();
        return touchVibrationEvent;
    }
}
