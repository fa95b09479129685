package o;

import com.google.gson.stream.JsonReader;

import internal.FieldIdReader;

import java.io.IOException;

/**
 * The reader AdapterFactory shares: each property name's index in the hidden name table fromValue.
 */
final class DefaultFieldIdReader implements FieldIdReader {
    @Override
    public int readFieldId(JsonReader jsonReader) throws IOException {
        return new fromValue().readFieldId(jsonReader);
    }
}
