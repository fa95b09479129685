package adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.sro.collector.data.static_data.DeviceStatus;

import java.io.IOException;

/**
 * Reads and writes DeviceStatus with its three Integer fields BL, BS and UT.
 */
public final class DeviceStatusTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private JsonFieldNameReader nameReader;
    private JsonFieldNameWriter nameWriter;

    public DeviceStatusTypeAdapter(Gson gson, JsonFieldNameReader reader, JsonFieldNameWriter writer) {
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
        JsonFieldNameWriter entries = this.nameWriter;
        out.beginObject();
        Integer fieldValue = model.BL;
        // With exposure required, nothing is written and the object is empty. Each field goes
        // through the adapter RuntimeTypeAdapters picks for Integer and the current value, not
        // through out.value.
        if (!gson.excluder.requireExpose) {
            // Write-side numbers 83, 233 and 243 are separate from the read-side 61, 123 and 192.
            entries.writeFieldName(out, 83);
            Class<Integer> type = Integer.class;
            Integer level = model.BL;
            RuntimeTypeAdapters.forClass(gson, type, level).write(out, level);
        }
        fieldValue = model.BS;
        if (!gson.excluder.requireExpose) {
            entries.writeFieldName(out, 233);
            Class<Integer> type = Integer.class;
            Integer status = model.BS;
            RuntimeTypeAdapters.forClass(gson, type, status).write(out, status);
        }
        fieldValue = model.UT;
        if (!gson.excluder.requireExpose) {
            entries.writeFieldName(out, 243);
            Class<Integer> type = Integer.class;
            Integer uptime = model.UT;
            RuntimeTypeAdapters.forClass(gson, type, uptime).write(out, uptime);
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
        JsonFieldNameReader reader = this.nameReader;
        in.beginObject();
        while (in.hasNext()) {
            int fieldIndex = reader.readFieldIndex(in);
            // hasValue is taken before anything is consumed. Each branch then consumes exactly one
            // value, either through an adapter or through nextNull.
            boolean hasValue = in.peek() != JsonToken.NULL;
            if (!gson.excluder.requireExpose) {
                if (fieldIndex == 61) {
                    if (hasValue) {
                        // Gson's Integer adapter decides how strings or decimals are treated.
                        status.BL = (Integer) gson.getAdapter(Integer.class).read(in);
                    } else {
                        // A JSON null sets the field to null. A missing key leaves it as
                        // constructed.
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
                        status.UT = (Integer) gson.getAdapter(Integer.class).read(in);
                    } else {
                        status.UT = null;
                        in.nextNull();
                    }
                    continue;
                }
            }
            // Unknown keys, and all keys when exposure is required, are skipped whole.
            in.skipValue();
        }
        in.endObject();
        return status;
    }
}
