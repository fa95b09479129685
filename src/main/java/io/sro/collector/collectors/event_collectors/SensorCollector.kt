package io.sro.collector.collectors.event_collectors

import android.app.Activity
import android.content.Context
import android.net.wifi.WifiManager
import androidx.fragment.app.FragmentActivity
import io.sro.collector.data.events_data.event.SensorsEvent
import io.sro.collector.util.bucketOf
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.scheduleAtFixedRate

/**
 * Samples, every 10 s, the Wi-Fi signal strength with the hashes of the activity and fragment on
 * screen. Keeps at most 5000 samples.
 */
internal class SensorCollector : BaseCollector() {
    val events = CopyOnWriteArrayList<SensorsEvent>()
    var timer: Timer? = null

    fun start(activity: Activity) {
        timer?.cancel()
        val wifi = activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
        val activityRef = WeakReference(activity)
        timer = Timer(true).apply {
            scheduleAtFixedRate(0L, 10_000L) {
                val current = activityRef.get() ?: return@scheduleAtFixedRate
                val fragment = (current as? FragmentActivity)?.supportFragmentManager?.fragments?.lastOrNull()
                val rssi = try {
                    wifi?.connectionInfo?.rssi ?: 0
                } catch (e: SecurityException) {
                    0
                }
                if (events.size >= 5000) events.removeAt(0)
                events.add(
                    SensorsEvent(
                        System.currentTimeMillis(),
                        fragment?.javaClass?.simpleName?.bucketOf() ?: 0,
                        current.javaClass.simpleName.bucketOf(),
                        rssi
                    )
                )
            }
        }
    }
}
