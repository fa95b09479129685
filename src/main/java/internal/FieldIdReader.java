/*
 * Reads the next JSON property name and returns it as a numeric field id.
 */
package internal;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

public interface FieldIdReader {
    int readFieldId(JsonReader jsonReader) throws IOException;
}
