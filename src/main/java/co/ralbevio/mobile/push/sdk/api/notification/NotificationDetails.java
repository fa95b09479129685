package co.ralbevio.mobile.push.sdk.api.notification;

import java.io.Serializable;

/**
 * A push message's details, as handed to onMessage. No code here receives push messages.
 */
public class NotificationDetails implements Serializable {
}
