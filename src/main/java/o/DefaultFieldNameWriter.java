package o;

import com.google.gson.stream.JsonWriter;

import json.JsonFieldWriter;

import java.io.IOException;

/**
 * The writer AdapterFactory shares: writes the name the hidden name table fromValue holds for an
 * index.
 */
final class DefaultFieldNameWriter implements JsonFieldWriter {
    @Override
    public void writeName(JsonWriter writer, int value) throws IOException {
        writer.name(fromValue.nameOf(value));
    }
}
