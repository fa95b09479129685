/*
 * Converts UncompressedData, a flat record of identifier and context strings plus a Long uidt, to
 * and from a JSON object. write emits the thirteen members in a fixed order: strings go through
 * out.value, and uidt goes through the adapter RuntimeTypeAdapters picks for long and its current
 * value. read dispatches on the id from FieldIdReader with a switch. It fills string fields from
 * nextString, turning booleans into text, and reads uidt through Gson's Long adapter. As in the
 * sibling adapters, every member is gated on ExcluderAccess.requireExpose for the shared Gson, and
 * unknown members are skipped.
 */
package adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.sro.collector.data.UncompressedData;

import java.io.IOException;
import internal.FieldIdReader;
import json.JsonFieldWriter;
import o.GeneratedTypeAdapter;
import o.RuntimeTypeAdapters;
import o.ExcluderAccess;

public final class UncompressedDataTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldIdReader nameReader;
    private JsonFieldWriter nameWriter;

    public UncompressedDataTypeAdapter(Gson gson, FieldIdReader reader, JsonFieldWriter writer) {
        this.gson = gson;
        this.nameReader = reader;
        this.nameWriter = writer;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // A null model is written as the JSON null literal, which read maps back to null.
        if (value == null) {
            out.nullValue();
            return;
        }
        UncompressedData model = (UncompressedData) value;
        Gson gson = this.gson;
        JsonFieldWriter entries = this.nameWriter;
        out.beginObject();
        String str = model.bom;
        if (!ExcluderAccess.requireExpose(gson)) {
            entries.writeName(out, 99);
            // A null String passed to out.value becomes a JSON null, or the member is dropped when
            // the writer does not serialize nulls, so none of the string fields needs its own null
            // branch.
            out.value(model.bom);
        }
        str = model.cid;
        if (!ExcluderAccess.requireExpose(gson)) {
            entries.writeName(out, 32);
            out.value(model.cid);
        }
        str = model.context;
        if (!ExcluderAccess.requireExpose(gson)) {
            entries.writeName(out, 74);
            out.value(model.context);
        }
        str = model.csid;
        if (!ExcluderAccess.requireExpose(gson)) {
            entries.writeName(out, 115);
            out.value(model.csid);
        }
        str = model.deviceSource;
        if (!ExcluderAccess.requireExpose(gson)) {
            entries.writeName(out, 79);
            out.value(model.deviceSource);
        }
        str = model.fuid;
        if (!ExcluderAccess.requireExpose(gson)) {
            entries.writeName(out, 214);
            out.value(model.fuid);
        }
        str = model.muid;
        if (!ExcluderAccess.requireExpose(gson)) {
            entries.writeName(out, 23);
            out.value(model.muid);
        }
        str = model.reason;
        if (!ExcluderAccess.requireExpose(gson)) {
            entries.writeName(out, 143);
            out.value(model.reason);
        }
        str = model.sdkVersion;
        if (!ExcluderAccess.requireExpose(gson)) {
            entries.writeName(out, 263);
            out.value(model.sdkVersion);
        }
        str = model.sid;
        if (!ExcluderAccess.requireExpose(gson)) {
            entries.writeName(out, 118);
            out.value(model.sid);
        }
        str = model.smuid;
        if (!ExcluderAccess.requireExpose(gson)) {
            entries.writeName(out, 94);
            out.value(model.smuid);
        }
        Long uidt = model.uidt;
        if (!ExcluderAccess.requireExpose(gson)) {
            entries.writeName(out, 53);
            // uidt is the only member that is not a string. Its value, possibly null, is written
            // by the adapter adapterFor returns for long.class and that value.
            RuntimeTypeAdapters.adapterFor(gson, long.class, uidt).write(out, uidt);
        }
        str = model.userId;
        if (!ExcluderAccess.requireExpose(gson)) {
            entries.writeName(out, 225);
            out.value(model.userId);
        }
        out.endObject();
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        // A JSON null in place of the object is consumed with skipValue, and read returns null
        // rather than an empty UncompressedData.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            return null;
        }
        UncompressedData data = new UncompressedData();
        Gson gson = this.gson;
        FieldIdReader reader = this.nameReader;
        in.beginObject();
        while (in.hasNext()) {
            // The id is whatever FieldIdReader maps the member name to. The switch below compares
            // it only with fixed values, so the order of members in the input does not matter.
            int fieldIndex = reader.readFieldId(in);
            boolean hasValue = in.peek() != JsonToken.NULL;
            if (!ExcluderAccess.requireExpose(gson)) {
                // Each case ends with continue, which inside a loop continues the while loop
                // itself, so a matched member never reaches skipValue. Only the default case
                // breaks out of the switch and falls through to skipping.
                switch (fieldIndex) {
                    case 17:
                        if (hasValue) {
                            // A boolean becomes "true" or "false", a number keeps its text form
                            // via nextString, and an array or object here makes nextString throw.
                            // A member seen twice keeps the later value.
                            data.csid = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                            continue;
                        }
                        // An explicit JSON null clears the field, and nextNull advances past the
                        // null token so the next iteration starts at a member name.
                        data.csid = null;
                        in.nextNull();
                        continue;
                    case 21:
                        if (hasValue) {
                            data.muid = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                            continue;
                        }
                        data.muid = null;
                        in.nextNull();
                        continue;
                    case 23:
                        if (hasValue) {
                            data.userId = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                            continue;
                        }
                        data.userId = null;
                        in.nextNull();
                        continue;
                    case 83:
                        if (hasValue) {
                            data.smuid = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                            continue;
                        }
                        data.smuid = null;
                        in.nextNull();
                        continue;
                    case 90:
                        if (hasValue) {
                            // Gson's Long adapter reads an integral number or a numeric string. A
                            // fraction such as 1.5 cannot become a long and raises an error
                            // instead of being truncated.
                            data.uidt = (Long) gson.getAdapter(Long.class).read(in);
                            continue;
                        }
                        // A null uidt is consumed but not stored, so the field keeps the value the
                        // new UncompressedData was built with, while every string field is set to
                        // null explicitly.
                        in.nextNull();
                        continue;
                    case 109:
                        if (hasValue) {
                            data.fuid = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                            continue;
                        }
                        data.fuid = null;
                        in.nextNull();
                        continue;
                    case 120:
                        if (hasValue) {
                            data.context = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                            continue;
                        }
                        data.context = null;
                        in.nextNull();
                        continue;
                    case 131:
                        if (hasValue) {
                            data.sid = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                            continue;
                        }
                        data.sid = null;
                        in.nextNull();
                        continue;
                    case 203:
                        if (hasValue) {
                            data.deviceSource = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                            continue;
                        }
                        data.deviceSource = null;
                        in.nextNull();
                        continue;
                    case 208:
                        if (hasValue) {
                            data.sdkVersion = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                            continue;
                        }
                        data.sdkVersion = null;
                        in.nextNull();
                        continue;
                    case 222:
                        if (hasValue) {
                            data.cid = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                            continue;
                        }
                        data.cid = null;
                        in.nextNull();
                        continue;
                    case 239:
                        if (hasValue) {
                            data.reason = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                            continue;
                        }
                        data.reason = null;
                        in.nextNull();
                        continue;
                    case 255:
                        if (hasValue) {
                            data.bom = in.peek() != JsonToken.BOOLEAN ? in.nextString() : Boolean.toString(in.nextBoolean());
                            continue;
                        }
                        data.bom = null;
                        in.nextNull();
                        continue;
                    default:
                        // Breaking out of the switch reaches skipValue, so an unknown member's
                        // value, even a nested array or object, is consumed whole.
                        break;
                }
            }
            // skipValue also runs for every member when ExcluderAccess.requireExpose returns true,
            // so the result is then a new UncompressedData with no field set from the input.
            in.skipValue();
        }
        // The loop stops only when hasNext is false, so the closing brace is the next token and
        // endObject can consume it.
        in.endObject();
        return data;
    }
}
