package serialization;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.sro.collector.data.events_data.event.FailedLoginAttemptEvent;

import java.io.IOException;
import internal.FieldIdReader;
import json.JsonFieldWriter;
import o.GeneratedTypeAdapter;
import o.RuntimeTypeAdapters;
import o.ExcluderAccess;

// Gson adapter that writes and matches field names by their index in a shared name table.
public final class FailedLoginAttemptEventTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldIdReader fieldReader;
    private JsonFieldWriter fieldWriter;

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        FailedLoginAttemptEvent failedLoginAttemptEvent = (FailedLoginAttemptEvent) value;
        Gson gson = this.gson;
        JsonFieldWriter fieldWriter = this.fieldWriter;
        jsonWriter.beginObject();
        Long currentTime = failedLoginAttemptEvent.currentTime;
        // When requireExpose is set, no field is written, and read skips every value.
        if (!ExcluderAccess.requireExpose(gson)) {
            fieldWriter.writeName(jsonWriter, 151);
            // Written through the adapter for primitive long. A null currentTime reaches that
            // adapter as null.
            RuntimeTypeAdapters.adapterFor(gson, long.class, currentTime).write(jsonWriter, currentTime);
        }
        String method = failedLoginAttemptEvent.method;
        if (!ExcluderAccess.requireExpose(gson)) {
            fieldWriter.writeName(jsonWriter, 76);
            jsonWriter.value(failedLoginAttemptEvent.method);
        }
        String uid = failedLoginAttemptEvent.uid;
        if (!ExcluderAccess.requireExpose(gson)) {
            fieldWriter.writeName(jsonWriter, 225);
            jsonWriter.value(failedLoginAttemptEvent.uid);
        }
        jsonWriter.endObject();
    }

    public FailedLoginAttemptEventTypeAdapter(Gson gson, FieldIdReader fieldReader, JsonFieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        boolean hasValue;
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        FailedLoginAttemptEvent failedLoginAttemptEvent = new FailedLoginAttemptEvent();
        Gson gson = this.gson;
        FieldIdReader fieldReader = this.fieldReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldIndex = fieldReader.readFieldId(jsonReader);
            if (jsonReader.peek() != JsonToken.NULL) {
                hasValue = true;
            } else {
                hasValue = false;
            }
            if (!ExcluderAccess.requireExpose(gson)) {
                // Indices differ from the writer's. uid is written as 225 but matched as 23,
                // method 76 versus 238, and currentTime 151 versus 177.
                if (fieldIndex == 23) {
                    if (!hasValue) {
                        failedLoginAttemptEvent.uid = null;
                        jsonReader.nextNull();
                    } else if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        failedLoginAttemptEvent.uid = jsonReader.nextString();
                    } else {
                        failedLoginAttemptEvent.uid = Boolean.toString(jsonReader.nextBoolean());
                    }
                    continue;
                } else if (fieldIndex == 177) {
                    // A null currentTime is consumed but not assigned, so the field keeps the
                    // value the new event was created with.
                    if (!hasValue) {
                        jsonReader.nextNull();
                    } else {
                        // The value read as Long is unboxed with longValue and boxed again into
                        // the Long field.
                        failedLoginAttemptEvent.currentTime = gson.getAdapter(Long.class).read(jsonReader).longValue();
                    }
                    continue;
                } else if (fieldIndex == 238) {
                    if (!hasValue) {
                        failedLoginAttemptEvent.method = null;
                        jsonReader.nextNull();
                    } else if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        failedLoginAttemptEvent.method = jsonReader.nextString();
                    } else {
                        failedLoginAttemptEvent.method = Boolean.toString(jsonReader.nextBoolean());
                    }
                    continue;
                }
            }
            // Unknown indices have their value skipped, and so do all indices under requireExpose.
            jsonReader.skipValue();
        }
        jsonReader.endObject();
        return failedLoginAttemptEvent;
    }
}
