package com.dynatrace.agent.api;

import com.dynatrace.agent.events.EventBuildingContext;
import com.dynatrace.agent.events.EventContent;
import com.dynatrace.agent.events.error.ErrorEvent;
import com.dynatrace.android.agent.util.Utility;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is responsible for allowing the user to report an exception, such as a caught throwable.
 *
 * This event supports three different sets of information such as:
 * - custom properties, defined by user
 * - OneAgent specific
 * - Exception specific, which are filled out from the given throwable
 */
public final class ExceptionEventData {

    /**
     * Mandatory property describing a Throwable
     */
    private final Throwable throwable;

    /**
     * Event-specific properties
     */
    private final Map<String, Object> eventProperties;

    /**
     * Lightweight constructor of a new Exception event instance
     * @param throwable {@link Throwable} being represented by this event
     */
    public ExceptionEventData(Throwable throwable) {
        // A null throwable is accepted here so the builder chain never throws. The check is
        // deferred to build.
        this.throwable = throwable;
        eventProperties = new HashMap<>();
    }

    /**
     * Adds an event property to the event.
     *
     * @param key event property key
     * @param value event property value
     * @return the current event object
     */
    public ExceptionEventData addEventProperty(String key, String value) {
        if (key != null) {
            // Same-key calls overwrite each other, whatever the value type. A null String value is
            // stored as is.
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
    public ExceptionEventData addEventProperty(String key, int value) {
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
    public ExceptionEventData addEventProperty(String key, long value) {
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
    public ExceptionEventData addEventProperty(String key, double value) {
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
    public ExceptionEventData addEventProperty(String key, boolean value) {
        if (key != null) {
            eventProperties.put(key, value);
        } else {
            Utility.devLog(LOG_TAG, "Event property with key 'null' is not allowed and thus ignored");
        }
        return this;
    }


    /**
     * Returns a fully configured event representation
     */
    EventContent build() {
        // reject if no Throwable has been given
        if (throwable == null) {
            Utility.devLog(LOG_TAG, "Exception event is rejected, throwable cannot be null.");
            // Without a throwable the whole event is rejected, including any custom properties
            // already added.
            return null;
        }

        var context = new EventBuildingContext("ExceptionEventData");

        // add all event specific, custom properties
        for (Map.Entry<String, Object> property : eventProperties.entrySet()) {
            // HashMap iteration order is unspecified, so properties reach the context in no fixed
            // order.
            context.putSafeProperty(property.getKey(), property.getValue());
        }

        try {
            // The agent properties are built first. The exception fields below are then written
            // into that same object, so a same-named key is replaced by the later put.
            JSONObject eventData = context.buildAgentProperties();

            // set OneAgent specific properties
            eventData.put("characteristics.has_error", true);
            eventData.put("characteristics.has_exception", true);

            // Each part of the parsed info may be null. The checks below leave a missing part out
            // of the event instead of writing it.
            ErrorEvent.ExceptionInfo exceptionInfo = ErrorEvent.parseThrowable(throwable);

            // set exception properties
            if (exceptionInfo.getMessage() != null) {
                eventData.put("exception.message", exceptionInfo.getMessage());
            }
            if (exceptionInfo.getClassName() != null) {
                eventData.put("exception.type", exceptionInfo.getClassName());
            }
            if (exceptionInfo.getStacktrace() != null) {
                eventData.put("exception.stack_trace", exceptionInfo.getStacktrace());
            }

            return new EventContent(context.getCustomProperties(), eventData);
        } catch (JSONException e) {
            Utility.devLog(LOG_TAG, "Exception event cannot be generated.");
            // On a JSON failure the event is dropped entirely and null is returned. No partial
            // exception data is sent.
            return null;
        }
    }
    
    private static final String LOG_TAG = "dtxEventGeneration";

}
