package io.sro.collector.collectors.static_collectors

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.SystemClock
import io.sro.collector.data.static_data.DeviceStatus
import io.sro.collector.data.static_data.MemoryInfo
import io.sro.collector.data.static_data.StaticData
import io.sro.collector.data.static_data.TimezoneInfo
import java.util.TimeZone

/**
 * The device's state at send time: battery level and status, uptime in seconds, memory and time
 * zone.
 */
internal class StateCollector(private val context: Context) {
    fun collect(): StaticData {
        val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val level = battery?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = battery?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        val memory = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memory)
        return StaticData(
            deviceStatus = DeviceStatus(
                if (level != null && scale > 0) level * 100 / scale else null,
                battery?.getIntExtra(BatteryManager.EXTRA_STATUS, -1),
                (SystemClock.elapsedRealtime() / 1000).toInt()
            ),
            memoryInfo = MemoryInfo(memory.availMem, memory.totalMem),
            timezoneInfo = TimezoneInfo(System.currentTimeMillis(), TimeZone.getDefault().id)
        )
    }
}
