/*
 * Converts DeviceStatus, which holds three boxed Integer fields named BL, BS and UT, to and from a
 * JSON object. write emits them in the order BL, BS, UT, each through the adapter
 * RuntimeTypeAdapters picks for Integer and the field's current value, so a null field is also
 * left to that adapter. read accepts the members in any order and reads each non-null value with
 * Gson's Integer adapter. An explicit JSON null sets the matching field to null. Every member is
 * first subject to the ExcluderAccess.requireExpose check against the shared Gson.
 */
package adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.sro.collector.data.static_data.DeviceStatus;

import java.io.IOException;
import internal.FieldIdReader;
import json.JsonFieldWriter;
import o.GeneratedTypeAdapter;
import o.RuntimeTypeAdapters;
import o.ExcluderAccess;

public final class DeviceStatusTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldIdReader nameReader;
    private JsonFieldWriter nameWriter;

    public DeviceStatusTypeAdapter(Gson gson, FieldIdReader reader, JsonFieldWriter writer) {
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
        DeviceStatus model = (DeviceStatus) value;
        Gson gson = this.gson;
        JsonFieldWriter entries = this.nameWriter;
        out.beginObject();
        Integer fieldValue = model.BL;
        if (!ExcluderAccess.requireExpose(gson)) {
            entries.writeName(out, 83);
            Class<Integer> type = Integer.class;
            Integer level = model.BL;
            // adapterFor receives the declared Integer type together with the current value, and
            // the adapter it returns writes that value, null included.
            RuntimeTypeAdapters.adapterFor(gson, type, level).write(out, level);
        }
        fieldValue = model.BS;
        if (!ExcluderAccess.requireExpose(gson)) {
            entries.writeName(out, 233);
            Class<Integer> type = Integer.class;
            Integer status = model.BS;
            RuntimeTypeAdapters.adapterFor(gson, type, status).write(out, status);
        }
        fieldValue = model.UT;
        if (!ExcluderAccess.requireExpose(gson)) {
            entries.writeName(out, 243);
            Class<Integer> type = Integer.class;
            Integer uptime = model.UT;
            RuntimeTypeAdapters.adapterFor(gson, type, uptime).write(out, uptime);
        }
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        DeviceStatus status = new DeviceStatus();
        Gson gson = this.gson;
        FieldIdReader reader = this.nameReader;
        in.beginObject();
        while (in.hasNext()) {
            // Any id the three branches below do not match, including ids for names this adapter
            // does not know, ends at skipValue.
            int fieldIndex = reader.readFieldId(in);
            boolean hasValue = in.peek() != JsonToken.NULL;
            if (!ExcluderAccess.requireExpose(gson)) {
                if (fieldIndex == 61) {
                    if (hasValue) {
                        // Gson's Integer adapter accepts an integral number or a numeric string. A
                        // fractional or out-of-range number such as 2.5 or 3000000000 makes it
                        // throw rather than truncate.
                        status.BL = (Integer) gson.getAdapter(Integer.class).read(in);
                    } else {
                        // The boxed field can hold null, so an explicit JSON null is stored as
                        // null instead of being dropped, unlike the primitive level in
                        // LogEventTypeAdapter.
                        status.BL = null;
                        in.nextNull();
                    }
                    continue;
                } else if (fieldIndex == 123) {
                    if (hasValue) {
                        status.BS = (Integer) gson.getAdapter(Integer.class).read(in);
                    } else {
                        status.BS = null;
                        in.nextNull();
                    }
                    continue;
                } else if (fieldIndex == 192) {
                    if (hasValue) {
                        // A repeated member overwrites the earlier value, since every occurrence
                        // assigns the field again.
                        status.UT = (Integer) gson.getAdapter(Integer.class).read(in);
                    } else {
                        status.UT = null;
                        in.nextNull();
                    }
                    continue;
                }
            }
            // When requireExpose returns true, every member arrives here, so the result is a
            // DeviceStatus with no field taken from the input.
            in.skipValue();
        }
        in.endObject();
        return status;
    }
}
