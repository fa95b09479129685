package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Base of the adapters for the models whose generated adapter is not in this code: their fields
 * go under the fields' own names. Like the generated ones, a null model is JSON null, every field
 * is left out when the excluder requires @Expose, and unknown names are skipped; a JSON null
 * leaves the field as constructed.
 */
abstract class NamedFieldsTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    final Gson gson;

    NamedFieldsTypeAdapter(Gson gson) {
        this.gson = gson;
    }

    abstract Object create();

    abstract void writeFields(JsonWriter out, Object value) throws IOException;

    /** Reads the value of the named field into model; false when the name is not one of its fields. */
    abstract boolean readField(JsonReader in, String name, Object model) throws IOException;

    /** The finished model; models built through a constructor override it. */
    Object finish(Object model) {
        return model;
    }

    final void field(JsonWriter out, String name, Type type, Object value) throws IOException {
        out.name(name);
        RuntimeTypeAdapters.adapterFor(gson, TypeToken.get(type), value).write(out, value);
    }

    final <V> V value(JsonReader in, Type type) throws IOException {
        return (V) gson.getAdapter(TypeToken.get(type)).read(in);
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        if (!ExcluderAccess.requireExpose(gson)) {
            writeFields(out, value);
        }
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        Object model = create();
        boolean requireExpose = ExcluderAccess.requireExpose(gson);
        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();
            if (requireExpose || in.peek() == JsonToken.NULL || !readField(in, name, model)) {
                in.skipValue();
            }
        }
        in.endObject();
        return finish(model);
    }
}
