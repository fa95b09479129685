/*
 * Converts a TouchEvent to and from a JSON object with eleven numeric fields: int actionIndex,
 * actionMasked, ah and fh, a timestamp handled as a long, and float diff_x, diff_y, pressure,
 * size, x and y. write emits them in alphabetical order, takes each key from the JsonFieldWriter
 * by id, and guards every field with ExcluderAccess.requireExpose on the stored Gson. read looks
 * up each incoming key's id through the FieldIdReader and dispatches it in a switch. Members that
 * are unmatched or excluded share one skipValue, and JSON nulls never change a field.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.sro.collector.data.events_data.event.TouchEvent;

import java.io.IOException;
import internal.FieldIdReader;
import json.JsonFieldWriter;

public final class TouchEventAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldIdReader registry;
    private JsonFieldWriter nameWriter;

    public TouchEventAdapter(Gson gson, FieldIdReader registry, JsonFieldWriter nameWriter) {
        this.gson = gson;
        this.registry = registry;
        this.nameWriter = nameWriter;

    }

    @Override
    public final void write(JsonWriter writer, Object object) throws IOException {
        if (object == null) {
            writer.nullValue();
            return;
        }
        // Any other type makes this cast throw ClassCastException before the object is opened.
        TouchEvent touchEvent = (TouchEvent)object;
        Gson gson = this.gson;
        JsonFieldWriter nameWriter = this.nameWriter;
        writer.beginObject();
        // Every field has its own exclusion check, so with requireExpose true nothing is written
        // between the braces.
        if (!ExcluderAccess.requireExpose(gson)) {
            nameWriter.writeName(writer, 117);
            int n = touchEvent.actionIndex;
            // Boxing sends the int through the Number overload of writer.value.
            writer.value(Integer.valueOf(n));
        }
        if (!ExcluderAccess.requireExpose(gson)) {
            nameWriter.writeName(writer, 56);
            int n = touchEvent.actionMasked;
            writer.value(Integer.valueOf(n));
        }
        if (!ExcluderAccess.requireExpose(gson)) {
            nameWriter.writeName(writer, 38);
            int n = touchEvent.ah;
            writer.value(Integer.valueOf(n));
        }
        if (!ExcluderAccess.requireExpose(gson)) {
            nameWriter.writeName(writer, 246);
            // Float fields go through the adapter RuntimeTypeAdapters picks for float and the value, so
            // their text follows that adapter.
            Class<Float> type = Float.TYPE;
            Float realObject = touchEvent.diff_x;
            RuntimeTypeAdapters.adapterFor(gson, type, realObject).write(writer, realObject);
        }
        if (!ExcluderAccess.requireExpose(gson)) {
            nameWriter.writeName(writer, 173);
            Class<Float> type = Float.TYPE;
            Float realObject = touchEvent.diff_y;
            RuntimeTypeAdapters.adapterFor(gson, type, realObject).write(writer, realObject);
        }
        if (!ExcluderAccess.requireExpose(gson)) {
            nameWriter.writeName(writer, 178);
            // fh and ah are written like the other ints, and their keys come only from the numbers
            // passed to nameWriter.
            int n = touchEvent.fh;
            writer.value(Integer.valueOf(n));
        }
        if (!ExcluderAccess.requireExpose(gson)) {
            nameWriter.writeName(writer, 78);
            Class<Float> type = Float.TYPE;
            Float realObject = touchEvent.pressure;
            RuntimeTypeAdapters.adapterFor(gson, type, realObject).write(writer, realObject);
        }
        if (!ExcluderAccess.requireExpose(gson)) {
            nameWriter.writeName(writer, 33);
            Class<Float> type = Float.TYPE;
            Float realObject = touchEvent.size;
            RuntimeTypeAdapters.adapterFor(gson, type, realObject).write(writer, realObject);
        }
        if (!ExcluderAccess.requireExpose(gson)) {
            nameWriter.writeName(writer, 123);
            Class<Long> type = Long.TYPE;
            // timestamp uses the long form of the same runtime adapter lookup that the float
            // fields use.
            Long l = touchEvent.timestamp;
            RuntimeTypeAdapters.adapterFor(gson, type, l).write(writer, l);
        }
        if (!ExcluderAccess.requireExpose(gson)) {
            nameWriter.writeName(writer, 203);
            Class<Float> type = Float.TYPE;
            Float realObject = touchEvent.x;
            RuntimeTypeAdapters.adapterFor(gson, type, realObject).write(writer, realObject);
        }
        if (!ExcluderAccess.requireExpose(gson)) {
            nameWriter.writeName(writer, 125);
            Class<Float> type = Float.TYPE;
            Float realObject = touchEvent.y;
            RuntimeTypeAdapters.adapterFor(gson, type, realObject).write(writer, realObject);
        }
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A JSON null gives a null event, matching write's null branch.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        TouchEvent touchEvent = new TouchEvent();
        Gson gson = this.gson;
        FieldIdReader fieldRegistry = this.registry;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // The key is consumed here, so every path below must consume exactly one value.
            int n = fieldRegistry.readFieldId(jsonReader);
            // present is computed before the exclusion check, but only the branches inside the
            // switch use it.
            boolean present = jsonReader.peek() != JsonToken.NULL;
            // With requireExpose true the switch is bypassed and the value falls to the shared
            // skipValue.
            if (!ExcluderAccess.requireExpose(gson)) {
                switch (n) {
                    // Unknown ids break out of the switch instead of continuing, so they reach
                    // skipValue below.
                    default: {
                        break;
                    }
                    // A float field is read with Gson's Float adapter and unboxed; a null token is
                    // consumed and the field is left as it was.
                    case 277: {
                        if (!present) {
                            jsonReader.nextNull();
                        } else {
                            Class<Float> type = Float.class;
                            Float f = (Float)gson.getAdapter(type).read(jsonReader);
                            // f is never null here, since null tokens take the other branch and
                            // unboxing never sees one.
                            touchEvent.diff_y = f.floatValue();
                        }
                        continue;
                    }
                    case 262: {
                        if (!present) {
                            jsonReader.nextNull();
                        } else {
                            Class<Float> type = Float.class;
                            Float f = (Float)gson.getAdapter(type).read(jsonReader);
                            touchEvent.y = f.floatValue();
                        }
                        continue;
                    }
                    case 56: {
                        if (!present) {
                            jsonReader.nextNull();
                        } else {
                            Class<Float> type = Float.class;
                            Float f = (Float)gson.getAdapter(type).read(jsonReader);
                            touchEvent.pressure = f.floatValue();
                        }
                        continue;
                    }
                    case 227: {
                        if (!present) {
                            jsonReader.nextNull();
                        } else {
                            try {
                                // nextInt accepts 3 or "3" but rejects 3.5, and the
                                // NumberFormatException is rethrown as JsonSyntaxException.
                                touchEvent.fh = jsonReader.nextInt();
                            }
                            catch (NumberFormatException numberFormatException) {
                                throw new JsonSyntaxException(numberFormatException);
                            }
                        }
                        continue;
                    }
                    case 200: {
                        if (!present) {
                            jsonReader.nextNull();
                        } else {
                            try {
                                touchEvent.actionMasked = jsonReader.nextInt();
                            }
                            catch (NumberFormatException numberFormatException) {
                                throw new JsonSyntaxException(numberFormatException);
                            }
                        }
                        continue;
                    }
                    case 174: {
                        if (!present) {
                            jsonReader.nextNull();
                        } else {
                            Class<Float> type = Float.class;
                            Float f = (Float)gson.getAdapter(type).read(jsonReader);
                            touchEvent.size = f.floatValue();
                        }
                        continue;
                    }
                    case 167: {
                        if (!present) {
                            jsonReader.nextNull();
                        } else {
                            Class<Float> type = Float.class;
                            Float f = (Float)gson.getAdapter(type).read(jsonReader);
                            touchEvent.x = f.floatValue();
                        }
                        continue;
                    }
                    case 133: {
                        if (!present) {
                            jsonReader.nextNull();
                        } else {
                            Class<Float> type = Float.class;
                            Float f = (Float)gson.getAdapter(type).read(jsonReader);
                            touchEvent.diff_x = f.floatValue();
                        }
                        continue;
                    }
                    case 104: {
                        if (!present) {
                            jsonReader.nextNull();
                        } else {
                            try {
                                touchEvent.ah = jsonReader.nextInt();
                            }
                            catch (NumberFormatException numberFormatException) {
                                throw new JsonSyntaxException(numberFormatException);
                            }
                        }
                        continue;
                    }
                    case 54: {
                        if (!present) {
                            jsonReader.nextNull();
                        } else {
                            Class<Long> type = Long.class;
                            Long l = (Long)gson.getAdapter(type).read(jsonReader);
                            // timestamp takes Gson's Long adapter result, and only a null token
                            // leaves it untouched.
                            touchEvent.timestamp = l;
                        }
                        continue;
                    }
                    case 53: {
                        if (!present) {
                            jsonReader.nextNull();
                        } else {
                            try {
                                touchEvent.actionIndex = jsonReader.nextInt();
                            }
                            catch (NumberFormatException numberFormatException) {
                                throw new JsonSyntaxException(numberFormatException);
                            }
                        }
                        continue;
                    }
                }
            }
            // Excluded and unrecognised members both end here, which keeps the reader aligned on
            // the next key.
            jsonReader.skipValue();
        }
        jsonReader.endObject();
        // The event is returned even if no key matched, and then holds only its constructor
        // values.
        return touchEvent;
    }
}
