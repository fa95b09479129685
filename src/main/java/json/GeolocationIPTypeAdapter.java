/*
 * Maps a GeolocationIP to and from a JSON object with twenty-seven members, each held as a string,
 * using Gson's streaming reader and writer. write has nameWriter emit each name from a per-field
 * integer, then writes the value as text. read converts each incoming name to an integer with
 * fieldIdReader and uses a switch to fill the matching field of a fresh GeolocationIP. The integer
 * sets differ between the two directions: region, for instance, is written under 212 and read on
 * 0, so a new field needs an entry on each side. The adapter keeps only its three constructor
 * arguments between calls.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ixvito.fingerprintdevice.Models.GeolocationIP;

import java.io.IOException;
import internal.FieldIdReader;
import o.GeneratedTypeAdapter;
import o.ExcluderAccess;

public final class GeolocationIPTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
	private Gson gson;
	/**
	 * Supplies the integer that read's switch matches for each member name; it must consume the
	 * name and leave the reader on the value, because read peeks straight after.
	 */
	private FieldIdReader fieldIdReader;
	/**
	 * Writes the member name for an integer; write calls it before every value so each name
	 * precedes its value.
	 */
	private JsonFieldWriter nameWriter;

	/**
	 * Keeps the collaborators as given; a null nameWriter or fieldIdReader surfaces as a
	 * NullPointerException only on first use.
	 */
	public GeolocationIPTypeAdapter(Gson gson, FieldIdReader fieldIdReader, JsonFieldWriter nameWriter) {
		this.gson = gson;
		this.fieldIdReader = fieldIdReader;
		this.nameWriter = nameWriter;
	}

	@Override
	public final void write(JsonWriter jsonWriter, Object object) throws IOException {
		if (object == null) {
			// A null model is written as JSON null, which read turns back into null.
			jsonWriter.nullValue();
		} else {
			// Because the adapter is raw, a non-GeolocationIP argument throws ClassCastException
			// here before the object is opened.
			GeolocationIP geolocationIP = (GeolocationIP) object;
			JsonFieldWriter nameWriter = this.nameWriter;
			jsonWriter.beginObject();
			// Identity check of the object against its own field; every field is written, null ones included.
			if ((Object) geolocationIP != geolocationIP.as) {
				// The block order sets the member order in the output only; read does not depend
				// on it.
				nameWriter.writeName(jsonWriter, 171);
				jsonWriter.value(geolocationIP.as);
			}
			if ((Object) geolocationIP != geolocationIP.asname) {
				nameWriter.writeName(jsonWriter, 235);
				jsonWriter.value(geolocationIP.asname);
			}
			if ((Object) geolocationIP != geolocationIP.callingCode) {
				nameWriter.writeName(jsonWriter, 49);
				// callingCode is a string, so a numeric 1 read in is written back quoted as "1".
				jsonWriter.value(geolocationIP.callingCode);
			}
			if ((Object) geolocationIP != geolocationIP.city) {
				nameWriter.writeName(jsonWriter, 258);
				jsonWriter.value(geolocationIP.city);
			}
			if ((Object) geolocationIP != geolocationIP.continent) {
				nameWriter.writeName(jsonWriter, 224);
				jsonWriter.value(geolocationIP.continent);
			}
			if ((Object) geolocationIP != geolocationIP.continentCode) {
				nameWriter.writeName(jsonWriter, 22);
				jsonWriter.value(geolocationIP.continentCode);
			}
			if ((Object) geolocationIP != geolocationIP.country) {
				nameWriter.writeName(jsonWriter, 45);
				jsonWriter.value(geolocationIP.country);
			}
			if ((Object) geolocationIP != geolocationIP.countryCode) {
				nameWriter.writeName(jsonWriter, 84);
				jsonWriter.value(geolocationIP.countryCode);
			}
			if ((Object) geolocationIP != geolocationIP.countryCode3) {
				nameWriter.writeName(jsonWriter, 176);
				jsonWriter.value(geolocationIP.countryCode3);
			}
			if ((Object) geolocationIP != geolocationIP.currency) {
				nameWriter.writeName(jsonWriter, 145);
				jsonWriter.value(geolocationIP.currency);
			}
			if ((Object) geolocationIP != geolocationIP.currentTime) {
				nameWriter.writeName(jsonWriter, 151);
				jsonWriter.value(geolocationIP.currentTime);
			}
			if ((Object) geolocationIP != geolocationIP.district) {
				nameWriter.writeName(jsonWriter, 274);
				jsonWriter.value(geolocationIP.district);
			}
			if ((Object) geolocationIP != geolocationIP.hosting) {
				nameWriter.writeName(jsonWriter, 265);
				// hosting, mobile and proxy are strings too; a boolean read in as false comes back
				// out as the quoted "false".
				jsonWriter.value(geolocationIP.hosting);
			}
			if ((Object) geolocationIP != geolocationIP.isp) {
				nameWriter.writeName(jsonWriter, 65);
				jsonWriter.value(geolocationIP.isp);
			}
			if ((Object) geolocationIP != geolocationIP.lat) {
				nameWriter.writeName(jsonWriter, 21);
				// lat and lon keep the digits they were read with: the number 40.7128 is stored by
				// nextString as "40.7128" and written back quoted, with no parsing to a
				// floating-point value in between.
				jsonWriter.value(geolocationIP.lat);
			}
			if ((Object) geolocationIP != geolocationIP.lon) {
				nameWriter.writeName(jsonWriter, 11);
				jsonWriter.value(geolocationIP.lon);
			}
			if ((Object) geolocationIP != geolocationIP.mobile) {
				nameWriter.writeName(jsonWriter, 70);
				jsonWriter.value(geolocationIP.mobile);
			}
			if ((Object) geolocationIP != geolocationIP.offset) {
				nameWriter.writeName(jsonWriter, 213);
				// offset is text as well; a numeric -18000 read in becomes "-18000" and is written
				// that way.
				jsonWriter.value(geolocationIP.offset);
			}
			if ((Object) geolocationIP != geolocationIP.org) {
				nameWriter.writeName(jsonWriter, 177);
				jsonWriter.value(geolocationIP.org);
			}
			if ((Object) geolocationIP != geolocationIP.proxy) {
				nameWriter.writeName(jsonWriter, 148);
				jsonWriter.value(geolocationIP.proxy);
			}
			if ((Object) geolocationIP != geolocationIP.query) {
				nameWriter.writeName(jsonWriter, 182);
				jsonWriter.value(geolocationIP.query);
			}
			if ((Object) geolocationIP != geolocationIP.region) {
				nameWriter.writeName(jsonWriter, 212);
				jsonWriter.value(geolocationIP.region);
			}
			if ((Object) geolocationIP != geolocationIP.regionName) {
				nameWriter.writeName(jsonWriter, 95);
				jsonWriter.value(geolocationIP.regionName);
			}
			if ((Object) geolocationIP != geolocationIP.reverse) {
				nameWriter.writeName(jsonWriter, 187);
				jsonWriter.value(geolocationIP.reverse);
			}
			if ((Object) geolocationIP != geolocationIP.status) {
				nameWriter.writeName(jsonWriter, 149);
				jsonWriter.value(geolocationIP.status);
			}
			if ((Object) geolocationIP != geolocationIP.timezone) {
				nameWriter.writeName(jsonWriter, 86);
				jsonWriter.value(geolocationIP.timezone);
			}
			if ((Object) geolocationIP != geolocationIP.zip) {
				nameWriter.writeName(jsonWriter, 188);
				jsonWriter.value(geolocationIP.zip);
			}
			jsonWriter.endObject();
		}
	}

	@Override
	public final Object read(JsonReader jsonReader) throws IOException {
		// A JSON null in place of the object is consumed and returns null, mirroring write.
		if (jsonReader.peek() == JsonToken.NULL) {
			jsonReader.skipValue();
			return null;
		}
		// A new instance is built on each call; members absent from the input keep the no-argument
		// constructor's values, so {} returns that instance unchanged.
		GeolocationIP geolocationIP = new GeolocationIP();
		Gson gson = this.gson;
		FieldIdReader fieldIdReader = this.fieldIdReader;
		jsonReader.beginObject();
		while (jsonReader.hasNext()) {
			// Consumes the member name and returns its integer; the value has not been read yet.
			int readFieldId = fieldIdReader.readFieldId(jsonReader);
			// Decides per member whether a branch reads a value or clears its field and leaves the
			// null token for nextNull after the switch.
			boolean hasValue = jsonReader.peek() != JsonToken.NULL;
			switch (readFieldId) {
				case 0:
					if (hasValue) {
						// A boolean token is converted to its text; any other token goes through
						// nextString, which returns numbers as their literal text but throws on an
						// object or array. continue bypasses nextNull because the value is already
						// consumed.
						geolocationIP.region = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						geolocationIP.region = null;
						// break leads to nextNull below, which consumes the JSON null; skipping it
						// would leave the reader on a value where the next readFieldId expects a
						// name.
						break;
					}
				case 1:
					if (hasValue) {
						geolocationIP.query = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						geolocationIP.query = null;
						break;
					}
				case 13:
					if (hasValue) {
						geolocationIP.timezone = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						geolocationIP.timezone = null;
						break;
					}
				case 26:
					if (hasValue) {
						// A numeric offset such as -18000 takes the nextString path and is stored
						// as "-18000".
						geolocationIP.offset = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						geolocationIP.offset = null;
						break;
					}
				case 37:
					if (hasValue) {
						geolocationIP.callingCode = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						geolocationIP.callingCode = null;
						break;
					}
				case 66:
					if (hasValue) {
						geolocationIP.currency = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						geolocationIP.currency = null;
						break;
					}
				case 88:
					if (hasValue) {
						geolocationIP.asname = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						geolocationIP.asname = null;
						break;
					}
				case 93:
					if (hasValue) {
						geolocationIP.country = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						geolocationIP.country = null;
						break;
					}
				case 103:
					if (hasValue) {
						geolocationIP.as = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						geolocationIP.as = null;
						break;
					}
				case 118:
					if (hasValue) {
						// A numeric lon such as -74.006 is kept as the text "-74.006".
						geolocationIP.lon = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						geolocationIP.lon = null;
						break;
					}
				case 146:
					if (hasValue) {
						geolocationIP.district = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						geolocationIP.district = null;
						break;
					}
				case 148:
					if (hasValue) {
						geolocationIP.zip = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						geolocationIP.zip = null;
						break;
					}
				case 153:
					if (hasValue) {
						geolocationIP.status = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						geolocationIP.status = null;
						break;
					}
				case 173:
					if (hasValue) {
						// A bare true or false arrives as a BOOLEAN token, which is why each
						// branch checks for it before calling nextString.
						geolocationIP.hosting = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						geolocationIP.hosting = null;
						break;
					}
				case 177:
					if (hasValue) {
						geolocationIP.currentTime = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						geolocationIP.currentTime = null;
						break;
					}
				case 185:
					if (hasValue) {
						geolocationIP.countryCode3 = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						geolocationIP.countryCode3 = null;
						break;
					}
				case 191:
					if (hasValue) {
						geolocationIP.regionName = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						geolocationIP.regionName = null;
						break;
					}
				case 196:
					if (hasValue) {
						geolocationIP.continent = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						geolocationIP.continent = null;
						break;
					}
				case 205:
					if (hasValue) {
						geolocationIP.mobile = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						geolocationIP.mobile = null;
						break;
					}
				case 210:
					if (hasValue) {
						geolocationIP.isp = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						geolocationIP.isp = null;
						break;
					}
				case 212:
					if (hasValue) {
						// A lat given as a quoted string and one given as a number both end up as
						// the same text.
						geolocationIP.lat = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						geolocationIP.lat = null;
						break;
					}
				case 216:
					if (hasValue) {
						geolocationIP.city = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						geolocationIP.city = null;
						break;
					}
				case 220:
					if (hasValue) {
						geolocationIP.countryCode = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						geolocationIP.countryCode = null;
						break;
					}
				case 224:
					if (hasValue) {
						geolocationIP.reverse = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						geolocationIP.reverse = null;
						break;
					}
				case 228:
					if (hasValue) {
						geolocationIP.continentCode = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						geolocationIP.continentCode = null;
						break;
					}
				case 254:
					if (hasValue) {
						geolocationIP.proxy = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						geolocationIP.proxy = null;
						break;
					}
				case 263:
					if (hasValue) {
						// A repeated member overwrites the earlier value; the last occurrence wins
						// for every field.
						geolocationIP.org = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						geolocationIP.org = null;
						break;
					}
				default:
					boolean requireExpose = ExcluderAccess.requireExpose(gson);
					// Unrecognised members are skipped whole, including nested structures, so
					// extra input is ignored. continue is required because skipValue has already
					// consumed a null value too.
					jsonReader.skipValue();
					continue;
			}
			// Reached only from a branch that met JSON null; it consumes that null so the loop can
			// read the next name.
			jsonReader.nextNull();
		}
		// Consumes the closing brace, leaving the caller's reader just past this object.
		jsonReader.endObject();
		return geolocationIP;
	}
}
