package app.common

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import app.logging.Logger
import kotlin.jvm.internal.Ref
import kotlin.math.sqrt

/**
 * Counts shakes stronger than 2 g. Shakes less than 100 ms after the last counted one are
 * ignored, a pause of more than 2 s resets the count, and [action] runs from the sixth shake on.
 */
class ShakeListener(
    private val shakeThrottle: Ref.LongRef,
    private val shakingCount: Ref.IntRef,
    private val action: () -> Unit
) : SensorEventListener {

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        Logger.log("onAccuracyChanged")
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // A null event or empty values returns early; indices 1 and 2 assume the three axes an
        // accelerometer supplies.
        val gForceVal = event?.values?.firstOrNull() ?: return
        val gForceX = gForceVal / SensorManager.GRAVITY_EARTH
        val gForceY = event.values[1] / SensorManager.GRAVITY_EARTH
        val gForceZ = event.values[2] / SensorManager.GRAVITY_EARTH

        // Magnitude in g; for example, readings of (19.6, 0, 9.8) m/s² give about 2.23 g, which is
        // above the threshold.
        val totalForce = sqrt(gForceX * gForceX + gForceY * gForceY + gForceZ * gForceZ)

        if (totalForce > 2) {
            val currentTime = System.currentTimeMillis()

            // Checked before the reset, so an ignored shake neither counts nor moves the time.
            if (shakeThrottle.element + 100 > currentTime)
                return

            // The time starts at 0, so the first shake always resets the count.
            if (shakeThrottle.element + 2000 < currentTime) {
                shakingCount.element = 0
                Logger.log("shaking count resets")
            }

            shakeThrottle.element = currentTime

            shakingCount.element++

            Logger.log("shaking: count - ${shakingCount.element} time - $currentTime gforce - $totalForce")

            // Every later shake within the window fires action again.
            if (shakingCount.element >= 6) {
               action()
            }

        }
    }
}
