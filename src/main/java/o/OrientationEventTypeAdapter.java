/*
 * Converts OrientationEvent objects to and from JSON objects with seven numeric members: six
 * floats for acceleration and orientation angles plus a long timestamp. Writing emits each member
 * name through the JsonFieldWriter by numeric index and delegates each value to
 * RuntimeTypeAdapters. Reading turns each key into an int id with FieldIdReader and dispatches on
 * it to fill a fresh object. Both directions consult ExcluderAccess.requireExpose on the same Gson
 * for every member, so that setting decides whether members are emitted or parsed at all.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.sro.collector.data.events_data.event.OrientationEvent;

import java.io.IOException;
import internal.FieldIdReader;
import json.JsonFieldWriter;

public final class OrientationEventTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
  private Gson gson;
  /**
   * nameReader is used only on the read path and names only on the write path, while gson feeds
   * both the per-member exclusion check and the value adapters.
   */
  private FieldIdReader nameReader;
  private JsonFieldWriter names;

  public OrientationEventTypeAdapter(Gson gson, FieldIdReader reflector, JsonFieldWriter factories) {
    this.gson = gson;
    this.nameReader = reflector;
    this.names = factories;
  }

  @Override
  public final void write(JsonWriter out, Object value) throws IOException {
    // A null event becomes a JSON null literal rather than an empty object, so read can return
    // null for it again.
    if (value == null) {
      out.nullValue();
      return;
    }

    writeOrientationEvent(this.gson, out, (OrientationEvent) value, this.names);
  }

  @Override
  public final Object read(JsonReader in) throws IOException {
    // The null token is consumed with skipValue so the reader advances past it, and no
    // OrientationEvent is built.
    if (in.peek() == JsonToken.NULL) {
      in.skipValue();
      return null;
    }

    return readOrientationEvent(this.gson, in, this.nameReader);
  }

  private void writeOrientationEvent(Gson gson, JsonWriter out, OrientationEvent val, JsonFieldWriter factories) throws IOException {
    // Field names are written by their index in the shared name table
    out.beginObject();
    // The guard is evaluated again for each member, and its result depends only on gson. If it
    // returns true, every member is left out and the output is just {}.
    if (!ExcluderAccess.requireExpose(gson)) {
      factories.writeName(out, 158);
      RuntimeTypeAdapters.adapterFor(gson, float.class, val.accelerationX).write(out, val.accelerationX);
    }
    if (!ExcluderAccess.requireExpose(gson)) {
      factories.writeName(out, 29);
      RuntimeTypeAdapters.adapterFor(gson, float.class, val.accelerationY).write(out, val.accelerationY);
    }
    if (!ExcluderAccess.requireExpose(gson)) {
      factories.writeName(out, 195);
      RuntimeTypeAdapters.adapterFor(gson, float.class, val.accelerationZ).write(out, val.accelerationZ);
    }
    if (!ExcluderAccess.requireExpose(gson)) {
      factories.writeName(out, 47);
      RuntimeTypeAdapters.adapterFor(gson, float.class, val.azimuthDegrees).write(out, val.azimuthDegrees);
    }
    if (!ExcluderAccess.requireExpose(gson)) {
      factories.writeName(out, 39);
      RuntimeTypeAdapters.adapterFor(gson, float.class, val.pitchDegrees).write(out, val.pitchDegrees);
    }
    if (!ExcluderAccess.requireExpose(gson)) {
      factories.writeName(out, 20);
      RuntimeTypeAdapters.adapterFor(gson, float.class, val.rollDegrees).write(out, val.rollDegrees);
    }
    if (!ExcluderAccess.requireExpose(gson)) {
      factories.writeName(out, 123);
      // timestamp is the only member routed through the long adapter; the other six use the float
      // adapter.
      RuntimeTypeAdapters.adapterFor(gson, long.class, val.timestamp).write(out, val.timestamp);
    }
    out.endObject();
  }

  private OrientationEvent readOrientationEvent(Gson gson, JsonReader in, FieldIdReader reflector) throws IOException {
    // The object is built before any key is read. Any member missing from the input or given as
    // null keeps whatever value the constructor left.
    OrientationEvent o = new OrientationEvent();
    in.beginObject();
    while (in.hasNext()) {
      // The key is consumed here, so the peek that follows looks at the member's value, not its
      // name.
      int i = reflector.readFieldId(in);
      boolean hasValue = in.peek() != JsonToken.NULL;

      // Field names are resolved to their index in the shared name table
      if (!ExcluderAccess.requireExpose(gson)) {
        // Case labels are FieldIdReader indexes and differ from the ones in
        // writeOrientationEvent. For example, timestamp is read as 54 but written as 123, so
        // changing a field means updating both.
        switch (i) {
          case 33:
            if (hasValue) {
              o.rollDegrees = gson.getAdapter(Float.class).read(in);
            }
            else {
              // nextNull consumes the JSON null without assigning, so the field is not
              // overwritten.
              in.nextNull();
            }
            break;
          case 54:
            if (hasValue) {
              o.timestamp = gson.getAdapter(Long.class).read(in);
            }
            else {
              in.nextNull();
            }
            break;
          case 70:
            if (hasValue) {
              o.pitchDegrees = gson.getAdapter(Float.class).read(in);
            }
            else {
              in.nextNull();
            }
            break;
          case 159:
            if (hasValue) {
              o.accelerationX = gson.getAdapter(Float.class).read(in);
            }
            else {
              in.nextNull();
            }
            break;
          case 187:
            if (hasValue) {
              o.accelerationZ = gson.getAdapter(Float.class).read(in);
            }
            else {
              in.nextNull();
            }
            break;
          case 190:
            if (hasValue) {
              o.azimuthDegrees = gson.getAdapter(Float.class).read(in);
            }
            else {
              in.nextNull();
            }
            break;
          case 253:
            if (hasValue) {
              o.accelerationY = gson.getAdapter(Float.class).read(in);
            }
            else {
              in.nextNull();
            }
            break;
          default:
            // Ids that match no case are skipped, so extra keys in the input are ignored instead
            // of failing the parse.
            in.skipValue();
        }
      }
      else {
        // When requireExpose returns true, every value is skipped and the result is a
        // default-constructed event.
        in.skipValue();
      }
    }
    // Consumes the closing brace after the last member, leaving the reader positioned after this
    // object for the caller.
    in.endObject();
    return o;
  }
}
