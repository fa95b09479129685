package co.ralbevio.mobile.push.sdk.api.event;

import java.io.Serializable;

/**
 * An event the SDK sent to the server, as handed to onEventsSend. No code here sends events.
 */
public class Event implements Serializable {
}
