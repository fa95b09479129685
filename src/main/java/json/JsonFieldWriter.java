package json;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Json field writer
 */
public interface JsonFieldWriter {

    /**
     * Writes the JSON name of the field with the given index
     * @param writer Output writer
     * @param value Field index
     * @throws IOException on error
     */
    void writeName(JsonWriter writer, int value) throws IOException;
}
