package com.dynatrace.agent.api;

import com.dynatrace.agent.events.EventBuildingContext;
import com.dynatrace.agent.events.EventContent;
import com.dynatrace.android.agent.util.Utility;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A {@link SessionPropertyEventData} object represents session properties that are being added to the visit rather than an atomic event.
 */
public final class SessionPropertyEventData {

    /**
     * User added session properties
     */
    private final Map<String, Object> sessionProperties;

    /**
     * Lightweight constructor of a new Session Property object
     */
    public SessionPropertyEventData() {
        // Session properties are keyed by name. Adding the same key again, even with another value
        // type, replaces the earlier value.
        sessionProperties = new HashMap<>();
    }

    /**
     * Adds a session property to the event.
     *
     * @param key event property key
     * @param value event property value
     * @return the current event object
     */
    public SessionPropertyEventData addSessionProperty(String key, String value) {
        if (key != null) {
            // Only the key is checked. A null String value is stored and passed on like any other
            // value.
            sessionProperties.put(key, value);
        } else {
            Utility.devLog(LOG_TAG, "Event property with key 'null' is not allowed and thus ignored");
        }
        return this;
    }

    /**
     * Adds an session property to the event
     *
     * @param key event property key
     * @param value event property value
     * @return the current event object
     */
    public SessionPropertyEventData addSessionProperty(String key, int value) {
        if (key != null) {
            sessionProperties.put(key, value);
        } else {
            Utility.devLog(LOG_TAG, "Event property with key 'null' is not allowed and thus ignored");
        }
        return this;
    }

    /**
     * Adds an session property to the event.
     *
     * @param key event property key
     * @param value event property value
     * @return the current event object
     */
    public SessionPropertyEventData addSessionProperty(String key, long value) {
        if (key != null) {
            sessionProperties.put(key, value);
        } else {
            Utility.devLog(LOG_TAG, "Event property with key 'null' is not allowed and thus ignored");
        }
        return this;
    }

    /**
     * Adds an session property to the event.
     *
     * @param key event property key
     * @param value event property value
     * @return the current event object
     */
    public SessionPropertyEventData addSessionProperty(String key, double value) {
        if (key != null) {
            sessionProperties.put(key, value);
        } else {
            Utility.devLog(LOG_TAG, "Event property with key 'null' is not allowed and thus ignored");
        }
        return this;
    }

    /**
     * Adds an session property to the event.
     *
     * @param key session property key
     * @param value session property value
     * @return the current session property event object
     */
    public SessionPropertyEventData addSessionProperty(String key, boolean value) {
        if (key != null) {
            sessionProperties.put(key, value);
        } else {
            Utility.devLog(LOG_TAG, "Event property with key 'null' is not allowed and thus ignored");
        }
        return this;
    }


    /**
     * Returns a fully configured new session property event object.
     */
    EventContent build() {
        // Unlike the other event types, this context also receives the "session_properties."
        // prefix in addition to its label.
        var context = new EventBuildingContext("session_properties.", "SessionPropertyEventData");

        // add all custom properties which we send on the visit
        for (Map.Entry<String, Object> property : sessionProperties.entrySet()) {
            // HashMap iteration order is unspecified, so properties reach the context in no fixed
            // order.
            context.putSafeProperty(property.getKey(), property.getValue());
        }

        try {
            // No duration or other fields are added here. The result holds only what the context
            // itself builds.
            JSONObject sessionPropertyData = context.buildAgentProperties();
            return new EventContent(context.getCustomProperties(), sessionPropertyData);
        } catch (JSONException e) {
            Utility.devLog(LOG_TAG, "SessionPropertyEvent cannot be generated.");
            // On a JSON failure all session properties of this object are discarded and null is
            // returned.
            return null;
        }

    }

    private static final String LOG_TAG = "dtxEventGeneration";

}
