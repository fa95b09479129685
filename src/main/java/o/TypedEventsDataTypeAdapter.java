/*
 * Converts a TypedEventsData to and from a JSON object holding twelve event lists. NAMES and TYPES
 * are parallel arrays, indexed the same way as the getters in writeFields and the constructor
 * arguments in finish, so each list travels under one name with one element type. Reading collects
 * the lists into an Object array that serves as the model until finish passes them to the
 * constructor.
 */
package o;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import internal.FieldIdReader;
import io.sro.collector.data.events_data.data.TypedEventsData;
import io.sro.collector.data.events_data.event.ContextEvent;
import io.sro.collector.data.events_data.event.FailedLoginAttemptEvent;
import io.sro.collector.data.events_data.event.GestureEvent;
import io.sro.collector.data.events_data.event.InputEvent;
import io.sro.collector.data.events_data.event.LogEvent;
import io.sro.collector.data.events_data.event.OrientationEvent;
import io.sro.collector.data.events_data.event.OverlayEvent;
import io.sro.collector.data.events_data.event.PlayIntegrityEvent;
import io.sro.collector.data.events_data.event.SensorsEvent;
import io.sro.collector.data.events_data.event.TelephonyEvent;
import io.sro.collector.data.events_data.event.TouchEvent;
import io.sro.collector.data.events_data.event.TouchVibrationEvent;
import json.JsonFieldWriter;
import json.SensorsEventListToken;
import serialization.TouchEventListToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * TypedEventsData is built through its constructor, so the lists are read into an array first;
 * a list left out of the JSON stays empty.
 */
public final class TypedEventsDataTypeAdapter extends NamedFieldsTypeAdapter {
    /**
     * Keys in order; position i pairs with TYPES[i], lists[i] in writeFields and constructor
     * argument i, so adding or reordering a name means changing all four together.
     */
    private static final String[] NAMES = {"touch", "input", "gesture", "orientation", "sensors", "context", "telephony", "logs", "integrity", "overlay", "touchVibrationEvents", "failedLoginAttemptEvents"};
    /**
     * Full generic list types let Gson's collection adapter read each element with the adapter for
     * its event class rather than as a plain map.
     */
    private static final Type[] TYPES = {
            new TouchEventListToken().getType(),
            TypeToken.getParameterized(List.class, InputEvent.class).getType(),
            TypeToken.getParameterized(List.class, GestureEvent.class).getType(),
            TypeToken.getParameterized(List.class, OrientationEvent.class).getType(),
            new SensorsEventListToken().getType(),
            TypeToken.getParameterized(List.class, ContextEvent.class).getType(),
            new TelephonyEventListToken().getType(),
            TypeToken.getParameterized(List.class, LogEvent.class).getType(),
            TypeToken.getParameterized(List.class, PlayIntegrityEvent.class).getType(),
            TypeToken.getParameterized(List.class, OverlayEvent.class).getType(),
            TypeToken.getParameterized(List.class, TouchVibrationEvent.class).getType(),
            TypeToken.getParameterized(List.class, FailedLoginAttemptEvent.class).getType()
    };

    public TypedEventsDataTypeAdapter(Gson gson, FieldIdReader fieldIdReader, JsonFieldWriter fieldNameWriter) {
        super(gson);
    }

    @Override
    Object create() {
        // While reading, the model is this array of twelve slots, each starting as an empty list,
        // so a list missing from the JSON or given as null reaches the constructor empty rather
        // than null.
        Object[] lists = new Object[NAMES.length];
        Arrays.fill(lists, Collections.emptyList());
        return lists;
    }

    @Override
    void writeFields(JsonWriter out, Object value) throws IOException {
        TypedEventsData events = (TypedEventsData) value;
        Object[] lists = {events.getTouch(), events.getInput(), events.getGesture(), events.getOrientation(), events.getSensors(), events.getContext(), events.getTelephony(), events.getLogs(), events.getIntegrity(), events.getOverlay(), events.getTouchVibrationEvents(), events.getFailedLoginAttemptEvents()};
        for (int i = 0; i < NAMES.length; i++) {
            field(out, NAMES[i], TYPES[i], lists[i]);
        }
    }

    @Override
    boolean readField(JsonReader in, String name, Object model) throws IOException {
        // A linear lookup of the name; for example "gesture" gives index 2, so its value is read
        // as a list of GestureEvent into slot 2, and a repeated name overwrites the earlier list.
        int i = Arrays.asList(NAMES).indexOf(name);
        if (i < 0) {
            return false;
        }
        ((Object[]) model)[i] = value(in, TYPES[i]);
        return true;
    }

    @Override
    Object finish(Object model) {
        // Each slot holds either the initial empty list or a value read with a List type, which is
        // what these casts rely on.
        Object[] l = (Object[]) model;
        return new TypedEventsData((List) l[0], (List) l[1], (List) l[2], (List) l[3], (List) l[4], (List) l[5], (List) l[6], (List) l[7], (List) l[8], (List) l[9], (List) l[10], (List) l[11]);
    }
}
