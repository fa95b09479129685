/*
 * Converts an InputEvent to and from a JSON object through its getters and setters, one key per
 * property under the property's own name. Writing emits eleven members in a fixed order. Reading
 * lets the base loop create an empty InputEvent and call readField once per non-null member, so
 * properties absent from the JSON keep the values they were constructed with.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import internal.FieldIdReader;
import io.sro.collector.data.events_data.event.InputEvent;
import json.JsonFieldWriter;

import java.io.IOException;

public final class InputEventTypeAdapter extends NamedFieldsTypeAdapter {
    public InputEventTypeAdapter(Gson gson, FieldIdReader fieldIdReader, JsonFieldWriter fieldNameWriter) {
        super(gson);
    }

    @Override
    Object create() {
        return new InputEvent();
    }

    @Override
    void writeFields(JsonWriter out, Object value) throws IOException {
        InputEvent inputEvent = (InputEvent) value;
        field(out, "timestamp", long.class, inputEvent.getTimestamp());
        field(out, "type", int.class, inputEvent.getType());
        field(out, "value", String.class, inputEvent.getValue());
        field(out, "elementIdHash", int.class, inputEvent.getElementIdHash());
        field(out, "elementNameHash", int.class, inputEvent.getElementNameHash());
        field(out, "classNameHash", int.class, inputEvent.getClassNameHash());
        // elementHash is passed with the boxed Integer type, unlike the int hashes around it, so
        // its adapter is resolved for Integer rather than int.
        field(out, "elementHash", Integer.class, inputEvent.getElementHash());
        field(out, "inputType", int.class, inputEvent.getInputType());
        field(out, "hashedValue", int.class, inputEvent.getHashedValue());
        // ah and inputGeneratedId are declared only as Object, so RuntimeTypeAdapters gets the
        // value itself alongside the Object type when picking the adapter.
        field(out, "ah", Object.class, inputEvent.getAh());
        field(out, "inputGeneratedId", Object.class, inputEvent.getInputGeneratedId());
    }

    @Override
    boolean readField(JsonReader in, String name, Object model) throws IOException {
        InputEvent inputEvent = (InputEvent) model;
        switch (name) {
            case "timestamp":
                // The (Long) cast gives the generic result of value a concrete type for the setter
                // call; the int properties below use (Integer) in the same way.
                inputEvent.setTimestamp((Long) value(in, long.class));
                return true;
            case "type":
                inputEvent.setType((Integer) value(in, int.class));
                return true;
            case "value":
                inputEvent.setValue(value(in, String.class));
                return true;
            case "elementIdHash":
                inputEvent.setElementIdHash((Integer) value(in, int.class));
                return true;
            case "elementNameHash":
                inputEvent.setElementNameHash((Integer) value(in, int.class));
                return true;
            case "classNameHash":
                inputEvent.setClassNameHash((Integer) value(in, int.class));
                return true;
            case "elementHash":
                inputEvent.setElementHash(value(in, Integer.class));
                return true;
            case "inputType":
                inputEvent.setInputType((Integer) value(in, int.class));
                return true;
            case "hashedValue":
                inputEvent.setHashedValue((Integer) value(in, int.class));
                return true;
            case "ah":
                // Reading as Object yields whatever Gson's Object adapter builds from the JSON,
                // which need not be the runtime type that was written.
                inputEvent.setAh(value(in, Object.class));
                return true;
            case "inputGeneratedId":
                inputEvent.setInputGeneratedId(value(in, Object.class));
                return true;
            default:
                return false;
        }
    }
}
