/*
 * Registers itself for accelerometer and magnetometer updates on start. Each accelerometer
 * reading, combined with the latest magnetic reading, becomes an OrientationEvent. Magnetic
 * readings only update that stored state. The events list is the buffer GeneralCollectorManager
 * copies and drains.
 */
package io.sro.collector.collectors.event_collectors

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import io.sro.collector.data.events_data.event.OrientationEvent
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Device orientation (azimuth, pitch, roll in degrees) from the accelerometer and the magnetic
 * field sensor, with the acceleration that gave it. Keeps at most 5000 events.
 */
internal class OrientationCollector : BaseCollector(), SensorEventListener {
    val events = CopyOnWriteArrayList<OrientationEvent>()
    private var sensorManager: SensorManager? = null
    private val gravity = FloatArray(3)
    private var geomagnetic: FloatArray? = null

    fun start(activity: Activity) {
        // This first unregisters from any earlier manager, so restarting on a new activity leaves
        // only the new registration.
        stop()
        sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        for (type in intArrayOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD)) {
            // A sensor the device lacks is skipped, and no listener is registered for it.
            sensorManager?.getDefaultSensor(type)?.let {
                sensorManager?.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
            }
        }
    }

    fun stop() {
        sensorManager?.unregisterListener(this)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            geomagnetic = event.values.copyOf(3)
            return
        }
        event.values.copyInto(gravity, 0, 0, 3)
        val rotation = FloatArray(9)
        // No event is produced before the first magnetic reading arrives, or when no rotation
        // matrix can be computed, as in free fall.
        if (!SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic ?: return)) return
        val angles = SensorManager.getOrientation(rotation, FloatArray(3)).map { Math.toDegrees(it.toDouble()).toFloat() }
        // Eviction happens before the add, so reading 5001 removes reading 1 and the size stays at
        // the cap.
        if (events.size >= 5000) events.removeAt(0)
        events.add(OrientationEvent(System.currentTimeMillis(), angles[0], angles[1], angles[2], gravity[0], gravity[1], gravity[2]))
    }
}
