/*
 * Serializes and deserializes a ReverseEngineering record of nine string flags as a flat JSON
 * object: antiDetect, droidmon, friday, justrustme, screenAttack, sslkiller, superUser, testKeys
 * and xposed. write emits every flag under a name looked up by index through fieldWriter. read
 * turns each member name into an index with fieldReader and dispatches on that number. The two
 * methods use different numbers for the same flag, so adding or renaming a flag means changing
 * both of them. Unlike write, read does not let ExcluderAccess decide whether a member is kept.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ixvito.fingerprintdevice.Models.ReverseEngineering;

import java.io.IOException;
import internal.FieldIdReader;
import o.GeneratedTypeAdapter;
import o.ExcluderAccess;

public final class ReverseEngineeringAdapter extends TypeAdapter implements GeneratedTypeAdapter {

    private Gson gson;
    private FieldIdReader fieldReader;
    private JsonFieldWriter fieldWriter;

    public ReverseEngineeringAdapter(Gson gson, FieldIdReader fieldReader, JsonFieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // A null record is written as a JSON null rather than an empty object.
        if (value == null) {
            writer.nullValue();
        } else {
            ReverseEngineering object = (ReverseEngineering) value;
            JsonFieldWriter fieldWriter = this.fieldWriter;
            writer.beginObject();
            // This test compares the record with its own field. Because a ReverseEngineering
            // reference is never the same object as a String, the branch is taken for every flag.
            // A null flag is passed as it is to JsonWriter.value(String).
            if ((Object) object != object.antiDetect) {
                // Flags are written in this fixed order, from antiDetect to xposed, whatever order
                // they had in the input.
                fieldWriter.writeName(writer, 272);
                writer.value(object.antiDetect);
            }
            if ((Object) object != object.droidmon) {
                fieldWriter.writeName(writer, 139);
                writer.value(object.droidmon);
            }
            if ((Object) object != object.friday) {
                fieldWriter.writeName(writer, 60);
                writer.value(object.friday);
            }
            if ((Object) object != object.justrustme) {
                fieldWriter.writeName(writer, 154);
                writer.value(object.justrustme);
            }
            if ((Object) object != object.screenAttack) {
                fieldWriter.writeName(writer, 217);
                writer.value(object.screenAttack);
            }
            if ((Object) object != object.sslkiller) {
                fieldWriter.writeName(writer, 109);
                writer.value(object.sslkiller);
            }
            if ((Object) object != object.superUser) {
                fieldWriter.writeName(writer, 206);
                writer.value(object.superUser);
            }
            if ((Object) object != object.testKeys) {
                fieldWriter.writeName(writer, 93);
                writer.value(object.testKeys);
            }
            if ((Object) object != object.xposed) {
                fieldWriter.writeName(writer, 122);
                writer.value(object.xposed);
            }
            writer.endObject();
        }
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        // For a JSON null, skipValue consumes the null token and no record is built.
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        ReverseEngineering object = new ReverseEngineering();
        Gson gson = this.gson;
        FieldIdReader fieldReader = this.fieldReader;
        reader.beginObject();
        while (reader.hasNext()) {
            // readFieldId must consume the member name, so that the peek on the next line sees the
            // value and hasValue reflects it.
            int fieldIndex = fieldReader.readFieldId(reader);
            boolean hasValue = reader.peek() != JsonToken.NULL;
            // The chain is written with negated tests, so two flags are set in else branches.
            // Tracing it: index 12 fails this test and reaches the final else, which sets
            // droidmon. Index 244 passes every test down to "!= 244", whose else sets sslkiller.
            // Any other unmatched index has its value skipped.
            if (fieldIndex != 12) {
                if (fieldIndex == 45) {
                    if (hasValue) {
                        // Every flag takes a JSON boolean as its text, so false becomes "false".
                        // Strings and numbers come through nextString, an explicit null clears the
                        // flag, and a repeated member overwrites the earlier value.
                        object.screenAttack = (reader.peek() == JsonToken.BOOLEAN) ? Boolean.toString(reader.nextBoolean()) : reader.nextString();
                    } else {
                        object.screenAttack = null;
                        reader.nextNull();
                    }
                } else if (fieldIndex == 49) {
                    if (hasValue) {
                        object.superUser = (reader.peek() == JsonToken.BOOLEAN) ? Boolean.toString(reader.nextBoolean()) : reader.nextString();
                    } else {
                        object.superUser = null;
                        reader.nextNull();
                    }
                } else if (fieldIndex == 81) {
                    if (hasValue) {
                        object.justrustme = (reader.peek() == JsonToken.BOOLEAN) ? Boolean.toString(reader.nextBoolean()) : reader.nextString();
                    } else {
                        object.justrustme = null;
                        reader.nextNull();
                    }
                } else if (fieldIndex == 86) {
                    if (hasValue) {
                        object.antiDetect = (reader.peek() == JsonToken.BOOLEAN) ? Boolean.toString(reader.nextBoolean()) : reader.nextString();
                    } else {
                        object.antiDetect = null;
                        reader.nextNull();
                    }
                } else if (fieldIndex == 107) {
                    if (hasValue) {
                        object.friday = (reader.peek() == JsonToken.BOOLEAN) ? Boolean.toString(reader.nextBoolean()) : reader.nextString();
                    } else {
                        object.friday = null;
                        reader.nextNull();
                    }
                } else if (fieldIndex == 121) {
                    if (hasValue) {
                        object.testKeys = (reader.peek() == JsonToken.BOOLEAN) ? Boolean.toString(reader.nextBoolean()) : reader.nextString();
                    } else {
                        object.testKeys = null;
                        reader.nextNull();
                    }
                } else if (fieldIndex == 219) {
                    if (hasValue) {
                        object.xposed = (reader.peek() == JsonToken.BOOLEAN) ? Boolean.toString(reader.nextBoolean()) : reader.nextString();
                    } else {
                        object.xposed = null;
                        reader.nextNull();
                    }
                } else if (fieldIndex != 244) {
                    boolean requireExpose = ExcluderAccess.requireExpose(gson);
                    // skipValue consumes the whole value of an unrecognised member, nested arrays
                    // or objects included, so the loop stays on the next member name.
                    reader.skipValue();
                } else {
                    if (hasValue) {
                        object.sslkiller = (reader.peek() == JsonToken.BOOLEAN) ? Boolean.toString(reader.nextBoolean()) : reader.nextString();
                    } else {
                        object.sslkiller = null;
                        reader.nextNull();
                    }
                }
            } else {
                if (hasValue) {
                    object.droidmon = (reader.peek() == JsonToken.BOOLEAN) ? Boolean.toString(reader.nextBoolean()) : reader.nextString();
                } else {
                    object.droidmon = null;
                    reader.nextNull();
                }
            }
        }
        reader.endObject();
        // Flags missing from the input keep the defaults given by new ReverseEngineering().
        return object;
    }
}
