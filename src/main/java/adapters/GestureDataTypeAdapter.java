/*
 * Converts GestureData, which pairs a list of Float named data with a list of String named
 * headers, to and from a JSON object. write emits data first and headers second. Each list is
 * delegated to the adapter RuntimeTypeAdapters picks from its type token and the list value. read
 * takes the members in any order and decodes each list with Gson's adapter for the matching token.
 * Both directions consult ExcluderAccess.requireExpose on the shared Gson before handling each
 * member.
 */
package adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.sro.collector.data.events_data.data.GestureData;

import java.io.IOException;
import java.util.List;
import internal.FieldIdReader;
import json.JsonFieldWriter;
import o.GeneratedTypeAdapter;
import o.RuntimeTypeAdapters;
import o.ExcluderAccess;
import json.StringListToken;

public final class GestureDataTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldIdReader nameReader;
    private JsonFieldWriter nameWriter;

    public GestureDataTypeAdapter(Gson gson, FieldIdReader reader, JsonFieldWriter writer) {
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
        GestureData model = (GestureData) value;
        Gson gson = this.gson;
        JsonFieldWriter entries = this.nameWriter;
        out.beginObject();
        List<Float> list = model.data;
        // a field that points back at the object itself is not written
        if (!((Object) model == model.data) && !ExcluderAccess.requireExpose(gson)) {
            entries.writeName(out, 268);
            // The element encoding is decided by the adapter that adapterFor selects from this
            // token and the list value, not by this class.
            FloatListTypeToken floatListType = new FloatListTypeToken();
            RuntimeTypeAdapters.adapterFor(gson, floatListType, list).write(out, list);
        }
        List<String> headerList = model.headers;
        // The same two guards as for data apply to headers: the field must not be the model
        // itself, and exposure must not be required.
        if (!((Object) model == model.headers) && !ExcluderAccess.requireExpose(gson)) {
            entries.writeName(out, 218);
            StringListToken stringListType = new StringListToken();
            RuntimeTypeAdapters.adapterFor(gson, stringListType, headerList).write(out, headerList);
        }
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        GestureData data = new GestureData();
        Gson gson = this.gson;
        FieldIdReader reader = this.nameReader;
        in.beginObject();
        while (in.hasNext()) {
            // Members can arrive in either order. Any id other than the two below is skipped,
            // value and all.
            int fieldIndex = reader.readFieldId(in);
            boolean hasValue = in.peek() != JsonToken.NULL;
            if (!ExcluderAccess.requireExpose(gson)) {
                if (fieldIndex == 28) {
                    if (hasValue) {
                        // A repeated member replaces the earlier list. The cast to List is
                        // unchecked, so the element type depends on the adapter Gson returns for
                        // the token.
                        data.headers = (List) gson.getAdapter(new StringListToken()).read(in);
                    } else {
                        data.headers = null;
                        // nextNull consumes the null token so the next iteration starts at a
                        // member name.
                        in.nextNull();
                    }
                    continue;
                } else if (fieldIndex == 31) {
                    if (hasValue) {
                        data.data = (List) gson.getAdapter(new FloatListTypeToken()).read(in);
                    } else {
                        data.data = null;
                        in.nextNull();
                    }
                    continue;
                }
            }
            in.skipValue();
        }
        in.endObject();
        return data;
    }
}
