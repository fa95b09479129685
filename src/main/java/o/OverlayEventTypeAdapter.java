/*
 * Converts an OverlayEvent to and from a JSON object through its getters and setters, writing
 * timestamp, overlayDetected, touchX, touchY, size, pressure and context in that order. On
 * reading, the base adapter creates an empty OverlayEvent and passes each non-null member here.
 * Names not in the switch return false, and the base skips their values.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import internal.FieldIdReader;
import io.sro.collector.data.events_data.event.OverlayEvent;
import json.JsonFieldWriter;

import java.io.IOException;

public final class OverlayEventTypeAdapter extends NamedFieldsTypeAdapter {
    public OverlayEventTypeAdapter(Gson gson, FieldIdReader fieldIdReader, JsonFieldWriter fieldNameWriter) {
        super(gson);
    }

    @Override
    Object create() {
        return new OverlayEvent();
    }

    @Override
    void writeFields(JsonWriter out, Object value) throws IOException {
        OverlayEvent overlayEvent = (OverlayEvent) value;
        field(out, "timestamp", long.class, overlayEvent.getTimestamp());
        field(out, "overlayDetected", boolean.class, overlayEvent.getOverlayDetected());
        field(out, "touchX", int.class, overlayEvent.getTouchX());
        field(out, "touchY", int.class, overlayEvent.getTouchY());
        field(out, "size", float.class, overlayEvent.getSize());
        field(out, "pressure", float.class, overlayEvent.getPressure());
        field(out, "context", String.class, overlayEvent.getContext());
    }

    @Override
    boolean readField(JsonReader in, String name, Object model) throws IOException {
        OverlayEvent overlayEvent = (OverlayEvent) model;
        switch (name) {
            case "timestamp":
                // Each cast names the boxed type that value should return for the setter: Long
                // here, then Boolean, Integer and Float below, matching the primitive class passed
                // to value.
                overlayEvent.setTimestamp((Long) value(in, long.class));
                return true;
            case "overlayDetected":
                overlayEvent.setOverlayDetected((Boolean) value(in, boolean.class));
                return true;
            case "touchX":
                overlayEvent.setTouchX((Integer) value(in, int.class));
                return true;
            case "touchY":
                overlayEvent.setTouchY((Integer) value(in, int.class));
                return true;
            // size and pressure are read with Gson's float adapter, so a JSON number such as 0.5
            // becomes a Float before it reaches the setter.
            case "size":
                overlayEvent.setSize((Float) value(in, float.class));
                return true;
            case "pressure":
                overlayEvent.setPressure((Float) value(in, float.class));
                return true;
            case "context":
                overlayEvent.setContext(value(in, String.class));
                return true;
            default:
                return false;
        }
    }
}
