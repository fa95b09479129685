/*
 * Converts a SIM model to and from a JSON object with three string fields: isAirPlanModeOn,
 * lineNumber and simStatus. write emits them in that order, with each key taken from the
 * JsonFieldWriter by number. read maps each incoming key to a number through the FieldIdReader and
 * fills the matching field. A null model and a JSON null map to each other in both directions.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import internal.FieldIdReader;
import json.JsonFieldWriter;

public final class SimAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldIdReader registry;
    private JsonFieldWriter nameWriter;

    public SimAdapter(Gson gson, FieldIdReader registry, JsonFieldWriter nameWriter) {
        this.gson = gson;
        this.registry = registry;
        this.nameWriter = nameWriter;

    }

    @Override
    public final void write(JsonWriter writer, Object object) throws IOException {
        if (object == null) {
            writer.nullValue();
            return;
        }
        // Passing anything other than a SIM throws ClassCastException here.
        com.ixvito.fingerprintdevice.Models.SIM sim = (com.ixvito.fingerprintdevice.Models.SIM) object;
        JsonFieldWriter nameWriter = this.nameWriter;
        writer.beginObject();
        // a field is skipped only when it refers back to the object itself
        if ((Object) sim != sim.isAirPlanModeOn) {
            // The key comes from nameWriter's table rather than the field name, and a null value
            // still reaches writer.value.
            nameWriter.writeName(writer, 220);
            writer.value(sim.isAirPlanModeOn);
        }
        if ((Object) sim != sim.lineNumber) {
            nameWriter.writeName(writer, 153);
            writer.value(sim.lineNumber);
        }
        if ((Object) sim != sim.simStatus) {
            nameWriter.writeName(writer, 81);
            writer.value(sim.simStatus);
        }
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A JSON null yields a null SIM, not an empty one.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        com.ixvito.fingerprintdevice.Models.SIM sim = new com.ixvito.fingerprintdevice.Models.SIM();
        Gson gson = this.gson;
        FieldIdReader fieldRegistry = this.registry;
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // The key is consumed here, and exactly one value must be read after it in every
            // branch.
            int n = fieldRegistry.readFieldId(jsonReader);
            boolean present = jsonReader.peek() != JsonToken.NULL;
            switch (n) {
                default: {
                    // Keys that have no case lose their whole value to skipValue, so the loop
                    // stays on member boundaries.
                    boolean requireExpose = ExcluderAccess.requireExpose(gson);
                    jsonReader.skipValue();
                    continue;
                }
                // A boolean is kept as text, so JSON false becomes "false", and nextString turns
                // the number 1 into "1"; a null token clears the field.
                case 225: {
                    if (!present) {
                        jsonReader.nextNull();
                        sim.isAirPlanModeOn = null;
                        continue;
                    }
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        sim.isAirPlanModeOn = jsonReader.nextString();
                        continue;
                    }
                    sim.isAirPlanModeOn = Boolean.toString(jsonReader.nextBoolean());
                    continue;
                }
                case 195: {
                    if (!present) {
                        jsonReader.nextNull();
                        sim.lineNumber = null;
                        continue;
                    }
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        sim.lineNumber = jsonReader.nextString();
                        continue;
                    }
                    sim.lineNumber = Boolean.toString(jsonReader.nextBoolean());
                    continue;
                }
                case 264: {
                    if (!present) {
                        jsonReader.nextNull();
                        sim.simStatus = null;
                        continue;
                    }
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        sim.simStatus = jsonReader.nextString();
                        continue;
                    }
                    // This is the last case, so falling out of the switch simply returns to the
                    // loop.
                    sim.simStatus = Boolean.toString(jsonReader.nextBoolean());
                }
            }
        }
        // Fields that are absent from the JSON keep their constructor values.
        jsonReader.endObject();
        return sim;
    }
}
