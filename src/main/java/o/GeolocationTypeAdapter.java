/*
 * Maps a Geolocation to a JSON object of eight string members and back, keyed by the field names.
 * The base adapter opens and closes the object and handles a null model, then calls writeFields.
 * On reading it builds the model with create and passes each non-null member to readField,
 * skipping any name that readField rejects.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.ixvito.fingerprintdevice.Models.Geolocation;
import internal.FieldIdReader;
import json.JsonFieldWriter;

import java.io.IOException;

public final class GeolocationTypeAdapter extends NamedFieldsTypeAdapter {
    public GeolocationTypeAdapter(Gson gson, FieldIdReader fieldIdReader, JsonFieldWriter fieldNameWriter) {
        super(gson);
    }

    @Override
    Object create() {
        return new Geolocation();
    }

    @Override
    void writeFields(JsonWriter out, Object value) throws IOException {
        // The cast relies on the base having already turned a null model into JSON null; the eight
        // members are written in this fixed order.
        Geolocation geolocation = (Geolocation) value;
        field(out, "latitude", String.class, geolocation.latitude);
        field(out, "longitude", String.class, geolocation.longitude);
        field(out, "country", String.class, geolocation.country);
        field(out, "city", String.class, geolocation.city);
        field(out, "zipCode", String.class, geolocation.zipCode);
        field(out, "postalCode", String.class, geolocation.postalCode);
        field(out, "region", String.class, geolocation.region);
        field(out, "isp", String.class, geolocation.isp);
    }

    @Override
    boolean readField(JsonReader in, String name, Object model) throws IOException {
        Geolocation geolocation = (Geolocation) model;
        // Each case reads the value with Gson's String adapter and returns true; for example
        // {"city":"x","foo":1} sets city, while foo falls to default and the base skips its value.
        switch (name) {
            case "latitude":
                geolocation.latitude = value(in, String.class);
                return true;
            case "longitude":
                geolocation.longitude = value(in, String.class);
                return true;
            case "country":
                geolocation.country = value(in, String.class);
                return true;
            case "city":
                geolocation.city = value(in, String.class);
                return true;
            case "zipCode":
                geolocation.zipCode = value(in, String.class);
                return true;
            case "postalCode":
                geolocation.postalCode = value(in, String.class);
                return true;
            case "region":
                geolocation.region = value(in, String.class);
                return true;
            case "isp":
                geolocation.isp = value(in, String.class);
                return true;
            default:
                return false;
        }
    }
}
