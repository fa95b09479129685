/*
 * Subclassing TypeToken keeps the List of TelephonyEvent type argument visible to Gson at runtime.
 */
package o;

import com.google.gson.reflect.TypeToken;

import io.sro.collector.data.events_data.event.TelephonyEvent;

import java.util.List;

public final class TelephonyEventListToken extends TypeToken<List<TelephonyEvent>> {
}
