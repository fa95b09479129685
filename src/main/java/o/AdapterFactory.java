package o;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.ixvito.fingerprintdevice.Models.AntiDebugging;
import com.ixvito.fingerprintdevice.Models.Banking;
import com.ixvito.fingerprintdevice.Models.Device;
import com.ixvito.fingerprintdevice.Models.General;
import com.ixvito.fingerprintdevice.Models.Geolocation;
import com.ixvito.fingerprintdevice.Models.GeolocationIP;
import com.ixvito.fingerprintdevice.Models.Identifiers;
import com.ixvito.fingerprintdevice.Models.Network;
import com.ixvito.fingerprintdevice.Models.Result;
import com.ixvito.fingerprintdevice.Models.ReverseEngineering;
import com.ixvito.fingerprintdevice.Models.SIM;
import com.ixvito.fingerprintdevice.Models.Sensors;

import io.sro.collector.data.UncompressedData;
import io.sro.collector.data.events_data.data.EventsData;
import io.sro.collector.data.events_data.data.GestureData;
import io.sro.collector.data.events_data.data.TypedEventsData;
import io.sro.collector.data.events_data.event.ContextEvent;
import io.sro.collector.data.events_data.event.FailedLoginAttemptEvent;
import io.sro.collector.data.events_data.event.GestureEvent;
import io.sro.collector.data.events_data.event.InputEvent;
import io.sro.collector.data.events_data.event.LogEvent;
import io.sro.collector.data.events_data.event.OrientationEvent;
import io.sro.collector.data.events_data.event.OverlayEvent;
import io.sro.collector.data.events_data.event.PlayIntegrityEvent;
import io.sro.collector.data.events_data.event.SensorsEvent;
import io.sro.collector.data.events_data.event.TelephonyEvent;
import io.sro.collector.data.events_data.event.TouchEvent;
import io.sro.collector.data.events_data.event.TouchVibrationEvent;
import io.sro.collector.data.static_data.AppsInfo;
import io.sro.collector.data.static_data.BluetoothData;
import io.sro.collector.data.static_data.BluetoothInfo;
import io.sro.collector.data.static_data.BuildDataInfo;
import io.sro.collector.data.static_data.DeviceSetting;
import io.sro.collector.data.static_data.DeviceSettings;
import io.sro.collector.data.static_data.DeviceStatus;
import io.sro.collector.data.static_data.DisplayInfo;
import io.sro.collector.data.static_data.InstalledApp;
import io.sro.collector.data.static_data.LocationInfo;
import io.sro.collector.data.static_data.MemoryInfo;
import io.sro.collector.data.static_data.NetworkData;
import io.sro.collector.data.static_data.PermissionsInfo;
import io.sro.collector.data.static_data.RootInfo;
import io.sro.collector.data.static_data.SimData;
import io.sro.collector.data.static_data.StaticData;
import io.sro.collector.data.static_data.TimezoneInfo;

import adapters.DeviceSettingTypeAdapter;
import adapters.DeviceSettingsTypeAdapter;
import adapters.DeviceStatusTypeAdapter;
import adapters.GestureDataTypeAdapter;
import adapters.LogEventTypeAdapter;
import adapters.UncompressedDataTypeAdapter;
import internal.AntiDebuggingTypeAdapter;
import json.ContextEventAdapter;
import json.DeviceTypeAdapter;
import json.GeolocationIPTypeAdapter;
import json.IdentifiersTypeAdapter;
import json.ReverseEngineeringAdapter;
import json.SensorsAdapter;
import json.TimezoneInfoAdapter;
import serialization.AppsInfoTypeAdapter;
import serialization.EventsDataTypeAdapter;
import serialization.FailedLoginAttemptEventTypeAdapter;
import serialization.ResultTypeAdapter;

/**
 * Gson factory that hands each listed model class its own adapter and returns null for every other
 * type, so Gson falls through to its next factory or its reflective adapter.
 */
public final class AdapterFactory implements TypeAdapterFactory {
    /**
     * One reader and one writer are shared by every adapter this factory builds, across calls and
     * Gson instances, so they must not keep per-call state.
     */
    private static final DefaultFieldIdReader fieldIdReader = new DefaultFieldIdReader();
    private static final DefaultFieldNameWriter fieldNameWriter = new DefaultFieldNameWriter();

    /**
     * Matching is by exact class with ==, so a subclass of a listed model, or a type like
     * List<SimData> whose raw type is List, gets no adapter here.
     */
    @Override // com.google.gson.TypeAdapterFactory
    public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Each check looks up the raw type on its own; a failed lookup skips that check only.
        Class<?> rawType;
        // If the raw-type lookup throws NoClassDefFoundError, only this check is treated as a
        // miss. The next check repeats the lookup rather than reusing the failed result.
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e) {
            rawType = null;
        }
        if (rawType != null && rawType == ContextEvent.class) {
            // Each call builds a new adapter bound to the Gson passed in, so the adapter reads
            // that instance's excluder settings. Gson caches the adapter per TypeToken, so this
            // normally runs once per type.
            return new ContextEventAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e2) {
            rawType = null;
        }
        // Classes from both model packages are interleaved, and each appears once, so the order
        // carries no priority. A class listed twice would only ever get its first adapter.
        if (rawType != null && rawType == DeviceSettings.class) {
            return new DeviceSettingsTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e3) {
            rawType = null;
        }
        if (rawType != null && rawType == TelephonyEvent.class) {
            return new TelephonyEventAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e4) {
            rawType = null;
        }
        if (rawType != null && rawType == SIM.class) {
            return new SimAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e5) {
            rawType = null;
        }
        if (rawType != null && rawType == TouchEvent.class) {
            return new TouchEventAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e6) {
            rawType = null;
        }
        if (rawType != null && rawType == Banking.class) {
            return new BankingTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e7) {
            rawType = null;
        }
        if (rawType != null && rawType == AppsInfo.class) {
            return new AppsInfoTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e8) {
            rawType = null;
        }
        if (rawType != null && rawType == DeviceSetting.class) {
            return new DeviceSettingTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e9) {
            rawType = null;
        }
        if (rawType != null && rawType == PermissionsInfo.class) {
            return new PermissionsInfoTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e10) {
            rawType = null;
        }
        // StaticData gets its own adapter, but nested types such as SimData are only handled by
        // adapters from this factory if this factory is registered on the Gson those adapters use.
        if (rawType != null && rawType == StaticData.class) {
            return new StaticDataTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e11) {
            rawType = null;
        }
        if (rawType != null && rawType == OverlayEvent.class) {
            return new OverlayEventTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e12) {
            rawType = null;
        }
        if (rawType != null && rawType == DisplayInfo.class) {
            return new DisplayInfoTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e13) {
            rawType = null;
        }
        if (rawType != null && rawType == ReverseEngineering.class) {
            return new ReverseEngineeringAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e14) {
            rawType = null;
        }
        if (rawType != null && rawType == RootInfo.class) {
            return new RootInfoTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e15) {
            rawType = null;
        }
        if (rawType != null && rawType == Identifiers.class) {
            return new IdentifiersTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e16) {
            rawType = null;
        }
        if (rawType != null && rawType == InstalledApp.class) {
            return new InstalledAppTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e17) {
            rawType = null;
        }
        if (rawType != null && rawType == General.class) {
            return new GeneralTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e18) {
            rawType = null;
        }
        if (rawType != null && rawType == FailedLoginAttemptEvent.class) {
            return new FailedLoginAttemptEventTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e19) {
            rawType = null;
        }
        if (rawType != null && rawType == LogEvent.class) {
            return new LogEventTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e20) {
            rawType = null;
        }
        if (rawType != null && rawType == BluetoothInfo.class) {
            return new BluetoothInfoTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e21) {
            rawType = null;
        }
        if (rawType != null && rawType == TimezoneInfo.class) {
            return new TimezoneInfoAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e22) {
            rawType = null;
        }
        if (rawType != null && rawType == UncompressedData.class) {
            return new UncompressedDataTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e23) {
            rawType = null;
        }
        if (rawType != null && rawType == Network.class) {
            return new NetworkAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e24) {
            rawType = null;
        }
        if (rawType != null && rawType == GestureData.class) {
            return new GestureDataTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e25) {
            rawType = null;
        }
        if (rawType != null && rawType == OrientationEvent.class) {
            return new OrientationEventTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e26) {
            rawType = null;
        }
        if (rawType != null && rawType == BuildDataInfo.class) {
            return new BuildDataInfoTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e27) {
            rawType = null;
        }
        if (rawType != null && rawType == Device.class) {
            return new DeviceTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e28) {
            rawType = null;
        }
        if (rawType != null && rawType == NetworkData.class) {
            return new NetworkDataTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e29) {
            rawType = null;
        }
        if (rawType != null && rawType == BluetoothData.class) {
            return new BluetoothDataTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e30) {
            rawType = null;
        }
        if (rawType != null && rawType == TypedEventsData.class) {
            return new TypedEventsDataTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e31) {
            rawType = null;
        }
        if (rawType != null && rawType == PlayIntegrityEvent.class) {
            return new PlayIntegrityEventTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e32) {
            rawType = null;
        }
        if (rawType != null && rawType == Geolocation.class) {
            return new GeolocationTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e33) {
            rawType = null;
        }
        if (rawType != null && rawType == SensorsEvent.class) {
            return new SensorsEventTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e34) {
            rawType = null;
        }
        if (rawType != null && rawType == MemoryInfo.class) {
            return new MemoryInfoTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e35) {
            rawType = null;
        }
        if (rawType != null && rawType == Result.class) {
            return new ResultTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e36) {
            rawType = null;
        }
        if (rawType != null && rawType == Sensors.class) {
            return new SensorsAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e37) {
            rawType = null;
        }
        if (rawType != null && rawType == TouchVibrationEvent.class) {
            return new TouchVibrationEventAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e38) {
            rawType = null;
        }
        if (rawType != null && rawType == EventsData.class) {
            return new EventsDataTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e39) {
            rawType = null;
        }
        if (rawType != null && rawType == GestureEvent.class) {
            return new GestureEventTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e40) {
            rawType = null;
        }
        if (rawType != null && rawType == SimData.class) {
            return new SimDataTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e41) {
            rawType = null;
        }
        if (rawType != null && rawType == AntiDebugging.class) {
            return new AntiDebuggingTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e42) {
            rawType = null;
        }
        if (rawType != null && rawType == DeviceStatus.class) {
            return new DeviceStatusTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e43) {
            rawType = null;
        }
        if (rawType != null && rawType == LocationInfo.class) {
            return new LocationInfoTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e44) {
            rawType = null;
        }
        if (rawType != null && rawType == InputEvent.class) {
            return new InputEventTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        // The final lookup differs from the rest: a failure returns null at once instead of
        // falling through to one more comparison.
        try {
            rawType = type.getRawType();
        } catch (NoClassDefFoundError e45) {
            return null;
        }
        // rawType cannot be null here because a failed lookup has already returned, so no null
        // check is needed.
        if (rawType == GeolocationIP.class) {
            return new GeolocationIPTypeAdapter(gson, fieldIdReader, fieldNameWriter);
        }
        // Returning null tells Gson this factory does not handle the type.
        return null;
    }
}
