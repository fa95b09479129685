/*
 * Converts a StaticData to and from a JSON object whose thirteen members are nested models, one
 * per field and named after it. Each nested value is written and read by the adapter Gson resolves
 * for its class, so its inner layout comes from that adapter; this class fixes only the member
 * names and their order. Reading starts from the StaticData built by create and replaces a field
 * only when its member is present and non-null.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import internal.FieldIdReader;
import io.sro.collector.data.static_data.AppsInfo;
import io.sro.collector.data.static_data.BluetoothInfo;
import io.sro.collector.data.static_data.BuildDataInfo;
import io.sro.collector.data.static_data.DeviceSettings;
import io.sro.collector.data.static_data.DeviceStatus;
import io.sro.collector.data.static_data.DisplayInfo;
import io.sro.collector.data.static_data.LocationInfo;
import io.sro.collector.data.static_data.MemoryInfo;
import io.sro.collector.data.static_data.NetworkData;
import io.sro.collector.data.static_data.PermissionsInfo;
import io.sro.collector.data.static_data.RootInfo;
import io.sro.collector.data.static_data.SimData;
import io.sro.collector.data.static_data.StaticData;
import io.sro.collector.data.static_data.TimezoneInfo;
import json.JsonFieldWriter;

import java.io.IOException;

public final class StaticDataTypeAdapter extends NamedFieldsTypeAdapter {
    public StaticDataTypeAdapter(Gson gson, FieldIdReader fieldIdReader, JsonFieldWriter fieldNameWriter) {
        super(gson);
    }

    @Override
    Object create() {
        return new StaticData();
    }

    @Override
    void writeFields(JsonWriter out, Object value) throws IOException {
        // The members are written in the order listed, each preceded by its name, including nested
        // models that are null; how such a null is written is up to the adapter resolved for its
        // class.
        StaticData staticData = (StaticData) value;
        field(out, "appsInfo", AppsInfo.class, staticData.appsInfo);
        field(out, "bluetoothInfo", BluetoothInfo.class, staticData.bluetoothInfo);
        field(out, "buildDataInfo", BuildDataInfo.class, staticData.buildDataInfo);
        field(out, "deviceSettings", DeviceSettings.class, staticData.deviceSettings);
        field(out, "deviceStatus", DeviceStatus.class, staticData.deviceStatus);
        field(out, "displayInfo", DisplayInfo.class, staticData.displayInfo);
        // LocationInfo and RootInfo also have adapters in this package; whether those are the ones
        // used here depends on what Gson returns for these classes.
        field(out, "locationInfo", LocationInfo.class, staticData.locationInfo);
        field(out, "memoryInfo", MemoryInfo.class, staticData.memoryInfo);
        field(out, "networkData", NetworkData.class, staticData.networkData);
        field(out, "permissionsInfo", PermissionsInfo.class, staticData.permissionsInfo);
        field(out, "rootInfo", RootInfo.class, staticData.rootInfo);
        field(out, "simData", SimData.class, staticData.simData);
        field(out, "timezoneInfo", TimezoneInfo.class, staticData.timezoneInfo);
    }

    @Override
    boolean readField(JsonReader in, String name, Object model) throws IOException {
        // The switch covers the same thirteen names as writeFields, so this adapter's output reads
        // back member for member; for example {"rootInfo":{},"simData":null} builds a new RootInfo
        // through Gson's adapter for it, while the base skips simData and the field keeps the
        // value create gave it.
        StaticData staticData = (StaticData) model;
        switch (name) {
            case "appsInfo":
                // value resolves the adapter by class on each call, and the nested model is read
                // in full before the next member name is taken.
                staticData.appsInfo = value(in, AppsInfo.class);
                return true;
            case "bluetoothInfo":
                staticData.bluetoothInfo = value(in, BluetoothInfo.class);
                return true;
            case "buildDataInfo":
                staticData.buildDataInfo = value(in, BuildDataInfo.class);
                return true;
            case "deviceSettings":
                staticData.deviceSettings = value(in, DeviceSettings.class);
                return true;
            case "deviceStatus":
                staticData.deviceStatus = value(in, DeviceStatus.class);
                return true;
            case "displayInfo":
                staticData.displayInfo = value(in, DisplayInfo.class);
                return true;
            case "locationInfo":
                staticData.locationInfo = value(in, LocationInfo.class);
                return true;
            case "memoryInfo":
                staticData.memoryInfo = value(in, MemoryInfo.class);
                return true;
            case "networkData":
                staticData.networkData = value(in, NetworkData.class);
                return true;
            case "permissionsInfo":
                staticData.permissionsInfo = value(in, PermissionsInfo.class);
                return true;
            case "rootInfo":
                staticData.rootInfo = value(in, RootInfo.class);
                return true;
            case "simData":
                staticData.simData = value(in, SimData.class);
                return true;
            case "timezoneInfo":
                staticData.timezoneInfo = value(in, TimezoneInfo.class);
                return true;
            default:
                return false;
        }
    }
}
