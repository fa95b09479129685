package co.ralbevio.mobile.push.sdk.location;

import java.io.Serializable;

/**
 * A location the SDK watches, as handed to onLocationEvent. No code here watches locations.
 */
public class MceLocation implements Serializable {
}
