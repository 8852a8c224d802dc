/*
 * Unregisters the shake listener when its composition effect ends, and does nothing if the sensor
 * manager is null.
 */
package app.common

import android.hardware.SensorManager
import androidx.compose.runtime.DisposableEffectResult

class ShakeListenerDisposable(
    private val sensorManager: SensorManager?,
    private val shakeListener: ShakeListener
) : DisposableEffectResult {
    override fun dispose() {
        sensorManager?.unregisterListener(shakeListener)
    }
}
