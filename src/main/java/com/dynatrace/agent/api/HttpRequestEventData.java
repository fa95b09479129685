package com.dynatrace.agent.api;

import com.dynatrace.agent.events.EventBuildingContext;
import com.dynatrace.agent.events.EventContent;
import com.dynatrace.agent.events.TraceparentHeader;
import com.dynatrace.agent.events.UrlValidator;
import com.dynatrace.agent.events.error.ErrorEvent;
import com.dynatrace.android.agent.util.Utility;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Use this factory class for creating an event that represents a single HTTP Request. It behaves
 * much alike the {@link EventData} class, but offers dedicated HTTP Request - specific functionality</p>
 *
 * <p>The current HttpRequestEventData can carry exactly one exception, thus calling
 * {@link #withThrowable(Throwable)} twice will result into having the second throwable remembered only.
 * The same applies to the other setters: every further call overwrites the formerly given value.</p>
 */
public final class HttpRequestEventData {

    /**
     * Upper limit for Reason Phrase length.
     */
    private static final int MAX_REASON_PHRASE_LENGTH = 5000;

    /**
     * Specifies all allowed RequestMethods
     */
    private static final Set<String> ALLOWED_REQUEST_METHODS;

    /**
     * TC hint used if a valid Trace Context is set to this event.
     */
    private static final String TC_HINT_SET = "api_set";

    /**
     * TC hint used if no Trace Context is set to this event.
     */
    private static final String TC_HINT_UNUSED = "api_unused";

    /**
     * TC hint used in case an invalid Traceparen header has been passed to this HttpRequestEventData
     */
    private static final String TC_HINT_INVALID = "invalid";

    /**
     * Target URL of the request, mandatory and passed via constructor
     */
    private final String url;

    /**
     * HTTP verb of the request
     */
    private final String requestMethod;

    /**
     * Custom event attributes
     */
    private final Map<String, Object> eventProperties;

    /**
     * Optional custom Event Duration value
     */
    private long duration;

    /**
     * Optional HTTP Status Code
     */
    private int statusCode;

    /**
     * Optional HTTP Reason Phrase
     */
    private String reasonPhrase;

    /**
     * Optionally, a Throwable carrying any occurred Exception.
     */
    private Throwable throwable;

    /**
     * Optional information on the sent bytes.
     */
    private int bytesSent;

    /**
     * Optional information on the received bytes.
     */
    private int bytesReceived;

    /**
     * Optional Traceparent Header
     */
    private String traceparentHeader;

    /**
     * Indicates whether an HTTP Status Code has been set
     */
    private boolean hasStatusCode;

    /**
     * Indicates whether an optional Event Duration has been set manually
     *
     */
    private boolean hasCustomDuration;

    /**
     * Indicates whether a BytesSent info has been given
     */
    private boolean hasBytesSent;

    /**
     * Indicates whether a BytesReceived info has been given
     */
    private boolean hasBytesReceived;

    /**
     * Indicates whether any passed information had to be sanitized resulting in data loss.
     * Will result into {@code dt.support.api.has_dropped_properties=true}
     */
    private boolean hasDroppedProperties;

    /**
     * Indicates whether the traceparent has been dropped
     */
    private boolean hasDroppedTraceparent;

    static {
        // Add all supported HTTP Request verbs
        String[] allowedRequestMethods = new String[] {"GET", "HEAD", "POST", "PUT", "DELETE", "CONNECT", "OPTIONS", "TRACE", "PATCH"};
        // Lookup is an exact, case-sensitive match. It works for mixed-case input only because the
        // constructor trims and upper-cases the verb first.
        ALLOWED_REQUEST_METHODS = new HashSet<>(Arrays.asList(allowedRequestMethods));
    }

    /**
     * Lightweight Constructor of a new HTTP Request Event.
     *
     * @param urlIncludingHttpScheme target full URL for the Request
     * @param requestVerb HTTP verb for the Request
     */
    public HttpRequestEventData(String urlIncludingHttpScheme, String requestVerb) {
        // A null URL becomes "", so the constructor never throws. The empty string then fails URL
        // validation in build.
        url = urlIncludingHttpScheme != null ? urlIncludingHttpScheme : "";
        // Locale.ROOT keeps upper-casing independent of the device locale. Under a Turkish locale,
        // for example, "options" would not become "OPTIONS" and the verb lookup would fail.
        // Example: " get " becomes "GET".
        requestMethod = (requestVerb != null ? requestVerb : "")
                .trim()
                .toUpperCase(Locale.ROOT);
        eventProperties = new HashMap<>();
    }

    /**
     * Set a custom duration of the represented event.
     *
     * @param durationInMilliseconds the event duration in milliseconds
     * @return the current event object
     */
    public HttpRequestEventData withDuration(long durationInMilliseconds) {
        duration = durationInMilliseconds;
        // The flag lets an explicit 0 ms duration be sent. Without withDuration no duration is put
        // at all.
        hasCustomDuration = true;
        return this;
    }

    /**
     * Optional addition that passes along the HTTP Status Code as received by the server side to this
     * HTTP Request.
     *
     * @param httpStatusCode HTTP status code of the request
     * @return The current HTTPRequest event object
     */
    public HttpRequestEventData withStatusCode(int httpStatusCode) {
        // Any int is stored here. Negative codes are discarded later in build, while 0 and values
        // above 599 are kept.
        statusCode = httpStatusCode;
        hasStatusCode = true;
        return this;
    }

    /**
     * Optional addition.
     *
     * Adds an HTTP Status Message to the HTTP request.
     *
     * @param httpStatusText String representing the status reason text.
     *                      Texts longer than 5000 characters are trimmed.
     * @return the current HTTPRequest event object
     */
    public HttpRequestEventData withReasonPhrase(String httpStatusText) {
        // Passing null clears an earlier phrase. Over-long text is trimmed in build, not here.
        reasonPhrase = httpStatusText;
        return this;
    }

    /**
     * Optional addition.
     *
     * <p>Attaches a Throwable to the HTTP request. A null value is ignored.</p>
     *
     * @param throwable the Throwable that occurred for this request
     * @return the current HTTPRequest event object.
     */
    public HttpRequestEventData withThrowable(Throwable throwable) {
        if (throwable != null) {
            // The last non-null throwable wins. A null argument leaves an earlier throwable
            // untouched.
            this.throwable = throwable;
        } else {
            Utility.devLog(LOG_TAG, "Passing a Throwable with value 'null' " +
                    "is not allowed and thus ignored");
        }
        return this;
    }


    /**
     * Optional addition.
     *
     * <p>Adds an information about the outgoing data to the eventual Event.</p>
     *
     * <p>Negative values are dropped.</p>
     *
     * @param bytesSentIntoTheNirvana the sent amount of data as informative value.
     * @return the current HTTPRequest object
     */
    public HttpRequestEventData withBytesSent(int bytesSentIntoTheNirvana) {
        // Negative values are stored as given and only dropped in build, where they also mark the
        // event as having dropped properties.
        bytesSent = bytesSentIntoTheNirvana;
        hasBytesSent = true;
        return this;
    }

    /**
     * Optional addition.
     *
     * <p>Adds an information about the incoming data to the eventual Event.</p>
     *
     *
     * Negative values are dropped.
     * @param bytesReceivedForAnEvent the received amount of data as informative value.
     * @return the current HTTPRequest object
     */
    public HttpRequestEventData withBytesReceived(int bytesReceivedForAnEvent) {
        bytesReceived = bytesReceivedForAnEvent;
        hasBytesReceived = true;
        return this;
    }

    /**
     * Adds an event property to the event.
     *
     * @param propertyKey event property key
     * @param propertyValue event property value
     * @return the current event object
     */
    public HttpRequestEventData addEventProperty(String propertyKey, String propertyValue) {
        if (propertyKey != null) {
            eventProperties.put(propertyKey, propertyValue);
        } else {
            Utility.devLog(LOG_TAG, "Event property with key 'null' is not allowed and thus ignored");
        }
        return this;
    }

    /**
     * Adds an event property to the event
     *
     * @param propertyKey event property key
     * @param propertyValue event property value
     * @return the current event object
     */
    public HttpRequestEventData addEventProperty(String propertyKey, int propertyValue) {
        if (propertyKey != null) {
            eventProperties.put(propertyKey, propertyValue);
        } else {
            Utility.devLog(LOG_TAG, "Event property with key 'null' is not allowed and thus ignored");
        }
        return this;
    }

    /**
     * Adds an event property to the event.
     *
     * @param propertyKey event property key
     * @param propertyValue event property value
     * @return the current event object
     */
    public HttpRequestEventData addEventProperty(String propertyKey, long propertyValue) {
        if (propertyKey != null) {
            eventProperties.put(propertyKey, propertyValue);
        } else {
            Utility.devLog(LOG_TAG, "Event property with key 'null' is not allowed and thus ignored");
        }
        return this;
    }

    /**
     * Adds an event property to the event.
     *
     * @param propertyKey event property key
     * @param propertyValue event property value
     * @return the current event object
     */
    public HttpRequestEventData addEventProperty(String propertyKey, double propertyValue) {
        if (propertyKey != null) {
            eventProperties.put(propertyKey, propertyValue);
        } else {
            Utility.devLog(LOG_TAG, "Event property with key 'null' is not allowed and thus ignored");
        }
        return this;
    }

    /**
     * Adds an event property to the event.
     *
     * @param propertyKey event property key
     * @param propertyValue event property value
     * @return the current event object
     */
    public HttpRequestEventData addEventProperty(String propertyKey, boolean propertyValue) {
        if (propertyKey != null) {
            eventProperties.put(propertyKey, propertyValue);
        } else {
            Utility.devLog(LOG_TAG, "Event property with key 'null' is not allowed and thus ignored");
        }
        return this;
    }

    /**
     * Sets the given Traceparent Header. May be Nullable, rejected values will be ignored.
     *
     * @param traceparentHeader Traceparent Header String, may be Nullable.
     *  Expected value should be Traceparent-Header sent to the outside-world target server.
     * @return the {@link HttpRequestEventData} object.
     */
    public HttpRequestEventData withTraceparentHeader(String traceparentHeader) {

        // if the given Traceparent is null, we do nothing
        if (traceparentHeader != null) {
            // The header is stored raw and parsed only in build. A null argument keeps any earlier
            // header.
            this.traceparentHeader = traceparentHeader;
        } else {
            Utility.devLog(LOG_TAG, "Traceparent header with value 'null' " +
                "is not allowed and thus ignored");
        }
        return this;
    }

    EventContent build() {
        // An invalid URL or verb drops the event before any optional data is looked at.
        if (!hasValidMandatoryAttributes()) {
            Utility.devLog(LOG_TAG, "HttpRequestEventData dropped invalid event");
            return null;
        }

        // First things first, we validate any optional incoming data
        sanitizeStatusCodeAndReason();
        // Sanitizing must run before isHttpError is computed. A negative status code has its flag
        // cleared first, so it can never count as an error.
        sanitizeTransmittedBytes();
        // Parsing sets hasDroppedTraceparent, which both the trace-context hint and the
        // dropped-properties flag read later.
        TraceparentHeader validTraceparent = parseTraceparentOrMarkDropped();

        // Only 400..599 counts as an HTTP error. For example, 404 and 503 are errors, while 302
        // and 600 are not. Any attached throwable makes the event an error regardless of the code.
        boolean isHttpError = (hasStatusCode && statusCode >= 400 && statusCode <= 599) || throwable != null;

        var context = new EventBuildingContext("HttpRequestEventData");

        // add all event specific, custom properties
        for (Map.Entry<String, Object> property : eventProperties.entrySet()) {
            context.putSafeProperty(property.getKey(), property.getValue());
        }

        try {
            // set duration
            if (hasCustomDuration) {
                context.putDuration(duration);
            }

            // The agent properties are built first. The HTTP fields are then put into the same
            // object, so a same-named key is replaced by the later put.
            JSONObject eventData = context.buildAgentProperties();

            // put all required HTTP Request properties
            eventData.put("url.full", url);
            eventData.put("network.protocol.name", "http");
            eventData.put("http.request.method", requestMethod);

            // Status code, reason phrase and byte counts appear only when set and still valid
            // after sanitizing.
            putOptionalRequestFields(eventData);

            // all HTTP Requests have a request characteristic
            eventData.put("characteristics.has_request", true);

            // Any client request with a status code indicating failure would contribute to the Failed Requests
            // count
            putIfTrue(eventData, "characteristics.has_failed_request", isHttpError);

            // Let's now decide whether we consider this event an error.
            // A corresponding HTTP error is a client error in the range 400-499 or a
            // server error in the range 500-599.
            // Additionally, any incoming `Throwable` will trigger this Event to be flagged as an Error as well.
            putIfTrue(eventData, "characteristics.has_error", isHttpError);

            // put optional exception fields
            putOptionalExceptionFields(eventData);

            // Finally we may have to add the Trace Context Hint.
            putTraceparentInformation(eventData, validTraceparent);

            // flag the event if any user-given properties had to be dropped
            putIfTrue(eventData, "dt.support.api.has_dropped_properties", hasDroppedProperties || hasDroppedTraceparent);

            // The characteristics flags are written only when true. An absent key, not false,
            // stands for "no".
            return new EventContent(context.getCustomProperties(), eventData);
        } catch (JSONException e) {
            Utility.devLog(LOG_TAG, "HttpRequestEventData event cannot be generated.");
            // On a JSON failure the event is dropped entirely and null is returned.
            return null;
        }

    }

    private TraceparentHeader parseTraceparentOrMarkDropped() {
        if (traceparentHeader == null) {
            // No header given is not a drop. It leads to the "api_unused" hint, not "invalid".
            return null;
        }

        // if parsing the Traceparent Header has been failed, then
        // we mark the traceparentHeader as dropped property
        TraceparentHeader header = TraceparentHeader.Companion.parse(traceparentHeader);
        if (header == null) {
            // A header that fails to parse is not sent. Its failure is visible only through the
            // "invalid" hint and the dropped-properties flag.
            hasDroppedTraceparent = true;
        }
        return header;
    }

    private void putOptionalRequestFields(JSONObject eventData) throws JSONException {
        if (hasStatusCode) {
            eventData.put("http.response.status_code", statusCode);
        }

        // By now the phrase is at most MAX_REASON_PHRASE_LENGTH chars. A null phrase is left out.
        putIfValueNotNull(eventData, "http.response.reason_phrase", reasonPhrase);

        if (hasBytesSent) {
            eventData.put("request.bytes_sent", bytesSent);
        }

        if (hasBytesReceived) {
            eventData.put("request.bytes_received", bytesReceived);
        }
    }

    private void putOptionalExceptionFields(JSONObject eventData) throws JSONException {

        if (throwable == null) {
            // Without a throwable no exception fields and no has_exception flag are written.
            return;
        }

        eventData.put("characteristics.has_exception", true);

        ErrorEvent.ExceptionInfo exceptionInfo = ErrorEvent.parseThrowable(throwable);

        // set exception properties if they exist
        putIfValueNotNull(eventData, "exception.stack_trace", exceptionInfo.getStacktrace());
        putIfValueNotNull(eventData, "exception.type", exceptionInfo.getClassName());
        putIfValueNotNull(eventData, "exception.message", exceptionInfo.getMessage());
    }

    private void putTraceparentInformation(JSONObject eventData, TraceparentHeader validTraceparent) throws JSONException {

        // The hint is always written. A parsed header takes precedence, then a dropped one, then
        // "unused".
        if (validTraceparent != null) {
            eventData.put("trace.id", validTraceparent.getTraceId());
            eventData.put("span.id", validTraceparent.getParentId());
            eventData.put("request.trace_context_hint", TC_HINT_SET);
        }
        else if (hasDroppedTraceparent) {
            eventData.put("request.trace_context_hint", TC_HINT_INVALID);
        } else {
            eventData.put("request.trace_context_hint", TC_HINT_UNUSED);
        }
    }

    private void putIfValueNotNull(JSONObject eventData, String key, Object value) throws JSONException {
        if (value != null) {
            eventData.put(key, value);
        }
    }
    
    private void putIfTrue(JSONObject eventData, String key, boolean value) throws JSONException {
        if (value) {
            // A false value writes nothing, so the key is absent rather than false.
            eventData.put(key, true);
        }
    }

    private boolean hasValidMandatoryAttributes() {
        // Both checks always run, so a bad URL and a bad verb are each logged before the event is
        // dropped.
        boolean validEvent = true;

        // if the URL is wrong, we drop the event
        if (isInvalidUrl(url)) {
            validEvent = false;
            Utility.devLog(LOG_TAG, "HttpRequestEventData: dropped event since given " +
                    "URL is malformed: '" + url + "'");
        }

        // if the request Verb is invalid, we drop the whole Request
        if (!ALLOWED_REQUEST_METHODS.contains(requestMethod)) {
            validEvent = false;
            Utility.devLog(LOG_TAG, "HttpRequestEventData: dropped event since given " +
                    "Request Method is invalid: '" + requestMethod + "'");
        }

        return validEvent;
    }

    private void sanitizeTransmittedBytes() {
        // 0 and positive values are valid, anything less than 0 is to drop
        if (hasBytesSent && bytesSent < 0) {
            Utility.devLog(LOG_TAG, "HttpRequestEventData: dropping invalid value for Bytes Sent: '" + bytesSent + "'");
            // The flag is cleared so the value is left out of the event. A value of 0 is valid and
            // kept.
            hasBytesSent = false;
            bytesSent = 0;
            hasDroppedProperties = true;
        }

        // 0 and positive values are valid, anything less than 0 is to drop
        if (hasBytesReceived && bytesReceived < 0) {
            Utility.devLog(LOG_TAG, "HttpRequestEventData: dropping invalid value for Bytes Received: '" + bytesReceived + "'");
            // Same rule as for bytes sent: only negative values are dropped and flagged.
            hasBytesReceived = false;
            bytesReceived = 0;
            hasDroppedProperties = true;
        }

    }

    private void sanitizeStatusCodeAndReason() {
        // lets discard any negative HTTP Status Codes
        if (hasStatusCode && statusCode < 0) {
            Utility.devLog(LOG_TAG, "HttpRequestEventData: dropping invalid " +
                    "negative Status Code");
            // Only negative codes are dropped. Codes like 0 or 999 pass through unchanged.
            hasStatusCode = false;
            statusCode = 0;
            hasDroppedProperties = true;
        }

        // trim a too long reason phrase to the maximum length
        if (reasonPhrase != null && reasonPhrase.length() > MAX_REASON_PHRASE_LENGTH) {
            Utility.devLog(LOG_TAG, "HttpRequestEventData: trimming too long " +
                    "Reason Phrase to a length of " + MAX_REASON_PHRASE_LENGTH);
            // Length is counted in UTF-16 chars, so a 6000-char phrase keeps its first 5000.
            // Trimming does not set hasDroppedProperties.
            reasonPhrase = reasonPhrase.substring(0, MAX_REASON_PHRASE_LENGTH);
        }
    }

    /**
     * Helper method to determine whether a given String is syntactically invalid.
     * @param urlToCheck maybe malformed String given.
     * @return `true` if the given String is definitively not a valid URL, `false` otherwise.
     */
    private boolean isInvalidUrl(String urlToCheck) {
        // Returns true only when the string is definitely not a valid URL. That includes the ""
        // that a null URL becomes.
        return UrlValidator.INSTANCE.isInvalidUrl(urlToCheck);
    }

    private static final String LOG_TAG = "dtxEventGeneration";

}
