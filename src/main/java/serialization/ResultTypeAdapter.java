package serialization;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ixvito.fingerprintdevice.Models.AntiDebugging;
import com.ixvito.fingerprintdevice.Models.Banking;
import com.ixvito.fingerprintdevice.Models.Device;
import com.ixvito.fingerprintdevice.Models.General;
import com.ixvito.fingerprintdevice.Models.Geolocation;
import com.ixvito.fingerprintdevice.Models.GeolocationIP;
import com.ixvito.fingerprintdevice.Models.Identifiers;
import com.ixvito.fingerprintdevice.Models.Network;
import com.ixvito.fingerprintdevice.Models.Result;
import com.ixvito.fingerprintdevice.Models.ReverseEngineering;
import com.ixvito.fingerprintdevice.Models.SIM;
import com.ixvito.fingerprintdevice.Models.Sensors;

import java.io.IOException;
import internal.FieldIdReader;
import json.JsonFieldWriter;
import o.GeneratedTypeAdapter;
import o.RuntimeTypeAdapters;
import o.ExcluderAccess;

// Gson adapter that writes and matches field names by their index in a shared name table.
public final class ResultTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldIdReader fieldReader;
    private JsonFieldWriter fieldWriter;

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        // A null Result is written as JSON null rather than an empty object, which read turns back
        // into null.
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        Result result = (Result) value;
        Gson gson = this.gson;
        JsonFieldWriter fieldWriter = this.fieldWriter;
        // Fields are written in this fixed order. The reader matches by index, so input order does
        // not matter when reading back.
        jsonWriter.beginObject();
        // Each field is written unless it points back at this Result itself. A null field passes
        // this check and is handed to its adapter as null.
        if ((Object) result != result.antiDebug) {
            fieldWriter.writeName(jsonWriter, 58);
            RuntimeTypeAdapters.adapterFor(gson, AntiDebugging.class, result.antiDebug).write(jsonWriter, result.antiDebug);
        }
        if ((Object) result != result.banking) {
            fieldWriter.writeName(jsonWriter, 120);
            RuntimeTypeAdapters.adapterFor(gson, Banking.class, result.banking).write(jsonWriter, result.banking);
        }
        if ((Object) result != result.device) {
            fieldWriter.writeName(jsonWriter, 266);
            RuntimeTypeAdapters.adapterFor(gson, Device.class, result.device).write(jsonWriter, result.device);
        }
        if ((Object) result != result.general) {
            fieldWriter.writeName(jsonWriter, 87);
            RuntimeTypeAdapters.adapterFor(gson, General.class, result.general).write(jsonWriter, result.general);
        }
        if ((Object) result != result.geolocation) {
            fieldWriter.writeName(jsonWriter, 129);
            RuntimeTypeAdapters.adapterFor(gson, Geolocation.class, result.geolocation).write(jsonWriter, result.geolocation);
        }
        if ((Object) result != result.identifiers) {
            fieldWriter.writeName(jsonWriter, 208);
            RuntimeTypeAdapters.adapterFor(gson, Identifiers.class, result.identifiers).write(jsonWriter, result.identifiers);
        }
        if ((Object) result != result.ipLocation) {
            fieldWriter.writeName(jsonWriter, 144);
            RuntimeTypeAdapters.adapterFor(gson, GeolocationIP.class, result.ipLocation).write(jsonWriter, result.ipLocation);
        }
        if ((Object) result != result.network) {
            fieldWriter.writeName(jsonWriter, 27);
            RuntimeTypeAdapters.adapterFor(gson, Network.class, result.network).write(jsonWriter, result.network);
        }
        if ((Object) result != result.reverseEngineering) {
            fieldWriter.writeName(jsonWriter, 245);
            RuntimeTypeAdapters.adapterFor(gson, ReverseEngineering.class, result.reverseEngineering).write(jsonWriter, result.reverseEngineering);
        }
        if ((Object) result != result.sensors) {
            fieldWriter.writeName(jsonWriter, 230);
            RuntimeTypeAdapters.adapterFor(gson, Sensors.class, result.sensors).write(jsonWriter, result.sensors);
        }
        if ((Object) result != result.sim) {
            fieldWriter.writeName(jsonWriter, 152);
            RuntimeTypeAdapters.adapterFor(gson, SIM.class, result.sim).write(jsonWriter, result.sim);
        }
        jsonWriter.endObject();
    }

    /**
     * The field indices in this class are fixed constants, so the reader and writer passed in must
     * map names to exactly these numbers.
     */
    public ResultTypeAdapter(Gson gson, FieldIdReader fieldReader, JsonFieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        boolean hasValue;
        // A top-level JSON null yields null, mirroring write.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // Fields absent from the input keep whatever a new Result starts with.
        Result result = new Result();
        Gson gson = this.gson;
        FieldIdReader fieldReader = this.fieldReader;
        jsonReader.beginObject();
        // A repeated key is assigned again, so the last occurrence wins.
        while (jsonReader.hasNext()) {
            // The reader's index table differs from the writer's. For example, antiDebug is
            // written as 58 but matched here as 6, and sensors is written as 230 but matched as
            // 184. Change both sides together.
            int fieldIndex = fieldReader.readFieldId(jsonReader);
            if (jsonReader.peek() != JsonToken.NULL) {
                hasValue = true;
            } else {
                hasValue = false;
            }
            switch (fieldIndex) {
                case 6:
                    // A JSON null clears the field and breaks out of the switch. The nextNull call
                    // after the switch then consumes the null token. A later null for the same key
                    // overrides an earlier value.
                    if (!hasValue) {
                        result.antiDebug = null;
                        break;
                    } else {
                        result.antiDebug = gson.getAdapter(AntiDebugging.class).read(jsonReader);
                        // The nested adapter has already consumed the whole value, so the loop
                        // skips the nextNull call below.
                        continue;
                    }
                case 22:
                    if (!hasValue) {
                        result.device = null;
                        break;
                    } else {
                        result.device = gson.getAdapter(Device.class).read(jsonReader);
                        continue;
                    }
                case 32:
                    if (!hasValue) {
                        result.reverseEngineering = null;
                        break;
                    } else {
                        result.reverseEngineering = gson.getAdapter(ReverseEngineering.class).read(jsonReader);
                        continue;
                    }
                case 38:
                    if (!hasValue) {
                        result.geolocation = null;
                        break;
                    } else {
                        result.geolocation = gson.getAdapter(Geolocation.class).read(jsonReader);
                        continue;
                    }
                case 40:
                    if (!hasValue) {
                        result.sim = null;
                        break;
                    } else {
                        result.sim = gson.getAdapter(SIM.class).read(jsonReader);
                        continue;
                    }
                case 67:
                    if (!hasValue) {
                        result.ipLocation = null;
                        break;
                    } else {
                        result.ipLocation = gson.getAdapter(GeolocationIP.class).read(jsonReader);
                        continue;
                    }
                case 69:
                    if (!hasValue) {
                        result.banking = null;
                        break;
                    } else {
                        result.banking = gson.getAdapter(Banking.class).read(jsonReader);
                        continue;
                    }
                case 100:
                    if (!hasValue) {
                        result.identifiers = null;
                        break;
                    } else {
                        result.identifiers = gson.getAdapter(Identifiers.class).read(jsonReader);
                        continue;
                    }
                case 134:
                    if (!hasValue) {
                        result.network = null;
                        break;
                    } else {
                        result.network = gson.getAdapter(Network.class).read(jsonReader);
                        continue;
                    }
                case 156:
                    if (!hasValue) {
                        result.general = null;
                        break;
                    } else {
                        result.general = gson.getAdapter(General.class).read(jsonReader);
                        continue;
                    }
                case 184:
                    if (!hasValue) {
                        result.sensors = null;
                        break;
                    } else {
                        result.sensors = gson.getAdapter(Sensors.class).read(jsonReader);
                        continue;
                    }
                // An index with no case has its value skipped, whatever its type, and never
                // reaches the nextNull call below.
                default: {
                    boolean requireExpose = ExcluderAccess.requireExpose(gson);
                    jsonReader.skipValue();
                    continue;
                }
            }
            // Reached only from a null case. It consumes the null that was peeked, so the next
            // name read starts at the right token.
            jsonReader.nextNull();
        }
        jsonReader.endObject();
        return result;
    }
}
