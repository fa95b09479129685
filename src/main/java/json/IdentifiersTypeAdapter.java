/*
 * Serialises an Identifiers object, six string properties, to a JSON object and parses it back
 * with Gson's streaming API. write emits each member name through nameWriter from an integer and
 * writes the value as text. read maps each name to an integer with fieldIdReader and picks the
 * field through a chain of nested inequality tests in place of a switch. As with the other
 * adapters, the two integer sets differ: hash is written under 191 but matched on 155.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ixvito.fingerprintdevice.Models.Identifiers;

import java.io.IOException;
import internal.FieldIdReader;
import o.GeneratedTypeAdapter;
import o.ExcluderAccess;

public final class IdentifiersTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
	private Gson gson;
	/**
	 * Maps each incoming member name to the integer tested in read, leaving the reader on the
	 * value.
	 */
	private FieldIdReader fieldIdReader;
	/**
	 * Writes a member name from the integer given before each value in write.
	 */
	private JsonFieldWriter nameWriter;

	public IdentifiersTypeAdapter(Gson gson, FieldIdReader fieldIdReader, JsonFieldWriter nameWriter) {
		this.gson = gson;
		this.fieldIdReader = fieldIdReader;
		this.nameWriter = nameWriter;
	}

	@Override
	public final void write(JsonWriter jsonWriter, Object object) throws IOException {
		if (object == null) {
			jsonWriter.nullValue();
		} else {
			// A non-Identifiers argument throws ClassCastException here, since the raw adapter
			// accepts any Object.
			Identifiers identifiers = (Identifiers) object;
			JsonFieldWriter nameWriter = this.nameWriter;
			jsonWriter.beginObject();
			// Identity check of the object against its own field; every field is written, null ones included.
			if ((Object) identifiers != identifiers.anonymity1) {
				// Block order affects only the output's member order, not read.
				nameWriter.writeName(jsonWriter, 1);
				jsonWriter.value(identifiers.anonymity1);
			}
			if ((Object) identifiers != identifiers.anonymity2) {
				nameWriter.writeName(jsonWriter, 236);
				jsonWriter.value(identifiers.anonymity2);
			}
			if ((Object) identifiers != identifiers.anonymity3) {
				nameWriter.writeName(jsonWriter, 237);
				jsonWriter.value(identifiers.anonymity3);
			}
			if ((Object) identifiers != identifiers.hash) {
				nameWriter.writeName(jsonWriter, 191);
				jsonWriter.value(identifiers.hash);
			}
			if ((Object) identifiers != identifiers.hashServer) {
				nameWriter.writeName(jsonWriter, 190);
				jsonWriter.value(identifiers.hashServer);
			}
			if ((Object) identifiers != identifiers.userPattern) {
				nameWriter.writeName(jsonWriter, 244);
				jsonWriter.value(identifiers.userPattern);
			}
			jsonWriter.endObject();
		}
	}

	@Override
	public final Object read(JsonReader jsonReader) throws IOException {
		// JSON null is consumed and returns null, matching write's handling of a null object.
		if (jsonReader.peek() == JsonToken.NULL) {
			jsonReader.skipValue();
			return null;
		}
		// Fields absent from the input keep the no-argument constructor's values; duplicates
		// overwrite, so the last occurrence wins.
		Identifiers identifiers = new Identifiers();
		Gson gson = this.gson;
		FieldIdReader fieldIdReader = this.fieldIdReader;
		jsonReader.beginObject();
		while (jsonReader.hasNext()) {
			// Consumes the member name; the value is still pending for the tests below.
			int readFieldId = fieldIdReader.readFieldId(jsonReader);
			boolean hasValue = jsonReader.peek() != JsonToken.NULL;
			// Each failed test falls into the next, and only an id matching none of 7, 9, 15, 105,
			// 155 and 256 reaches the skip at the innermost level. The ids map 7 to anonymity2, 9
			// to userPattern, 15 to anonymity3, 105 to anonymity1, 155 to hash and 256 to
			// hashServer.
			if (readFieldId != 7) {
				if (readFieldId != 9) {
					if (readFieldId != 15) {
						if (readFieldId != 105) {
							if (readFieldId != 155) {
								if (readFieldId != 256) {
									boolean requireExpose = ExcluderAccess.requireExpose(gson);
									// Skips an unrecognised member's whole value; continue avoids
									// nextNull because skipValue already consumed a null value
									// too.
									jsonReader.skipValue();
									continue;
								} else {
									if (hasValue) {
										// true becomes "true" and a number keeps its literal text;
										// an object or array makes nextString throw.
										identifiers.hashServer = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
										continue;
									} else {
										// The null branch drops out of the whole chain to
										// nextNull, which consumes the JSON null.
										identifiers.hashServer = null;
									}
								}
							} else {
								if (hasValue) {
									identifiers.hash = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
									continue;
								} else {
									identifiers.hash = null;
								}
							}
						} else {
							if (hasValue) {
								identifiers.anonymity1 = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
								continue;
							} else {
								identifiers.anonymity1 = null;
							}
						}
					} else {
						if (hasValue) {
							identifiers.anonymity3 = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
							continue;
						} else {
							identifiers.anonymity3 = null;
						}
					}
				} else {
					if (hasValue) {
						identifiers.userPattern = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						identifiers.userPattern = null;
					}
				}
			} else {
				if (hasValue) {
					identifiers.anonymity2 = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
					continue;
				} else {
					identifiers.anonymity2 = null;
				}
			}
			// Reached only after a null branch; without it the next readFieldId would meet the
			// null value instead of a name.
			jsonReader.nextNull();
		}
		// Consumes the closing brace so the caller continues just past this object.
		jsonReader.endObject();
		return identifiers;
	}
}
