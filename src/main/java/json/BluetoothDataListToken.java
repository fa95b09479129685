package json;

import com.google.gson.reflect.TypeToken;

import io.sro.collector.data.static_data.BluetoothData;

import java.util.List;

/**
 * List of BluetoothData items from Gson
 */
public final class BluetoothDataListToken extends TypeToken<List<BluetoothData>> {}
