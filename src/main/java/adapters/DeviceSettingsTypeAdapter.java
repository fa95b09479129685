/*
 * Converts DeviceSettings, a wrapper around a list of DeviceSetting, to and from a JSON object
 * with one member that holds that list. The list is not encoded here. write hands it to the
 * adapter RuntimeTypeAdapters picks from DeviceSettingListToken and the list value, and read uses
 * Gson's adapter for the same token. As in the sibling adapters, ExcluderAccess.requireExpose on
 * the shared Gson decides whether the member is handled at all.
 */
package adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.sro.collector.data.static_data.DeviceSetting;
import io.sro.collector.data.static_data.DeviceSettings;

import java.io.IOException;
import java.util.List;
import internal.FieldIdReader;
import json.JsonFieldWriter;
import o.GeneratedTypeAdapter;
import o.RuntimeTypeAdapters;
import o.ExcluderAccess;
import json.DeviceSettingListToken;

public final class DeviceSettingsTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldIdReader nameReader;
    private JsonFieldWriter nameWriter;

    public DeviceSettingsTypeAdapter(Gson gson, FieldIdReader reader, JsonFieldWriter writer) {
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
        DeviceSettings model = (DeviceSettings) value;
        Gson gson = this.gson;
        JsonFieldWriter entries = this.nameWriter;
        out.beginObject();
        List<DeviceSetting> list = model.settings;
        // a field that points back at the object itself is not written
        if (!((Object) model == model.settings) && !ExcluderAccess.requireExpose(gson)) {
            // The member name is written only after both guards pass, so when either one fails the
            // output is an empty object.
            entries.writeName(out, 36);
            DeviceSettingListToken settingListType = new DeviceSettingListToken();
            // The adapter is chosen from DeviceSettingListToken together with the runtime
            // list.
            RuntimeTypeAdapters.adapterFor(gson, settingListType, list).write(out, list);
        }
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        DeviceSettings settings = new DeviceSettings();
        Gson gson = this.gson;
        FieldIdReader reader = this.nameReader;
        in.beginObject();
        while (in.hasNext()) {
            int fieldIndex = reader.readFieldId(in);
            boolean hasValue = in.peek() != JsonToken.NULL;
            // The condition means: handle the member only when exposure is not required and the id
            // is 229. Every other combination reaches skipValue.
            if (!(ExcluderAccess.requireExpose(gson) || fieldIndex != 229)) {
                if (hasValue) {
                    // Reading asks Gson for the adapter by the declared token alone, whereas write
                    // also passes the runtime list. A member repeated in the input replaces the
                    // earlier list rather than appending to it.
                    settings.settings = (List) gson.getAdapter(new DeviceSettingListToken()).read(in);
                } else {
                    // An explicit JSON null clears the list. A missing member leaves settings as
                    // the newly constructed DeviceSettings holds it.
                    settings.settings = null;
                    in.nextNull();
                }
                continue;
            }
            in.skipValue();
        }
        in.endObject();
        return settings;
    }
}
