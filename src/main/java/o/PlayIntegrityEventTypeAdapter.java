/*
 * Converts a PlayIntegrityEvent to and from a JSON object with timestamp, context and token
 * members named after its public fields. Writing goes through the base adapter's write, which
 * emits no members at all when the Gson excluder requires @Expose. Reading fills the new event
 * from create one matched member at a time.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import internal.FieldIdReader;
import io.sro.collector.data.events_data.event.PlayIntegrityEvent;
import json.JsonFieldWriter;

import java.io.IOException;

public final class PlayIntegrityEventTypeAdapter extends NamedFieldsTypeAdapter {
    public PlayIntegrityEventTypeAdapter(Gson gson, FieldIdReader fieldIdReader, JsonFieldWriter fieldNameWriter) {
        super(gson);
    }

    @Override
    Object create() {
        return new PlayIntegrityEvent();
    }

    @Override
    void writeFields(JsonWriter out, Object value) throws IOException {
        PlayIntegrityEvent playIntegrityEvent = (PlayIntegrityEvent) value;
        field(out, "timestamp", long.class, playIntegrityEvent.timestamp);
        field(out, "context", String.class, playIntegrityEvent.context);
        field(out, "token", String.class, playIntegrityEvent.token);
    }

    @Override
    boolean readField(JsonReader in, String name, Object model) throws IOException {
        PlayIntegrityEvent playIntegrityEvent = (PlayIntegrityEvent) model;
        // timestamp is read with the long adapter and unboxed into the field; context and token
        // use the String adapter, and any other name is left for the base to skip.
        switch (name) {
            case "timestamp":
                playIntegrityEvent.timestamp = value(in, long.class);
                return true;
            case "context":
                playIntegrityEvent.context = value(in, String.class);
                return true;
            case "token":
                playIntegrityEvent.token = value(in, String.class);
                return true;
            default:
                return false;
        }
    }
}
