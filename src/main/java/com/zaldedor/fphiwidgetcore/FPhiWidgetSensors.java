/*
 * Checks whether the device's accelerometer is present and whether its readings ever change. The
 * constructor registers a monitor per sensor type and reports onNoSensors at once if none has a
 * sensor. stopAll reports each monitor whose values never changed as frozen, unregisters it, and
 * drops the list, so later calls do nothing.
 */
package com.zaldedor.fphiwidgetcore;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.util.ArrayList;
import java.util.Arrays;

public class FPhiWidgetSensors {

    public interface Listener {
        void onNoSensors();
        void onFrozenSensor(Sensor sensor);
    }

    /**
     * Holds SensorMonitor entries; set to null by stopAll.
     */
    private ArrayList sensors;

    protected FPhiWidgetSensors(Context context, Listener listener) {
        sensors = new ArrayList();
        sensors.add(new SensorMonitor(context, listener, PackageManager.FEATURE_SENSOR_ACCELEROMETER, Sensor.TYPE_ACCELEROMETER ));

        // check if there is any sensor
        if (!sensors.isEmpty()) {
            boolean noSensor = true;
            for (SensorMonitor monitor : (ArrayList<SensorMonitor>) sensors) {
                if (monitor.hasSensor()) {
                    noSensor = false;
                    break;
                }
            }
            // The listener is called synchronously, before the constructor returns.
            if (noSensor) {
                listener.onNoSensors();
            }
        }
    }

    public void stopAll() {
        if (sensors!=null) {
            for (SensorMonitor mon : (ArrayList<SensorMonitor>) sensors) {
                // A monitor that received fewer than two readings also counts as unchanged; one
                // without a sensor reports with a null sensor.
                if (!mon.valuesChanged)
                {
                    mon.listener.onFrozenSensor(mon.sensor);
                }
                mon.unregister();
            }

            sensors = null;
        }
    }



    /**
     * Registers at normal delay only when the device declares the feature and a default sensor of
     * the type exists; otherwise sensor and possibly sensorManager stay null.
     */
    public static class SensorMonitor implements SensorEventListener {
        private final Listener listener;
        private Sensor sensor;
        private SensorManager sensorManager;
        private boolean valuesChanged = false;
        private boolean hasFirstReading;
        private float[] lastValues;

        protected SensorMonitor(Context context, Listener listener, String feature, int type) {
            this.listener = listener;
            if (context.getPackageManager().hasSystemFeature(feature)) {
                sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
                sensor = sensorManager.getDefaultSensor(type);
                if (sensor != null) {
                    sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
                }
            }
        }

        /**
         * Clearing sensor makes a second call a no-op.
         */
        public void unregister() {
            if (sensor != null) {
                sensorManager.unregisterListener(this, sensor);
                sensor = null;
            }
        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            // The first reading is only stored as a baseline; a later reading that differs from
            // the one before it sets valuesChanged, which never resets.
            if (!hasFirstReading) {
                // The values are copied because the event object and its array can be reused by
                // the system for later events.
                lastValues = Arrays.copyOf(event.values, event.values.length);
                hasFirstReading = true;
                return;
            }

            if (!Arrays.equals(lastValues, event.values)) {
                valuesChanged = true;
            }
            lastValues = Arrays.copyOf(event.values, event.values.length);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) { }

        public boolean hasSensor() {
            return sensor != null;
        }
    }
}
