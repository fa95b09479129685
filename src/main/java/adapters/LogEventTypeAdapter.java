/*
 * Converts LogEvent to and from a JSON object with an int level, string meta_data and msg, and a
 * Long timestamp. write emits level, meta_data, msg and timestamp in that order. level is written
 * directly as a number, and timestamp goes to the adapter RuntimeTypeAdapters picks for long and
 * the current value. read takes members in any order: strings come from nextString with booleans
 * turned into text, level comes from nextInt, and timestamp comes from Gson's Long adapter. Every
 * member first passes the ExcluderAccess.requireExpose check against the shared Gson.
 */
package adapters;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.sro.collector.data.events_data.event.LogEvent;

import java.io.IOException;
import internal.FieldIdReader;
import json.JsonFieldWriter;
import o.GeneratedTypeAdapter;
import o.RuntimeTypeAdapters;
import o.ExcluderAccess;

public final class LogEventTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldIdReader nameReader;
    private JsonFieldWriter nameWriter;

    public LogEventTypeAdapter(Gson gson, FieldIdReader reader, JsonFieldWriter writer) {
        this.gson = gson;
        this.nameReader = reader;
        this.nameWriter = writer;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        LogEvent model = (LogEvent) value;
        Gson gson = this.gson;
        JsonFieldWriter entries = this.nameWriter;
        out.beginObject();
        // level is a primitive int, so it is boxed and written as a plain number and can never be
        // null.
        Number level = Integer.valueOf(model.level);
        if (!ExcluderAccess.requireExpose(gson)) {
            entries.writeName(out, 167);
            out.value(level);
        }
        String metaData = model.meta_data;
        if (!ExcluderAccess.requireExpose(gson)) {
            entries.writeName(out, 134);
            out.value(model.meta_data);
        }
        String msg = model.msg;
        if (!ExcluderAccess.requireExpose(gson)) {
            entries.writeName(out, 4);
            out.value(model.msg);
        }
        Long timestamp = model.timestamp;
        if (!ExcluderAccess.requireExpose(gson)) {
            entries.writeName(out, 123);
            // timestamp is declared Long, but the lookup passes long.class together with the boxed
            // value, which may be null.
            RuntimeTypeAdapters.adapterFor(gson, long.class, timestamp).write(out, timestamp);
        }
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        LogEvent event = new LogEvent();
        Gson gson = this.gson;
        FieldIdReader reader = this.nameReader;
        in.beginObject();
        while (in.hasNext()) {
            int fieldIndex = reader.readFieldId(in);
            boolean hasValue = in.peek() != JsonToken.NULL;
            if (!ExcluderAccess.requireExpose(gson)) {
                if (fieldIndex == 25) {
                    if (hasValue) {
                        event.meta_data = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                    } else {
                        event.meta_data = null;
                        in.nextNull();
                    }
                    continue;
                } else if (fieldIndex == 29) {
                    if (hasValue) {
                        try {
                            // nextInt accepts an integral number or a numeric string. A value like
                            // 2.5 or 3000000000 cannot become an int and raises
                            // NumberFormatException, which is rethrown as JsonSyntaxException so
                            // bad input surfaces as Gson's own exception type.
                            event.level = in.nextInt();
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    } else {
                        // A null level is consumed without assignment, because an int cannot hold
                        // null, so level keeps whatever value the new LogEvent started with.
                        in.nextNull();
                    }
                    continue;
                } else if (fieldIndex == 54) {
                    if (hasValue) {
                        event.timestamp = (Long) gson.getAdapter(Long.class).read(in);
                    } else {
                        // Unlike msg and meta_data, a null timestamp is not assigned, so the field
                        // keeps its value from the newly constructed LogEvent.
                        in.nextNull();
                    }
                    continue;
                } else if (fieldIndex == 97) {
                    if (hasValue) {
                        event.msg = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                    } else {
                        event.msg = null;
                        in.nextNull();
                    }
                    continue;
                }
            }
            // Unknown members, and every member when requireExpose returns true, are consumed
            // whole here, including nested arrays or objects.
            in.skipValue();
        }
        in.endObject();
        return event;
    }
}
