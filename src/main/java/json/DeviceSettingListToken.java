package json;

import com.google.gson.reflect.TypeToken;

import io.sro.collector.data.static_data.DeviceSetting;

import java.util.List;

/**
 * List of DeviceSetting items from Gson
 */
public final class DeviceSettingListToken extends TypeToken<List<DeviceSetting>> {}
