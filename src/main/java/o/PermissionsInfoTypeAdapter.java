/*
 * Converts PermissionsInfo objects to and from JSON objects holding permission flags and one
 * integer member, isPlayProtectActive. Writing emits each member name through the JsonFieldWriter
 * by numeric index and writes the values directly with JsonWriter.value. Reading turns keys into
 * int ids with FieldIdReader and parses the flags with Gson's Boolean adapter. Both directions
 * check ExcluderAccess.requireExpose on the same Gson per member, which can drop every member on
 * output and ignore every value on input.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.sro.collector.data.static_data.PermissionsInfo;

import java.io.IOException;
import internal.FieldIdReader;
import json.JsonFieldWriter;

public final class PermissionsInfoTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
  private Gson gson;
  private FieldIdReader nameReader;
  /**
   * names serves only writePermissionsInfo and nameReader only readPermissionsInfo; the
   * constructor just stores the three collaborators.
   */
  private JsonFieldWriter names;

  public PermissionsInfoTypeAdapter(Gson gson, FieldIdReader reflector, JsonFieldWriter factories) {
    this.gson = gson;
    this.nameReader = reflector;
    this.names = factories;
  }

  @Override
  public final void write(JsonWriter out, Object value) throws IOException {
    // A null PermissionsInfo is written as a JSON null literal, which read maps back to null.
    if (value == null) {
      out.nullValue();
      return;
    }

    writePermissionsInfo(this.gson, out, (PermissionsInfo) value, this.names);
  }

  @Override
  public final Object read(JsonReader in) throws IOException {
    // Consuming the null token keeps the stream in step before returning null without constructing
    // an object.
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    }

    return readPermissionsInfo(this.gson, in, this.nameReader);
  }

  private void writePermissionsInfo(Gson gson, JsonWriter out, PermissionsInfo val, JsonFieldWriter factories) throws IOException {
    // Field names are written by their index in the shared name table
    out.beginObject();
    // If requireExpose returns true, this and every later guard skip their member, so the object
    // is written as {}.
    if (!ExcluderAccess.requireExpose(gson)) {
      factories.writeName(out, 112);
      out.value(val.alertEnabled);
    }
    if (!ExcluderAccess.requireExpose(gson)) {
      factories.writeName(out, 62);
      out.value(val.badgeEnabled);
    }
    if (!ExcluderAccess.requireExpose(gson)) {
      factories.writeName(out, 107);
      out.value(val.cameraAuthorization);
    }
    if (!ExcluderAccess.requireExpose(gson)) {
      factories.writeName(out, 105);
      // Boxing to Integer selects the JsonWriter.value(Number) overload, so the member is written
      // as a JSON number such as 1, matching the nextInt parse on the read side.
      out.value(Integer.valueOf(val.isPlayProtectActive));
    }
    if (!ExcluderAccess.requireExpose(gson)) {
      factories.writeName(out, 63);
      out.value(val.locationEnabled);
    }
    if (!ExcluderAccess.requireExpose(gson)) {
      factories.writeName(out, 90);
      out.value(val.notificationAuthorization);
    }
    if (!ExcluderAccess.requireExpose(gson)) {
      factories.writeName(out, 222);
      out.value(val.photoAuthorization);
    }
    if (!ExcluderAccess.requireExpose(gson)) {
      factories.writeName(out, 8);
      out.value(val.soundEnabled);
    }
    out.endObject();
  }

  private PermissionsInfo readPermissionsInfo(Gson gson, JsonReader in, FieldIdReader reflector) throws IOException {
    // Created up front, so keys that never appear or carry null leave the constructor's values in
    // place.
    PermissionsInfo o = new PermissionsInfo();
    in.beginObject();
    while (in.hasNext()) {
      int i = reflector.readFieldId(in);
      // hasValue is computed once after the key is consumed, so it describes the member's value,
      // not its name.
      boolean hasValue = in.peek() != JsonToken.NULL;

      // Field names are resolved to their index in the shared name table
      if (!ExcluderAccess.requireExpose(gson)) {
        // Case labels are FieldIdReader indexes and differ from the JsonFieldWriter indexes in
        // writePermissionsInfo. For example, badgeEnabled is read as 8 but written as 62, so
        // changing a field means updating both.
        switch (i) {
          case 8:
            if (hasValue) {
              o.badgeEnabled = gson.getAdapter(Boolean.class).read(in);
            }
            else {
              in.nextNull();
            }
            break;
          case 52:
            if (hasValue) {
              o.notificationAuthorization = gson.getAdapter(Boolean.class).read(in);
            }
            else {
              in.nextNull();
            }
            break;
          case 57:
            if (hasValue) {
              o.soundEnabled = gson.getAdapter(Boolean.class).read(in);
            }
            else {
              in.nextNull();
            }
            break;
          case 106:
            if (hasValue) {
              o.cameraAuthorization = gson.getAdapter(Boolean.class).read(in);
            }
            else {
              in.nextNull();
            }
            break;
          case 130:
            if (hasValue) {
              try {
                // nextInt accepts an integral number or a quoted integer string. A fractional
                // value such as 1.5 or a non-numeric string makes it throw NumberFormatException.
                o.isPlayProtectActive = in.nextInt();
              } catch (NumberFormatException e) {
                // Rewrapping the NumberFormatException lets callers see a Gson
                // JsonSyntaxException, the same exception type Gson uses for other malformed
                // input.
                throw new JsonSyntaxException(e);
              }
            }
            else {
              in.nextNull();
            }
            break;
          case 140:
            if (hasValue) {
              o.alertEnabled = gson.getAdapter(Boolean.class).read(in);
            }
            else {
              in.nextNull();
            }
            break;
          case 145:
            if (hasValue) {
              o.photoAuthorization = gson.getAdapter(Boolean.class).read(in);
            }
            else {
              in.nextNull();
            }
            break;
          case 261:
            if (hasValue) {
              o.locationEnabled = gson.getAdapter(Boolean.class).read(in);
            }
            else {
              in.nextNull();
            }
            break;
          default:
            // Unrecognised ids have their values skipped, so keys outside this set do not stop the
            // parse.
            in.skipValue();
        }
      }
      else {
        // With requireExpose true, all values are discarded and a default PermissionsInfo is
        // returned.
        in.skipValue();
      }
    }
    in.endObject();
    // The returned object is fully populated only after endObject has consumed the closing brace.
    return o;
  }
}
