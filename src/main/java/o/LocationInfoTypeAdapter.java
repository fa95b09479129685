/*
 * Converts a LocationInfo to and from a JSON object with latitude, longitude and status members
 * named after its fields, leaving the object framing, the null model and unknown names to the base
 * adapter.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import internal.FieldIdReader;
import io.sro.collector.data.static_data.LocationInfo;
import json.JsonFieldWriter;

import java.io.IOException;

public final class LocationInfoTypeAdapter extends NamedFieldsTypeAdapter {
    public LocationInfoTypeAdapter(Gson gson, FieldIdReader fieldIdReader, JsonFieldWriter fieldNameWriter) {
        super(gson);
    }

    @Override
    Object create() {
        return new LocationInfo();
    }

    @Override
    void writeFields(JsonWriter out, Object value) throws IOException {
        LocationInfo locationInfo = (LocationInfo) value;
        // The coordinates go through the boxed Double adapter rather than the primitive double
        // one.
        field(out, "latitude", Double.class, locationInfo.latitude);
        field(out, "longitude", Double.class, locationInfo.longitude);
        field(out, "status", String.class, locationInfo.status);
    }

    @Override
    boolean readField(JsonReader in, String name, Object model) throws IOException {
        LocationInfo locationInfo = (LocationInfo) model;
        // A member whose JSON value is null never reaches this switch, so a null latitude in the
        // input leaves the field as create built it.
        switch (name) {
            case "latitude":
                locationInfo.latitude = value(in, Double.class);
                return true;
            case "longitude":
                locationInfo.longitude = value(in, Double.class);
                return true;
            case "status":
                locationInfo.status = value(in, String.class);
                return true;
            default:
                return false;
        }
    }
}
