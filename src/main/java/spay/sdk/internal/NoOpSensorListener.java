/*
 * A SensorEventListener whose two callbacks only pass their sensor or event argument to A9.o_2.g
 * and otherwise do nothing.
 */
package spay.sdk.internal;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public final class NoOpSensorListener implements SensorEventListener {
    @Override
    public final void onAccuracyChanged(final Sensor sensor, final int n) {
        A9.o_2.g(sensor, "sensor");
    }

    @Override
    public final void onSensorChanged(final SensorEvent sensorEvent) {
        A9.o_2.g(sensorEvent, "event");
    }
}
