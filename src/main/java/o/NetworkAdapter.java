/*
 * Converts a Network model to and from a JSON object with eleven string fields, without
 * reflection. write emits the fields in a fixed alphabetical order and takes each key from the
 * JsonFieldWriter by a numeric id. read asks the FieldIdReader for the id of each incoming key and
 * routes the value to the matching field through one switch. Both directions map a null model to a
 * JSON null, so the adapter also works for nested or list elements. The stored Gson is used only
 * on the read path, where the unknown-key branch passes it to ExcluderAccess.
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

/**
 * The three collaborators are set only in the constructor, so one instance holds no per-call state
 * between reads and writes.
 */
public final class NetworkAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldIdReader registry;
    private JsonFieldWriter nameWriter;

    /**
     * Stores the collaborators as given and checks none of them; a null is only noticed when write
     * or read first uses it.
     */
    public NetworkAdapter(Gson gson, FieldIdReader registry, JsonFieldWriter nameWriter) {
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
        // Any object that is not a Network makes this cast throw ClassCastException before
        // anything is written.
        com.ixvito.fingerprintdevice.Models.Network network = (com.ixvito.fingerprintdevice.Models.Network) object;
        JsonFieldWriter nameWriter = this.nameWriter;
        writer.beginObject();
        // a field is skipped only when it refers back to the object itself
        if ((Object) network != network.allowIp) {
            // The key text is looked up by number, not taken from the Java field name, so renaming
            // a field here leaves its JSON key unchanged.
            nameWriter.writeName(writer, 77);
            // A null field is still passed to writer.value, so whether it appears as null or is
            // dropped depends on the JsonWriter's null settings.
            writer.value(network.allowIp);
        }
        if ((Object) network != network.carrierName) {
            nameWriter.writeName(writer, 6);
            writer.value(network.carrierName);
        }
        if ((Object) network != network.celId) {
            nameWriter.writeName(writer, 260);
            writer.value(network.celId);
        }
        if ((Object) network != network.countryCode) {
            nameWriter.writeName(writer, 84);
            writer.value(network.countryCode);
        }
        if ((Object) network != network.detectNetwork) {
            nameWriter.writeName(writer, 264);
            writer.value(network.detectNetwork);
        }
        if ((Object) network != network.isoCountryCode) {
            nameWriter.writeName(writer, 183);
            writer.value(network.isoCountryCode);
        }
        if ((Object) network != network.macAddress) {
            nameWriter.writeName(writer, 196);
            writer.value(network.macAddress);
        }
        if ((Object) network != network.mcc) {
            nameWriter.writeName(writer, 210);
            writer.value(network.mcc);
        }
        if ((Object) network != network.mnc) {
            nameWriter.writeName(writer, 7);
            writer.value(network.mnc);
        }
        if ((Object) network != network.networkCode) {
            nameWriter.writeName(writer, 163);
            writer.value(network.networkCode);
        }
        if ((Object) network != network.privateIp) {
            nameWriter.writeName(writer, 42);
            writer.value(network.privateIp);
        }
        // When every field is skipped, the result is still a well-formed empty object.
        writer.endObject();
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // A JSON null is consumed and gives null, the reverse of write's null case.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        com.ixvito.fingerprintdevice.Models.Network network = new com.ixvito.fingerprintdevice.Models.Network();
        Gson gson = this.gson;
        FieldIdReader fieldRegistry = this.registry;
        // beginObject throws IllegalStateException if the value is an array, string or number
        // instead of an object.
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            // readFieldId consumes the key and returns its number while the value stays unread, so
            // every branch must consume exactly one value to keep the reader on the next key.
            int n = fieldRegistry.readFieldId(jsonReader);
            // present is computed once before dispatch, so each branch knows whether to call
            // nextNull or read a real value.
            boolean present = jsonReader.peek() != JsonToken.NULL;
            // A repeated key overwrites the earlier value, because each case assigns its field
            // directly.
            switch (n) {
                default: {
                    // Keys without a case have their whole value skipped, nested objects and
                    // arrays included, so extra members do not stop parsing.
                    boolean requireExpose = ExcluderAccess.requireExpose(gson);
                    jsonReader.skipValue();
                    continue;
                }
                // Each string field accepts three kinds of token: null clears the field, a boolean
                // is stored as text (true gives "true"), and anything else goes through
                // nextString, which turns the number 310 into "310" and throws on an object or
                // array.
                case 46: {
                    if (!present) {
                        jsonReader.nextNull();
                        network.mnc = null;
                        continue;
                    }
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        network.mnc = jsonReader.nextString();
                        continue;
                    }
                    network.mnc = Boolean.toString(jsonReader.nextBoolean());
                    continue;
                }
                case 72: {
                    if (!present) {
                        jsonReader.nextNull();
                        network.celId = null;
                        continue;
                    }
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        network.celId = jsonReader.nextString();
                        continue;
                    }
                    network.celId = Boolean.toString(jsonReader.nextBoolean());
                    continue;
                }
                case 76: {
                    if (!present) {
                        jsonReader.nextNull();
                        network.privateIp = null;
                        continue;
                    }
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        network.privateIp = jsonReader.nextString();
                        continue;
                    }
                    network.privateIp = Boolean.toString(jsonReader.nextBoolean());
                    continue;
                }
                case 50: {
                    if (!present) {
                        jsonReader.nextNull();
                        network.detectNetwork = null;
                        continue;
                    }
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        network.detectNetwork = jsonReader.nextString();
                        continue;
                    }
                    network.detectNetwork = Boolean.toString(jsonReader.nextBoolean());
                    continue;
                }
                case 36: {
                    if (!present) {
                        jsonReader.nextNull();
                        network.carrierName = null;
                        continue;
                    }
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        network.carrierName = jsonReader.nextString();
                        continue;
                    }
                    network.carrierName = Boolean.toString(jsonReader.nextBoolean());
                    continue;
                }
                case 251: {
                    if (!present) {
                        jsonReader.nextNull();
                        network.networkCode = null;
                        continue;
                    }
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        network.networkCode = jsonReader.nextString();
                        continue;
                    }
                    network.networkCode = Boolean.toString(jsonReader.nextBoolean());
                    continue;
                }
                case 268: {
                    if (!present) {
                        jsonReader.nextNull();
                        network.macAddress = null;
                        continue;
                    }
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        network.macAddress = jsonReader.nextString();
                        continue;
                    }
                    network.macAddress = Boolean.toString(jsonReader.nextBoolean());
                    continue;
                }
                case 165: {
                    if (!present) {
                        jsonReader.nextNull();
                        network.allowIp = null;
                        continue;
                    }
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        network.allowIp = jsonReader.nextString();
                        continue;
                    }
                    network.allowIp = Boolean.toString(jsonReader.nextBoolean());
                    continue;
                }
                case 213: {
                    if (!present) {
                        jsonReader.nextNull();
                        network.isoCountryCode = null;
                        continue;
                    }
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        network.isoCountryCode = jsonReader.nextString();
                        continue;
                    }
                    network.isoCountryCode = Boolean.toString(jsonReader.nextBoolean());
                    continue;
                }
                case 220: {
                    if (!present) {
                        jsonReader.nextNull();
                        network.countryCode = null;
                        continue;
                    }
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        network.countryCode = jsonReader.nextString();
                        continue;
                    }
                    network.countryCode = Boolean.toString(jsonReader.nextBoolean());
                    continue;
                }
                case 169: {
                    if (!present) {
                        jsonReader.nextNull();
                        network.mcc = null;
                        continue;
                    }
                    if (jsonReader.peek() != JsonToken.BOOLEAN) {
                        network.mcc = jsonReader.nextString();
                        continue;
                    }
                    // As the last case it needs no continue, because leaving the switch ends this
                    // pass of the loop.
                    network.mcc = Boolean.toString(jsonReader.nextBoolean());
                }
            }
        }
        // hasNext has returned false, so the next token is the closing brace that endObject
        // consumes.
        jsonReader.endObject();
        return network;
    }
}
