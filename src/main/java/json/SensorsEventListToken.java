package json;

import com.google.gson.reflect.TypeToken;

import io.sro.collector.data.events_data.event.SensorsEvent;

import java.util.List;

/**
 * List of SensorsEvent items from Gson
 */
public final class SensorsEventListToken extends TypeToken<List<SensorsEvent>> {}
