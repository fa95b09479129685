/*
 * Converts DeviceSetting objects to and from a JSON object with two string members, name and
 * value. write emits the members in a fixed order, naming each through the shared JsonFieldWriter
 * by a numeric id. read walks the object's members in any order, maps each member name to an id
 * through FieldIdReader and fills a fresh DeviceSetting. Both directions call
 * ExcluderAccess.requireExpose with the same Gson before touching a member. When it returns true,
 * write emits an empty object and read skips every member.
 */
package adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.sro.collector.data.static_data.DeviceSetting;

import java.io.IOException;
import internal.FieldIdReader;
import json.JsonFieldWriter;
import o.GeneratedTypeAdapter;
import o.ExcluderAccess;

public final class DeviceSettingTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldIdReader nameReader;
    private JsonFieldWriter nameWriter;

    public DeviceSettingTypeAdapter(Gson gson, FieldIdReader reader, JsonFieldWriter writer) {
        this.gson = gson;
        this.nameReader = reader;
        this.nameWriter = writer;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // A null model becomes a JSON null literal rather than an empty object, and read turns
        // that literal back into null.
        if (value == null) {
            out.nullValue();
            return;
        }
        DeviceSetting model = (DeviceSetting) value;
        Gson gson = this.gson;
        JsonFieldWriter entries = this.nameWriter;
        out.beginObject();
        String str = model.name;
        if (!ExcluderAccess.requireExpose(gson)) {
            entries.writeName(out, 16);
            // When name is null, out.value(String) writes a JSON null, or drops the member when
            // the writer does not serialize nulls, so no separate null branch is needed here.
            out.value(model.name);
        }
        str = model.value;
        if (!ExcluderAccess.requireExpose(gson)) {
            entries.writeName(out, 75);
            out.value(model.value);
        }
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // A JSON null in place of the object is consumed with skipValue before returning null, so
        // the caller's reader is left past that token.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        DeviceSetting setting = new DeviceSetting();
        Gson gson = this.gson;
        FieldIdReader reader = this.nameReader;
        in.beginObject();
        while (in.hasNext()) {
            // The id is compared with the fixed values below. Any other id falls through to
            // skipValue, so unknown members are ignored without error.
            int fieldIndex = reader.readFieldId(in);
            boolean hasValue = in.peek() != JsonToken.NULL;
            if (!ExcluderAccess.requireExpose(gson)) {
                if (fieldIndex == 34) {
                    if (hasValue) {
                        // A boolean token becomes "true" or "false", and a number comes back as
                        // its text from nextString. An array or object here makes nextString
                        // throw. If the member appears twice, the later value wins.
                        setting.name = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                    } else {
                        setting.name = null;
                        // nextNull consumes the null token so the loop is positioned at the next
                        // member name.
                        in.nextNull();
                    }
                    continue;
                } else if (fieldIndex == 102) {
                    if (hasValue) {
                        setting.value = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                    } else {
                        setting.value = null;
                        in.nextNull();
                    }
                    continue;
                }
            }
            in.skipValue();
        }
        in.endObject();
        return setting;
    }
}
