/*
 * Subclassing TypeToken keeps the List of InstalledApp type argument visible to Gson at runtime.
 */
package o;

import com.google.gson.reflect.TypeToken;

import io.sro.collector.data.static_data.InstalledApp;

import java.util.List;

public final class InstalledAppListToken extends TypeToken<List<InstalledApp>> {
}
