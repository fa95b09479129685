package o;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.sro.collector.data.static_data.SimData;

import java.io.IOException;
import internal.FieldIdReader;
import json.JsonFieldWriter;

/**
 * Adapter for SimData that writes and reads field names as numeric ids through the shared
 * JsonFieldWriter and FieldIdReader.
 */
public final class SimDataTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldIdReader fieldIdReader;
    private JsonFieldWriter fieldNameWriter;

    public SimDataTypeAdapter(Gson gson, FieldIdReader fieldIdReader, JsonFieldWriter fieldNameWriter) {
        this.gson = gson;
        this.fieldIdReader = fieldIdReader;
        this.fieldNameWriter = fieldNameWriter;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        // A null SimData becomes JSON null, which read() turns back into null.
        if (obj == null) {
            jsonWriter.nullValue();
            return;
        }
        SimData simData = (SimData) obj;
        Gson gson = this.gson;
        JsonFieldWriter fieldNameWriter = this.fieldNameWriter;
        jsonWriter.beginObject();
        // Field names are written through numeric ids.
        String cn = simData.CN;
        // When this Gson requires @Expose, every field is left out and the output is an empty
        // object.
        if (!ExcluderAccess.requireExpose(gson)) {
            // Write ids are not the ids read() matches on; for example, CN is written as 207 but
            // matched as 144. Each direction has its own numbering and must be edited separately.
            fieldNameWriter.writeName(jsonWriter, 207);
            // A null string goes through JsonWriter as a null value, so whether the key appears
            // depends on the writer's serializeNulls setting.
            jsonWriter.value(simData.CN);
        }
        String nt = simData.NT;
        if (!ExcluderAccess.requireExpose(gson)) {
            fieldNameWriter.writeName(jsonWriter, 253);
            jsonWriter.value(simData.NT);
        }
        String pn = simData.PN;
        if (!ExcluderAccess.requireExpose(gson)) {
            fieldNameWriter.writeName(jsonWriter, 40);
            jsonWriter.value(simData.PN);
        }
        // SIC and SL are boxed from primitive fields, so they are always written as numbers and
        // never null.
        if (!ExcluderAccess.requireExpose(gson)) {
            fieldNameWriter.writeName(jsonWriter, 48);
            jsonWriter.value(Integer.valueOf(simData.SIC));
        }
        String sid = simData.SID;
        if (!ExcluderAccess.requireExpose(gson)) {
            fieldNameWriter.writeName(jsonWriter, 55);
            jsonWriter.value(simData.SID);
        }
        if (!ExcluderAccess.requireExpose(gson)) {
            fieldNameWriter.writeName(jsonWriter, 64);
            jsonWriter.value(Integer.valueOf(simData.SL));
        }
        jsonWriter.endObject();
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        // A top-level JSON null is consumed so the reader stays positioned correctly for whatever
        // follows it.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        SimData simData = new SimData();
        Gson gson = this.gson;
        FieldIdReader fieldIdReader = this.fieldIdReader;
        jsonReader.beginObject();
        // A repeated key is applied again, so its last value wins.
        while (jsonReader.hasNext()) {
            // Each field name is mapped to a numeric id; unknown ids are skipped.
            int fieldId = fieldIdReader.readFieldId(jsonReader);
            // notNull is read before the id branch because every known field needs it, and the
            // value must be consumed exactly once in every branch.
            boolean notNull = jsonReader.peek() != JsonToken.NULL;
            // With @Expose required, every value is skipped and a default SimData is returned.
            if (!ExcluderAccess.requireExpose(gson)) {
                // Read ids map as 43 to NT, 95 to SID, 138 to SL, 144 to CN, 198 to PN and 269 to
                // SIC. Any other id has its value skipped.
                if (fieldId != 43) {
                    if (fieldId != 95) {
                        if (fieldId != 138) {
                            if (fieldId != 144) {
                                if (fieldId != 198) {
                                    if (fieldId != 269) {
                                        jsonReader.skipValue();
                                    } else if (notNull) {
                                        try {
                                            // nextInt also accepts a numeric string. A value that
                                            // is not an exact int, such as 3.5, throws
                                            // NumberFormatException, which is rethrown as
                                            // JsonSyntaxException.
                                            simData.SIC = jsonReader.nextInt();
                                        } catch (NumberFormatException e) {
                                            throw new JsonSyntaxException(e);
                                        }
                                    } else {
                                        // A JSON null leaves SIC at whatever new SimData() set,
                                        // unlike the string fields, which are set to null.
                                        jsonReader.nextNull();
                                    }
                                } else if (notNull) {
                                    // A JSON boolean is stored as "true" or "false", and a number
                                    // is stored as its text through nextString.
                                    simData.PN = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                                } else {
                                    simData.PN = null;
                                    jsonReader.nextNull();
                                }
                            } else if (notNull) {
                                simData.CN = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                            } else {
                                simData.CN = null;
                                jsonReader.nextNull();
                            }
                        } else if (notNull) {
                            try {
                                simData.SL = jsonReader.nextInt();
                            } catch (NumberFormatException e2) {
                                throw new JsonSyntaxException(e2);
                            }
                        } else {
                            jsonReader.nextNull();
                        }
                    } else if (notNull) {
                        simData.SID = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                    } else {
                        simData.SID = null;
                        jsonReader.nextNull();
                    }
                } else if (notNull) {
                    simData.NT = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                } else {
                    simData.NT = null;
                    jsonReader.nextNull();
                }
            } else {
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return simData;
    }
}
