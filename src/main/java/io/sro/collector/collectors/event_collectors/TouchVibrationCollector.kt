/*
 * Listens to the linear acceleration sensor and keeps a bounded list of z-axis readings with
 * wall-clock timestamps. It marks the newest reading as vibrating when its magnitude reaches a
 * configurable threshold. startListening registers this object with the sensor manager and
 * stopListening unregisters it. config should be set before starting, because the logging check
 * and the per-event limits both read it.
 */
package io.sro.collector.collectors.event_collectors

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import io.sro.collector.util.RemoteLogger
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs

internal class TouchVibrationCollector  : BaseCollector(), SensorEventListener {
    internal var isVibrating = true

    internal var config: Map<String, Any?> = emptyMap()
    internal val history = CopyOnWriteArrayList<AccelerometerEvent>()
    internal val samples = CopyOnWriteArrayList<AccelerometerEvent>()
    private var sensorManager: SensorManager? = null

    internal fun startListening(activity: Activity) {
        try {
            // Logging runs only when config is non-empty and ctv343 is not false, so a missing key
            // counts as enabled.
            if(config.isNotEmpty() && config["ctv343"] != false)
                RemoteLogger.sendDebug("TouchVibrationCollector", "Start listening touch vibration events", true)

            sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION)
            // On a device without this sensor nothing registers and onSensorChanged is never
            // called.
            sensor?.let { sensorManager?.registerListener(this, it, SensorManager.SENSOR_DELAY_UI) }
        } catch (e: Exception){
            RemoteLogger.sendError("TouchVibrationCollector", "error at Orientation event collection", e, true)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent) {
        // The as? cast falls back to 5.0 when tvt43 is missing or stored as a non-Double such as
        // an Int; tvcel32 likewise falls back to 2000.
        val threshold = (config["tvt43"] as? Double)?.toFloat() ?: 5.0f
        val maxRecords = (config["tvcel32"] as? Int) ?: 2000
        // Index 2 is the z axis; e.g. -6.2 against a threshold of 5 counts as vibrating.
        isVibrating = abs(event.values[2]) >= threshold
        val currentTime = System.currentTimeMillis()
        // Trim samples
        if (samples.size >= maxRecords && samples.isNotEmpty()) samples.removeAt(0)
        // At most one old sample is removed per event, so lowering the limit while running shrinks
        // the list only gradually.
        samples.add(AccelerometerEvent(currentTime, event.values[2]))
    }

    internal fun stopListening() {
        sensorManager?.unregisterListener(this)
    }
}
