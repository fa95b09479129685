package o;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.ixvito.fingerprintdevice.Models.Banking;
import internal.FieldIdReader;
import json.JsonFieldWriter;

import java.io.IOException;

public final class BankingTypeAdapter extends NamedFieldsTypeAdapter {
    public BankingTypeAdapter(Gson gson, FieldIdReader fieldIdReader, JsonFieldWriter fieldNameWriter) {
        super(gson);
    }

    @Override
    Object create() {
        return new Banking();
    }

    @Override
    void writeFields(JsonWriter out, Object value) throws IOException {
    }

    @Override
    boolean readField(JsonReader in, String name, Object model) throws IOException {
        return false;
    }
}
