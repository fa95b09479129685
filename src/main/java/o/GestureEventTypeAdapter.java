/*
 * Converts a GestureEvent to and from a JSON object keyed by its field names, writing timestamp,
 * type, view_name, x and y in that order and reading them back by name through the base adapter's
 * read loop.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import internal.FieldIdReader;
import io.sro.collector.data.events_data.event.GestureEvent;
import json.JsonFieldWriter;

import java.io.IOException;

public final class GestureEventTypeAdapter extends NamedFieldsTypeAdapter {
    public GestureEventTypeAdapter(Gson gson, FieldIdReader fieldIdReader, JsonFieldWriter fieldNameWriter) {
        super(gson);
    }

    @Override
    Object create() {
        return new GestureEvent();
    }

    @Override
    void writeFields(JsonWriter out, Object value) throws IOException {
        GestureEvent gestureEvent = (GestureEvent) value;
        // Primitive classes select Gson's primitive adapters; each value is boxed on its way into
        // field.
        field(out, "timestamp", long.class, gestureEvent.timestamp);
        field(out, "type", int.class, gestureEvent.type);
        field(out, "view_name", String.class, gestureEvent.view_name);
        field(out, "x", float.class, gestureEvent.x);
        field(out, "y", float.class, gestureEvent.y);
    }

    @Override
    boolean readField(JsonReader in, String name, Object model) throws IOException {
        GestureEvent gestureEvent = (GestureEvent) model;
        // Assigning to primitive fields unboxes the adapter's result; the base skips a JSON null
        // before readField is called, so a null token never reaches these assignments.
        switch (name) {
            case "timestamp":
                gestureEvent.timestamp = value(in, long.class);
                return true;
            case "type":
                gestureEvent.type = value(in, int.class);
                return true;
            case "view_name":
                gestureEvent.view_name = value(in, String.class);
                return true;
            case "x":
                gestureEvent.x = value(in, float.class);
                return true;
            case "y":
                gestureEvent.y = value(in, float.class);
                return true;
            default:
                return false;
        }
    }
}
