/*
 * Maps a RootInfo to an empty JSON object and back: no member is written, and since readField
 * accepts no name, reading skips every value and returns the RootInfo that create built.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import internal.FieldIdReader;
import io.sro.collector.data.static_data.RootInfo;
import json.JsonFieldWriter;

import java.io.IOException;

public final class RootInfoTypeAdapter extends NamedFieldsTypeAdapter {
    public RootInfoTypeAdapter(Gson gson, FieldIdReader fieldIdReader, JsonFieldWriter fieldNameWriter) {
        super(gson);
    }

    @Override
    Object create() {
        return new RootInfo();
    }

    @Override
    void writeFields(JsonWriter out, Object value) throws IOException {
    }

    @Override
    boolean readField(JsonReader in, String name, Object model) throws IOException {
        return false;
    }
}
