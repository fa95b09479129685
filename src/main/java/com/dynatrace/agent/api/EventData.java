package com.dynatrace.agent.api;

import com.dynatrace.agent.events.EventBuildingContext;
import com.dynatrace.agent.events.EventContent;
import com.dynatrace.android.agent.util.Utility;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Use this factory class for creating a single atomic event.
 */
public final class EventData {

    /**
     * Event-specific properties
     */
    private final Map<String, Object> eventProperties;

    /**
     * If set by the user, it contains a custom event duration.
     */
    private long customEventDuration;

    /**
     * Indicates whether the user has set a custom event duration
     */
    private boolean hasCustomEventDuration;

    /**
     * Lightweight constructor of a new event.
     */
    public EventData() {
        customEventDuration = 0L;
        hasCustomEventDuration = false;
        // Properties are keyed by name. Adding the same key again, even with another value type,
        // replaces the earlier value, so the last call wins.
        eventProperties = new HashMap<>();
    }

    /**
     * Set a custom duration of the represented event.
     * @param durationInMilliseconds the event duration in milliseconds
     * @return the current event object
     */
    public EventData withDuration(long durationInMilliseconds) {
        // Any long is kept as given, including 0 or a negative value. No range check happens here
        // or in build.
        customEventDuration = durationInMilliseconds;
        // The flag, not the value, decides whether a duration is sent. This lets a deliberate 0 be
        // reported, while an untouched event sends none.
        hasCustomEventDuration = true;
        return this;
    }

    /**
     * Adds an event property to the event.
     *
     * @param key event property key
     * @param value event property value
     * @return the current event object
     */
    public EventData addEventProperty(String key, String value) {
        if (key != null) {
            // Only the key is checked. A null String value is stored and passed on to the building
            // context like any other value.
            eventProperties.put(key, value);
        } else {
            Utility.devLog(LOG_TAG, "Event property with key 'null' is not allowed and thus ignored");
        }
        return this;
    }

    /**
     * Adds an event property to the event
     *
     * @param key event property key
     * @param value event property value
     * @return the current event object
     */
    public EventData addEventProperty(String key, int value) {
        if (key != null) {
            eventProperties.put(key, value);
        } else {
            Utility.devLog(LOG_TAG, "Event property with key 'null' is not allowed and thus ignored");
        }
        return this;
    }

    /**
     * Adds an event property to the event.
     *
     * @param key event property key
     * @param value event property value
     * @return the current event object
     */
    public EventData addEventProperty(String key, long value) {
        if (key != null) {
            eventProperties.put(key, value);
        } else {
            Utility.devLog(LOG_TAG, "Event property with key 'null' is not allowed and thus ignored");
        }
        return this;
    }

    /**
     * Adds an event property to the event.
     *
     * @param key event property key
     * @param value event property value
     * @return the current event object
     */
    public EventData addEventProperty(String key, double value) {
        if (key != null) {
            eventProperties.put(key, value);
        } else {
            Utility.devLog(LOG_TAG, "Event property with key 'null' is not allowed and thus ignored");
        }
        return this;
    }

    /**
     * Adds an event property to the event.
     *
     * @param key event property key
     * @param value event property value
     * @return the current event object
     */
    public EventData addEventProperty(String key, boolean value) {
        if (key != null) {
            eventProperties.put(key, value);
        } else {
            Utility.devLog(LOG_TAG, "Event property with key 'null' is not allowed and thus ignored");
        }
        return this;
    }


    /**
     * Returns a fully configured event representation, or null if it cannot be generated.
     */
    EventContent build() {

        var context = new EventBuildingContext("EventData");

        // add all event specific, custom properties
        for (Map.Entry<String, Object> property : eventProperties.entrySet()) {
            // HashMap iteration order is unspecified, so properties reach the context in no fixed
            // order.
            context.putSafeProperty(property.getKey(), property.getValue());
        }

        try {
            // set custom event duration
            if (hasCustomEventDuration) {
                // The duration is only put when withDuration was called, even if its value was 0.
                context.putDuration(customEventDuration);
            }

            // The agent properties are built only after all custom properties and the duration
            // have been handed to the context.
            JSONObject eventData = context.buildAgentProperties();
            return new EventContent(context.getCustomProperties(), eventData);
        } catch (JSONException e) {
            Utility.devLog(LOG_TAG, "Event cannot be generated.");
            // A JSONException yields null instead of a partial event, and the custom properties
            // are discarded with it. Callers of build must handle null.
            return null;
        }

    }

    private static final String LOG_TAG = "dtxEventGeneration";

}
