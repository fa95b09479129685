package serialization;

import com.google.gson.reflect.TypeToken;

import io.sro.collector.data.events_data.event.TouchEvent;

import java.util.List;

/**
 * Captures List<TouchEvent> so Gson can resolve the element type at runtime.
 */
public final class TouchEventListToken extends TypeToken<List<TouchEvent>> {
}
