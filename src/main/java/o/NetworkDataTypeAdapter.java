/*
 * Gson adapter that writes a NetworkData as a JSON object in the order localIp, macAddress,
 * networkList, networkType, scannedWifiNetworks, ssid, each name given as a numeric id through
 * JsonFieldWriter. The five string fields are written straight with JsonWriter.value, and the list
 * goes through RuntimeTypeAdapters with a StringListToken. On read, FieldIdReader maps each name
 * to an id, and six ids select the fields; unknown ids are skipped. Whenever
 * ExcluderAccess.requireExpose(gson) is true, each field is dropped on write and each value is
 * skipped on read.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.sro.collector.data.static_data.NetworkData;

import java.io.IOException;
import java.util.List;
import internal.FieldIdReader;
import json.JsonFieldWriter;
import json.StringListToken;

public final class NetworkDataTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldIdReader fieldNames;
    private JsonFieldWriter helper;

    public NetworkDataTypeAdapter(Gson gson, FieldIdReader fieldNames, JsonFieldWriter helper) {
        this.gson = gson;
        this.fieldNames= fieldNames;
        this.helper = helper;
    }

    @Override
    public final void write(JsonWriter out, Object obj) throws IOException {
        if (obj == null) {
            out.nullValue();
            return;
        }
        NetworkData networkData = (NetworkData) obj;
        Gson gson = this.gson;
        JsonFieldWriter nameWriter = this.helper;
        out.beginObject();
        String localIp = networkData.localIp;
        if (!(ExcluderAccess.requireExpose(gson))) {
            nameWriter.writeName(out, 44);
            // JsonWriter writes a null string as a JSON null.
            out.value(networkData.localIp);
        }
        String macAddress = networkData.macAddress;
        if (!(ExcluderAccess.requireExpose(gson))) {
            nameWriter.writeName(out, 196);
            out.value(networkData.macAddress);
        }
        String networkList = networkData.networkList;
        if (!(ExcluderAccess.requireExpose(gson))) {
            nameWriter.writeName(out, 199);
            out.value(networkData.networkList);
        }
        String networkType = networkData.networkType;
        if (!(ExcluderAccess.requireExpose(gson))) {
            nameWriter.writeName(out, 104);
            out.value(networkData.networkType);
        }
        // a field referring back to the object itself is skipped
        if ((Object) networkData != networkData.scannedWifiNetworks && !(ExcluderAccess.requireExpose(gson))) {
            nameWriter.writeName(out, 273);
            // StringListToken is the type token used both here and on read to find the list
            // adapter.
            StringListToken listType = new StringListToken();
            List<String> list = networkData.scannedWifiNetworks;
            ((TypeAdapter) RuntimeTypeAdapters.adapterFor(gson, listType, list)).write(out, list);
        }
        String ssid = networkData.ssid;
        if (!(ExcluderAccess.requireExpose(gson))) {
            nameWriter.writeName(out, 114);
            out.value(networkData.ssid);
        }
        out.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        NetworkData networkData = new NetworkData();
        Gson gson = this.gson;
        FieldIdReader nameReader = this.fieldNames;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            int fieldIndex = nameReader.readFieldId(jsonReader);
            boolean hasValue = (jsonReader.peek() != JsonToken.NULL);
            if (!(ExcluderAccess.requireExpose(gson))) {
                if (fieldIndex == 18) {
                    if (hasValue) {
                        // A JSON boolean becomes its text, so true is stored as "true"; other
                        // scalars go through nextString.
                        networkData.networkList = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                    } else {
                        // Unlike the memory adapter, an explicit null clears the field before the
                        // token is consumed.
                        networkData.networkList = null;
                        jsonReader.nextNull();
                    }
                } else if (fieldIndex == 19) {
                    if (hasValue) {
                        networkData.localIp = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                    } else {
                        networkData.localIp = null;
                        jsonReader.nextNull();
                    }
                } else if (fieldIndex == 68) {
                    if (hasValue) {
                        networkData.ssid = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                    } else {
                        networkData.ssid = null;
                        jsonReader.nextNull();
                    }
                } else if (fieldIndex == 87) {
                    if (hasValue) {
                        networkData.networkType = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                    } else {
                        networkData.networkType = null;
                        jsonReader.nextNull();
                    }
                } else if (fieldIndex == 161) {
                    if (hasValue) {
                        // The list is read with the adapter Gson returns for the same
                        // StringListToken used on write.
                        networkData.scannedWifiNetworks = (List) gson.getAdapter(new StringListToken()).read(jsonReader);
                    } else {
                        networkData.scannedWifiNetworks = null;
                        jsonReader.nextNull();
                    }
                } else if (fieldIndex == 268) {
                    if (hasValue) {
                        networkData.macAddress = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                    } else {
                        networkData.macAddress = null;
                        jsonReader.nextNull();
                    }
                } else {
                    // Unknown ids are skipped so that extra JSON fields do not break parsing.
                    jsonReader.skipValue();
                }
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return networkData;
    }
}
