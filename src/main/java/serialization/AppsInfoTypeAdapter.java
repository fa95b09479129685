package serialization;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.sro.collector.data.static_data.AppsInfo;

import java.io.IOException;
import java.util.List;
import internal.FieldIdReader;
import json.JsonFieldWriter;
import o.GeneratedTypeAdapter;
import o.RuntimeTypeAdapters;
import o.ExcluderAccess;
import o.InstalledAppListToken;

// Gson adapter that writes and matches field names by their index in a shared name table.
public final class AppsInfoTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldIdReader fieldReader;
    private JsonFieldWriter fieldWriter;

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        AppsInfo appsInfo = (AppsInfo) value;
        Gson gson = this.gson;
        JsonFieldWriter fieldWriter = this.fieldWriter;
        jsonWriter.beginObject();
        // The list is written only when requireExpose is off and the list is not this AppsInfo
        // itself. A null list still passes and reaches its adapter as null.
        if ((Object) appsInfo != appsInfo.installedApps && !ExcluderAccess.requireExpose(gson)) {
            fieldWriter.writeName(jsonWriter, 26);
            RuntimeTypeAdapters.adapterFor(gson, new InstalledAppListToken(), appsInfo.installedApps).write(jsonWriter, appsInfo.installedApps);
        }
        String pHash = appsInfo.p_hash;
        // p_hash has no null check, so a null string is written as JSON null.
        if (!ExcluderAccess.requireExpose(gson)) {
            fieldWriter.writeName(jsonWriter, 116);
            jsonWriter.value(appsInfo.p_hash);
        }
        jsonWriter.endObject();
    }

    public AppsInfoTypeAdapter(Gson gson, FieldIdReader fieldReader, JsonFieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        boolean hasValue;
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        AppsInfo appsInfo = new AppsInfo();
        Gson gson = this.gson;
        FieldIdReader fieldReader = this.fieldReader;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldIndex = fieldReader.readFieldId(jsonReader);
            if (jsonReader.peek() != JsonToken.NULL) {
                hasValue = true;
            } else {
                hasValue = false;
            }
            if (!ExcluderAccess.requireExpose(gson)) {
                // Read indices differ from write. installedApps is written as 26 but matched as
                // 14, and p_hash is written as 116 but matched as 211.
                if (fieldIndex == 14) {
                    if (!hasValue) {
                        appsInfo.installedApps = null;
                        jsonReader.nextNull();
                    } else {
                        appsInfo.installedApps = (List) gson.getAdapter(new InstalledAppListToken()).read(jsonReader);
                    }
                    continue;
                } else if (fieldIndex == 211) {
                    if (!hasValue) {
                        appsInfo.p_hash = null;
                        jsonReader.nextNull();
                    } else if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        appsInfo.p_hash = jsonReader.nextString();
                    } else {
                        appsInfo.p_hash = Boolean.toString(jsonReader.nextBoolean());
                    }
                    continue;
                }
            }
            // Unknown indices are skipped, and so is every field when requireExpose is set.
            jsonReader.skipValue();
        }
        jsonReader.endObject();
        return appsInfo;
    }
}
