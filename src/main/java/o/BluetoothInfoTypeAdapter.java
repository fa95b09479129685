package o;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import internal.FieldIdReader;
import io.sro.collector.data.static_data.BluetoothInfo;
import json.BluetoothDataListToken;
import json.JsonFieldWriter;

import java.io.IOException;

public final class BluetoothInfoTypeAdapter extends NamedFieldsTypeAdapter {
    public BluetoothInfoTypeAdapter(Gson gson, FieldIdReader fieldIdReader, JsonFieldWriter fieldNameWriter) {
        super(gson);
    }

    @Override
    Object create() {
        return new BluetoothInfo();
    }

    @Override
    void writeFields(JsonWriter out, Object value) throws IOException {
        BluetoothInfo bluetoothInfo = (BluetoothInfo) value;
        field(out, "devices", new BluetoothDataListToken().getType(), bluetoothInfo.devices);
    }

    @Override
    boolean readField(JsonReader in, String name, Object model) throws IOException {
        BluetoothInfo bluetoothInfo = (BluetoothInfo) model;
        switch (name) {
            case "devices":
                bluetoothInfo.devices = value(in, new BluetoothDataListToken().getType());
                return true;
            default:
                return false;
        }
    }
}
