/*
 * Maps a Sensors record of ten string flags to a flat JSON object and back: accelerometer,
 * blueetooth, deviceMotion, deviceOrientation, devicePosition, devicePressure,
 * devicePressureByPoint, gyroscope, nfc and stepCounter. write puts out every flag, in a fixed
 * order, under names that fieldWriter looks up by index. read gets an index for each incoming
 * member name from fieldReader and uses it to choose the field. The indices on the two sides
 * differ, so a change to a flag has to be made in both methods.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ixvito.fingerprintdevice.Models.Sensors;

import java.io.IOException;
import internal.FieldIdReader;
import o.GeneratedTypeAdapter;
import o.ExcluderAccess;

public final class SensorsAdapter extends TypeAdapter implements GeneratedTypeAdapter {

    private Gson gson;
    private FieldIdReader fieldReader;
    private JsonFieldWriter fieldWriter;

    public SensorsAdapter(Gson gson, FieldIdReader fieldReader, JsonFieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final void write(JsonWriter writer, Object value) throws IOException {
        // A null record becomes a JSON null.
        if (value == null) {
            writer.nullValue();
        } else {
            Sensors object = (Sensors) value;
            JsonFieldWriter fieldWriter = this.fieldWriter;
            writer.beginObject();
            // The identity test compares the record with one of its own String fields and so
            // always passes. Each flag is therefore written, and a null one is passed to
            // JsonWriter.value(String) unchanged.
            if ((Object) object != object.accelerometer) {
                // Output order is fixed, from accelerometer to stepCounter, and does not depend on
                // the order of the input.
                fieldWriter.writeName(writer, 82);
                writer.value(object.accelerometer);
            }
            if ((Object) object != object.blueetooth) {
                fieldWriter.writeName(writer, 138);
                writer.value(object.blueetooth);
            }
            if ((Object) object != object.deviceMotion) {
                fieldWriter.writeName(writer, 0);
                writer.value(object.deviceMotion);
            }
            if ((Object) object != object.deviceOrientation) {
                fieldWriter.writeName(writer, 108);
                writer.value(object.deviceOrientation);
            }
            if ((Object) object != object.devicePosition) {
                fieldWriter.writeName(writer, 103);
                writer.value(object.devicePosition);
            }
            if ((Object) object != object.devicePressure) {
                fieldWriter.writeName(writer, 202);
                writer.value(object.devicePressure);
            }
            if ((Object) object != object.devicePressureByPoint) {
                fieldWriter.writeName(writer, 184);
                writer.value(object.devicePressureByPoint);
            }
            if ((Object) object != object.gyroscope) {
                fieldWriter.writeName(writer, 250);
                writer.value(object.gyroscope);
            }
            if ((Object) object != object.nfc) {
                fieldWriter.writeName(writer, 200);
                writer.value(object.nfc);
            }
            if ((Object) object != object.stepCounter) {
                fieldWriter.writeName(writer, 164);
                writer.value(object.stepCounter);
            }
            writer.endObject();
        }
    }

    @Override
    public final Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            reader.skipValue();
            return null;
        }
        Sensors object = new Sensors();
        Gson gson = this.gson;
        FieldIdReader fieldReader = this.fieldReader;
        reader.beginObject();
        while (reader.hasNext()) {
            // The member name must be consumed here, so that hasValue is taken from the value
            // token and not from the name.
            int fieldIndex = fieldReader.readFieldId(reader);
            boolean hasValue = reader.peek() != JsonToken.NULL;
            // Several flags sit in the else branch of a negated test. Index 85 reaches the
            // outermost else and sets devicePressureByPoint, index 154 sets nfc, index 218 sets
            // devicePosition and index 257 sets stepCounter.
            if (fieldIndex == 71) {
                if (hasValue) {
                    // A JSON boolean is stored as its text, so true becomes "true", and an
                    // explicit null clears the flag. When a member repeats, the last value wins.
                    object.accelerometer = (reader.peek() == JsonToken.BOOLEAN) ? Boolean.toString(reader.nextBoolean()) : reader.nextString();
                } else {
                    object.accelerometer = null;
                    reader.nextNull();
                }
            } else if (fieldIndex != 85) {
                if (fieldIndex == 117) {
                    if (hasValue) {
                        object.deviceOrientation = (reader.peek() == JsonToken.BOOLEAN) ? Boolean.toString(reader.nextBoolean()) : reader.nextString();
                    } else {
                        object.deviceOrientation = null;
                        reader.nextNull();
                    }
                } else if (fieldIndex == 142) {
                    if (hasValue) {
                        object.gyroscope = (reader.peek() == JsonToken.BOOLEAN) ? Boolean.toString(reader.nextBoolean()) : reader.nextString();
                    } else {
                        object.gyroscope = null;
                        reader.nextNull();
                    }
                } else if (fieldIndex == 152) {
                    if (hasValue) {
                        object.blueetooth = (reader.peek() == JsonToken.BOOLEAN) ? Boolean.toString(reader.nextBoolean()) : reader.nextString();
                    } else {
                        object.blueetooth = null;
                        reader.nextNull();
                    }
                } else if (fieldIndex != 154) {
                    if (fieldIndex == 172) {
                        if (hasValue) {
                            object.deviceMotion = (reader.peek() == JsonToken.BOOLEAN) ? Boolean.toString(reader.nextBoolean()) : reader.nextString();
                        } else {
                            object.deviceMotion = null;
                            reader.nextNull();
                        }
                    } else if (fieldIndex != 218) {
                        if (fieldIndex == 240) {
                            if (hasValue) {
                                object.devicePressure = (reader.peek() == JsonToken.BOOLEAN) ? Boolean.toString(reader.nextBoolean()) : reader.nextString();
                            } else {
                                object.devicePressure = null;
                                reader.nextNull();
                            }
                        } else if (fieldIndex != 257) {
                            boolean requireExpose = ExcluderAccess.requireExpose(gson);
                            reader.skipValue();
                        } else {
                            if (hasValue) {
                                object.stepCounter = (reader.peek() == JsonToken.BOOLEAN) ? Boolean.toString(reader.nextBoolean()) : reader.nextString();
                            } else {
                                object.stepCounter = null;
                                reader.nextNull();
                            }
                        }
                    } else if (hasValue) {
                        object.devicePosition = (reader.peek() == JsonToken.BOOLEAN) ? Boolean.toString(reader.nextBoolean()) : reader.nextString();
                    } else {
                        object.devicePosition = null;
                        reader.nextNull();
                    }
                } else if (hasValue) {
                    object.nfc = (reader.peek() == JsonToken.BOOLEAN) ? Boolean.toString(reader.nextBoolean()) : reader.nextString();
                } else {
                    object.nfc = null;
                    reader.nextNull();
                }
            } else if (hasValue) {
                object.devicePressureByPoint = (reader.peek() == JsonToken.BOOLEAN) ? Boolean.toString(reader.nextBoolean()) : reader.nextString();
            } else {
                object.devicePressureByPoint = null;
                reader.nextNull();
            }
        }
        reader.endObject();
        // Flags absent from the input keep the defaults given by new Sensors().
        return object;
    }
}
