package serialization;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import io.sro.collector.data.events_data.data.ContextData;
import io.sro.collector.data.events_data.data.EventsData;
import io.sro.collector.data.events_data.data.FailedLoginAttemptData;
import io.sro.collector.data.events_data.data.GestureData;
import io.sro.collector.data.events_data.data.LogData;
import io.sro.collector.data.events_data.data.OrientationData;
import io.sro.collector.data.events_data.data.OrientationStatsData;
import io.sro.collector.data.events_data.data.OverlayData;
import io.sro.collector.data.events_data.data.PlayIntegrityData;
import io.sro.collector.data.events_data.data.SensorData;
import io.sro.collector.data.events_data.data.TelephonyData;
import io.sro.collector.data.events_data.data.TouchData;
import io.sro.collector.data.events_data.data.TouchVibrationData;
import io.sro.collector.data.events_data.data.input.InputData;

import java.io.IOException;
import internal.FieldIdReader;
import json.JsonFieldWriter;
import o.GeneratedTypeAdapter;
import o.RuntimeTypeAdapters;
import o.ExcluderAccess;

// Gson adapter that writes and matches field names by their index in a shared name table.
public final class EventsDataTypeAdapter extends TypeAdapter implements GeneratedTypeAdapter {
    private Gson gson;
    private FieldIdReader fieldReader;
    private JsonFieldWriter fieldWriter;

    @Override
    public final void write(JsonWriter jsonWriter, Object value) throws IOException {
        // A null EventsData is written as JSON null, which read turns back into null.
        if (value == null) {
            jsonWriter.nullValue();
            return;
        }
        EventsData eventsData = (EventsData) value;
        Gson gson = this.gson;
        JsonFieldWriter fieldWriter = this.fieldWriter;
        // Fields go out in a fixed order. The reader matches by index, so input order does not
        // matter.
        jsonWriter.beginObject();
        ContextData contextData = eventsData.context;
        // Every field is gated on this Gson instance's requireExpose setting. When it is set,
        // nothing is written and the output is an empty object. No null check is made, so null
        // fields are written through their adapters.
        if (!ExcluderAccess.requireExpose(gson)) {
            fieldWriter.writeName(jsonWriter, 74);
            RuntimeTypeAdapters.adapterFor(gson, ContextData.class, eventsData.context).write(jsonWriter, eventsData.context);
        }
        FailedLoginAttemptData failedLoginAttemptData = eventsData.failedLoginAttemptData;
        if (!ExcluderAccess.requireExpose(gson)) {
            fieldWriter.writeName(jsonWriter, 186);
            RuntimeTypeAdapters.adapterFor(gson, FailedLoginAttemptData.class, eventsData.failedLoginAttemptData).write(jsonWriter, eventsData.failedLoginAttemptData);
        }
        GestureData gestureData = eventsData.gesture;
        if (!ExcluderAccess.requireExpose(gson)) {
            fieldWriter.writeName(jsonWriter, 126);
            RuntimeTypeAdapters.adapterFor(gson, GestureData.class, eventsData.gesture).write(jsonWriter, eventsData.gesture);
        }
        InputData inputData = eventsData.input;
        if (!ExcluderAccess.requireExpose(gson)) {
            fieldWriter.writeName(jsonWriter, 132);
            RuntimeTypeAdapters.adapterFor(gson, InputData.class, eventsData.input).write(jsonWriter, eventsData.input);
        }
        LogData logData = eventsData.logs;
        if (!ExcluderAccess.requireExpose(gson)) {
            fieldWriter.writeName(jsonWriter, 271);
            RuntimeTypeAdapters.adapterFor(gson, LogData.class, eventsData.logs).write(jsonWriter, eventsData.logs);
        }
        OrientationData orientationData = eventsData.orientation;
        if (!ExcluderAccess.requireExpose(gson)) {
            fieldWriter.writeName(jsonWriter, 248);
            RuntimeTypeAdapters.adapterFor(gson, OrientationData.class, eventsData.orientation).write(jsonWriter, eventsData.orientation);
        }
        OrientationStatsData orientationStatsData = eventsData.orientationStats;
        if (!ExcluderAccess.requireExpose(gson)) {
            fieldWriter.writeName(jsonWriter, 215);
            RuntimeTypeAdapters.adapterFor(gson, OrientationStatsData.class, eventsData.orientationStats).write(jsonWriter, eventsData.orientationStats);
        }
        OverlayData overlayData = eventsData.overlay;
        if (!ExcluderAccess.requireExpose(gson)) {
            fieldWriter.writeName(jsonWriter, 71);
            RuntimeTypeAdapters.adapterFor(gson, OverlayData.class, eventsData.overlay).write(jsonWriter, eventsData.overlay);
        }
        PlayIntegrityData playIntegrityData = eventsData.playIntegrity;
        if (!ExcluderAccess.requireExpose(gson)) {
            fieldWriter.writeName(jsonWriter, 69);
            RuntimeTypeAdapters.adapterFor(gson, PlayIntegrityData.class, eventsData.playIntegrity).write(jsonWriter, eventsData.playIntegrity);
        }
        SensorData sensorData = eventsData.sensors;
        if (!ExcluderAccess.requireExpose(gson)) {
            fieldWriter.writeName(jsonWriter, 50);
            RuntimeTypeAdapters.adapterFor(gson, SensorData.class, eventsData.sensors).write(jsonWriter, eventsData.sensors);
        }
        TelephonyData telephonyData = eventsData.telephony;
        if (!ExcluderAccess.requireExpose(gson)) {
            fieldWriter.writeName(jsonWriter, 59);
            RuntimeTypeAdapters.adapterFor(gson, TelephonyData.class, eventsData.telephony).write(jsonWriter, eventsData.telephony);
        }
        TouchData touchData = eventsData.touch;
        if (!ExcluderAccess.requireExpose(gson)) {
            fieldWriter.writeName(jsonWriter, 51);
            RuntimeTypeAdapters.adapterFor(gson, TouchData.class, eventsData.touch).write(jsonWriter, eventsData.touch);
        }
        TouchVibrationData touchVibrationData = eventsData.touchVibrationEvent;
        if (!ExcluderAccess.requireExpose(gson)) {
            fieldWriter.writeName(jsonWriter, 275);
            RuntimeTypeAdapters.adapterFor(gson, TouchVibrationData.class, eventsData.touchVibrationEvent).write(jsonWriter, eventsData.touchVibrationEvent);
        }
        jsonWriter.endObject();
    }

    /**
     * The field indices below are fixed constants, so the reader and writer passed in must map
     * names to exactly these numbers.
     */
    public EventsDataTypeAdapter(Gson gson, FieldIdReader fieldReader, JsonFieldWriter fieldWriter) {
        this.gson = gson;
        this.fieldReader = fieldReader;
        this.fieldWriter = fieldWriter;
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        boolean hasValue;
        // A top-level JSON null yields null rather than an empty EventsData.
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.skipValue();
            return null;
        }
        // Fields missing from the input keep the defaults of a new EventsData.
        EventsData eventsData = new EventsData();
        Gson gson = this.gson;
        FieldIdReader fieldReader = this.fieldReader;
        jsonReader.beginObject();
        // A repeated key is assigned again, so the last one wins.
        while (jsonReader.hasNext()) {
            // These indices differ from the writer's. For example, context is written as 74 but
            // matched as 120, and playIntegrity is written as 69 but matched as 274. Keep the two
            // tables in step when a field is added or renamed.
            int fieldIndex = fieldReader.readFieldId(jsonReader);
            if (jsonReader.peek() != JsonToken.NULL) {
                hasValue = true;
            } else {
                hasValue = false;
            }
            // When requireExpose is set, every value is skipped. The result then keeps only what a
            // new EventsData starts with, mirroring write, which emits no fields in that case.
            if (!ExcluderAccess.requireExpose(gson)) {
                switch (fieldIndex) {
                    case 20:
                        // A JSON null clears the field and must be consumed with nextNull before
                        // the loop moves on. Otherwise the next name read would meet the
                        // unconsumed null.
                        if (!hasValue) {
                            eventsData.touchVibrationEvent = null;
                            jsonReader.nextNull();
                            continue;
                        } else {
                            // The nested adapter reads the whole value, including any nested
                            // objects or arrays.
                            eventsData.touchVibrationEvent = gson.getAdapter(TouchVibrationData.class).read(jsonReader);
                            continue;
                        }
                    case 42:
                        if (!hasValue) {
                            eventsData.gesture = null;
                            jsonReader.nextNull();
                            continue;
                        } else {
                            eventsData.gesture = gson.getAdapter(GestureData.class).read(jsonReader);
                            continue;
                        }
                    case 91:
                        if (!hasValue) {
                            eventsData.logs = null;
                            jsonReader.nextNull();
                            continue;
                        } else {
                            eventsData.logs = gson.getAdapter(LogData.class).read(jsonReader);
                            continue;
                        }
                    case 111:
                        if (!hasValue) {
                            eventsData.orientationStats = null;
                            jsonReader.nextNull();
                            continue;
                        } else {
                            eventsData.orientationStats = gson.getAdapter(OrientationStatsData.class).read(jsonReader);
                            continue;
                        }
                    case 120:
                        if (!hasValue) {
                            eventsData.context = null;
                            jsonReader.nextNull();
                            continue;
                        } else {
                            eventsData.context = gson.getAdapter(ContextData.class).read(jsonReader);
                            continue;
                        }
                    case 168:
                        if (!hasValue) {
                            eventsData.sensors = null;
                            jsonReader.nextNull();
                            continue;
                        } else {
                            eventsData.sensors = gson.getAdapter(SensorData.class).read(jsonReader);
                            continue;
                        }
                    case 175:
                        if (!hasValue) {
                            eventsData.touch = null;
                            jsonReader.nextNull();
                            continue;
                        } else {
                            eventsData.touch = gson.getAdapter(TouchData.class).read(jsonReader);
                            continue;
                        }
                    case 189:
                        if (!hasValue) {
                            eventsData.overlay = null;
                            jsonReader.nextNull();
                            continue;
                        } else {
                            eventsData.overlay = gson.getAdapter(OverlayData.class).read(jsonReader);
                            continue;
                        }
                    case 194:
                        if (!hasValue) {
                            eventsData.orientation = null;
                            jsonReader.nextNull();
                            continue;
                        } else {
                            eventsData.orientation = gson.getAdapter(OrientationData.class).read(jsonReader);
                            continue;
                        }
                    case 197:
                        if (!hasValue) {
                            eventsData.failedLoginAttemptData = null;
                            jsonReader.nextNull();
                            continue;
                        } else {
                            eventsData.failedLoginAttemptData = gson.getAdapter(FailedLoginAttemptData.class).read(jsonReader);
                            continue;
                        }
                    case 231:
                        if (!hasValue) {
                            eventsData.input = null;
                            jsonReader.nextNull();
                            continue;
                        } else {
                            eventsData.input = gson.getAdapter(InputData.class).read(jsonReader);
                            continue;
                        }
                    case 242:
                        if (!hasValue) {
                            eventsData.telephony = null;
                            jsonReader.nextNull();
                            continue;
                        } else {
                            eventsData.telephony = gson.getAdapter(TelephonyData.class).read(jsonReader);
                            continue;
                        }
                    case 274:
                        if (!hasValue) {
                            eventsData.playIntegrity = null;
                            jsonReader.nextNull();
                            continue;
                        } else {
                            eventsData.playIntegrity = gson.getAdapter(PlayIntegrityData.class).read(jsonReader);
                            continue;
                        }
                }
                // An index with no case ends up here. Its value, of any type, is skipped, so
                // unknown keys do not stop parsing.
                jsonReader.skipValue();
            } else {
                // The name was already consumed by readFieldId above, so only the value is left
                // to skip. This keeps the reader aligned on the next name.
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        return eventsData;
    }
}
