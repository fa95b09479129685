/*
 * Converts a SensorsEvent to and from a JSON object with timestamp, fragmentHash, activityHash and
 * wifiSignalStrength members, using the field names as keys. The base adapter frames the object
 * and handles a null event. On reading it calls readField for each non-null member, filling a new
 * event from create.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import internal.FieldIdReader;
import io.sro.collector.data.events_data.event.SensorsEvent;
import json.JsonFieldWriter;

import java.io.IOException;

public final class SensorsEventTypeAdapter extends NamedFieldsTypeAdapter {
    public SensorsEventTypeAdapter(Gson gson, FieldIdReader fieldIdReader, JsonFieldWriter fieldNameWriter) {
        super(gson);
    }

    @Override
    Object create() {
        return new SensorsEvent();
    }

    @Override
    void writeFields(JsonWriter out, Object value) throws IOException {
        SensorsEvent sensorsEvent = (SensorsEvent) value;
        field(out, "timestamp", long.class, sensorsEvent.timestamp);
        field(out, "fragmentHash", int.class, sensorsEvent.fragmentHash);
        field(out, "activityHash", int.class, sensorsEvent.activityHash);
        field(out, "wifiSignalStrength", int.class, sensorsEvent.wifiSignalStrength);
    }

    @Override
    boolean readField(JsonReader in, String name, Object model) throws IOException {
        SensorsEvent sensorsEvent = (SensorsEvent) model;
        // Each match unboxes the adapter's result into a primitive field; for example
        // {"wifiSignalStrength":-60,"x":1} sets wifiSignalStrength to -60, and the base skips the
        // unmatched x.
        switch (name) {
            case "timestamp":
                sensorsEvent.timestamp = value(in, long.class);
                return true;
            case "fragmentHash":
                sensorsEvent.fragmentHash = value(in, int.class);
                return true;
            case "activityHash":
                sensorsEvent.activityHash = value(in, int.class);
                return true;
            case "wifiSignalStrength":
                sensorsEvent.wifiSignalStrength = value(in, int.class);
                return true;
            default:
                return false;
        }
    }
}
