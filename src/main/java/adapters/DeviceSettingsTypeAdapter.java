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

/**
 * Reads and writes DeviceSettings as an object holding only the settings list.
 */
public final class DeviceSettingsTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private JsonFieldNameReader nameReader;
    private JsonFieldNameWriter nameWriter;

    public DeviceSettingsTypeAdapter(Gson gson, JsonFieldNameReader reader, JsonFieldNameWriter writer) {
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
        JsonFieldNameWriter entries = this.nameWriter;
        out.beginObject();
        List<DeviceSetting> list = model.settings;
        // a field that points back at the object itself is not written
        if (!(model == model.settings) && !gson.excluder.requireExpose) {
            entries.writeFieldName(out, 36);
            DeviceSettingListTypeToken settingListType = new DeviceSettingListTypeToken();
            // The adapter is chosen from DeviceSettingListTypeToken together with the runtime
            // list.
            RuntimeTypeAdapters.forToken(gson, settingListType, list).write(out, list);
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
        JsonFieldNameReader reader = this.nameReader;
        in.beginObject();
        while (in.hasNext()) {
            int fieldIndex = reader.readFieldIndex(in);
            boolean hasValue = in.peek() != JsonToken.NULL;
            // Only key 229 is read, and only when exposure is not required. The write side puts
            // the same field under 36.
            if (!(gson.excluder.requireExpose || fieldIndex != 229)) {
                if (hasValue) {
                    settings.settings = (List) gson.getAdapter(new DeviceSettingListTypeToken()).read(in);
                } else {
                    // An explicit null clears the list. A missing key leaves the list as
                    // constructed.
                    settings.settings = null;
                    in.nextNull();
                }
                continue;
            }
            // Every other key is skipped with its whole value.
            in.skipValue();
        }
        in.endObject();
        return settings;
    }
}
