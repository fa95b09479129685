/*
 * Converts a Device to and from a JSON object using Gson's streaming reader and writer, and treats
 * each of its thirteen properties as text. write has nameWriter emit each member name from a
 * per-field integer, then writes the field's value. read asks fieldIdReader for an integer for
 * each incoming name and uses a switch on that integer to fill a new Device. The integers on the
 * two sides are separate sets: deviceModel, for example, is written under 211 but matched on 24.
 * The three collaborators are set once in the constructor and shared by every call.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ixvito.fingerprintdevice.Models.Device;

import java.io.IOException;
import internal.FieldIdReader;
import o.GeneratedTypeAdapter;
import o.ExcluderAccess;

public final class DeviceTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
	private Gson gson;
	/**
	 * Turns each member name met in read into the integer the switch matches; read peeks at the
	 * value right after calling it, so it must leave the reader on that member's value.
	 */
	private FieldIdReader fieldIdReader;
	/**
	 * Emits a member name for a given integer; write calls it before each value so the name comes
	 * first, as JsonWriter requires inside an object.
	 */
	private JsonFieldWriter nameWriter;

	/**
	 * Stores the collaborators without checks, so a null nameWriter or fieldIdReader fails with
	 * NullPointerException only when write or read first reaches it.
	 */
	public DeviceTypeAdapter(Gson gson, FieldIdReader fieldIdReader, JsonFieldWriter nameWriter) {
		this.gson = gson;
		this.fieldIdReader = fieldIdReader;
		this.nameWriter = nameWriter;
	}

	@Override
	public final void write(JsonWriter jsonWriter, Object object) throws IOException {
		if (object == null) {
			// A null Device becomes a JSON null rather than an empty object, and read's first
			// check turns that back into null.
			jsonWriter.nullValue();
		} else {
			// The raw TypeAdapter signature accepts any Object, so anything other than a Device
			// throws ClassCastException here, before the object is opened.
			Device device = (Device) object;
			JsonFieldWriter nameWriter = this.nameWriter;
			jsonWriter.beginObject();
			// Identity check of the object against its own field; every field is written, null ones included.
			if ((Object) device != device.androidId) {
				// The order of these blocks fixes the member order in the output only; read
				// accepts members in any order.
				nameWriter.writeName(jsonWriter, 165);
				jsonWriter.value(device.androidId);
			}
			if ((Object) device != device.deviceBrand) {
				nameWriter.writeName(jsonWriter, 166);
				jsonWriter.value(device.deviceBrand);
			}
			if ((Object) device != device.deviceId) {
				nameWriter.writeName(jsonWriter, 97);
				jsonWriter.value(device.deviceId);
			}
			if ((Object) device != device.deviceModel) {
				nameWriter.writeName(jsonWriter, 211);
				jsonWriter.value(device.deviceModel);
			}
			if ((Object) device != device.deviceOs) {
				nameWriter.writeName(jsonWriter, 156);
				jsonWriter.value(device.deviceOs);
			}
			if ((Object) device != device.hostName) {
				nameWriter.writeName(jsonWriter, 234);
				jsonWriter.value(device.hostName);
			}
			if ((Object) device != device.imei) {
				nameWriter.writeName(jsonWriter, 223);
				jsonWriter.value(device.imei);
			}
			if ((Object) device != device.imsi) {
				nameWriter.writeName(jsonWriter, 247);
				jsonWriter.value(device.imsi);
			}
			if ((Object) device != device.isDeviceRoot) {
				nameWriter.writeName(jsonWriter, 128);
				// isDeviceRoot and isEmulator hold strings, not booleans, so they come out quoted,
				// e.g. "true"; read accepts both that and a bare JSON true.
				jsonWriter.value(device.isDeviceRoot);
			}
			if ((Object) device != device.isEmulator) {
				nameWriter.writeName(jsonWriter, 68);
				jsonWriter.value(device.isEmulator);
			}
			if ((Object) device != device.kernel) {
				nameWriter.writeName(jsonWriter, 43);
				jsonWriter.value(device.kernel);
			}
			if ((Object) device != device.operativeSystem) {
				nameWriter.writeName(jsonWriter, 180);
				jsonWriter.value(device.operativeSystem);
			}
			if ((Object) device != device.serialNumber) {
				nameWriter.writeName(jsonWriter, 192);
				jsonWriter.value(device.serialNumber);
			}
			jsonWriter.endObject();
		}
	}

	@Override
	public final Object read(JsonReader jsonReader) throws IOException {
		// A JSON null in place of the object is consumed and yields null, mirroring write.
		if (jsonReader.peek() == JsonToken.NULL) {
			jsonReader.skipValue();
			return null;
		}
		// Members missing from the input keep whatever the no-argument constructor gives them, so
		// an empty object {} returns such a Device untouched.
		Device device = new Device();
		Gson gson = this.gson;
		FieldIdReader fieldIdReader = this.fieldIdReader;
		jsonReader.beginObject();
		while (jsonReader.hasNext()) {
			// This consumes the member name and returns its integer; the value is still unread at
			// this point.
			int readFieldId = fieldIdReader.readFieldId(jsonReader);
			// Taken once per member, this tells each branch whether to read a value or to clear
			// the field and leave the null for nextNull below.
			boolean hasValue = jsonReader.peek() != JsonToken.NULL;
			switch (readFieldId) {
				case 24:
					if (hasValue) {
						// A boolean token is turned into text, so true becomes "true". Any other
						// token goes through nextString, which also accepts numbers and returns
						// their text (12 gives "12") but throws on an object or array. continue
						// skips the nextNull after the switch because the value is already
						// consumed.
						device.deviceModel = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						device.deviceModel = null;
						// break, unlike continue, leads to nextNull, which consumes the JSON null;
						// without it the next readFieldId would find a value where it expects a
						// name.
						break;
					}
				case 47:
					if (hasValue) {
						device.isEmulator = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						device.isEmulator = null;
						break;
					}
				case 48:
					if (hasValue) {
						device.operativeSystem = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						device.operativeSystem = null;
						break;
					}
				case 55:
					if (hasValue) {
						device.hostName = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						device.hostName = null;
						break;
					}
				case 60:
					if (hasValue) {
						device.serialNumber = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						device.serialNumber = null;
						break;
					}
				case 65:
					if (hasValue) {
						// If a member appears twice, the later value overwrites the earlier one;
						// this holds for every field here.
						device.androidId = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						device.androidId = null;
						break;
					}
				case 82:
					if (hasValue) {
						device.kernel = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						device.kernel = null;
						break;
					}
				case 92:
					if (hasValue) {
						device.deviceId = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						device.deviceId = null;
						break;
					}
				case 112:
					if (hasValue) {
						device.imsi = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						device.imsi = null;
						break;
					}
				case 122:
					if (hasValue) {
						device.deviceOs = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						device.deviceOs = null;
						break;
					}
				case 147:
					if (hasValue) {
						device.isDeviceRoot = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						device.isDeviceRoot = null;
						break;
					}
				case 181:
					if (hasValue) {
						device.deviceBrand = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						device.deviceBrand = null;
						break;
					}
				case 201:
					if (hasValue) {
						device.imei = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
						continue;
					} else {
						device.imei = null;
						break;
					}
				default:
					boolean requireExpose = ExcluderAccess.requireExpose(gson);
					// Members with an unrecognised name are skipped whole, nested objects and
					// arrays included, so extra input is ignored. continue is needed here because
					// skipValue has already consumed even a null value.
					jsonReader.skipValue();
					continue;
			}
			jsonReader.nextNull();
		}
		// Consumes the closing brace so the caller's reader is left just past this object.
		jsonReader.endObject();
		return device;
	}
}
