/*
 * Undoes a registration when a Compose disposable effect ends: type 0 stops location updates, and
 * any other type unregisters component callbacks from the application context.
 */
package app.inventory.item

import android.content.Context
import android.location.LocationManager
import androidx.compose.runtime.DisposableEffectResult
import android.content.ComponentCallbacks

class CleanupAction(
    val type: Int,
    val owner: Any?,
    val callback: Any?,
) : DisposableEffectResult {
    override fun dispose() {
        // An owner or callback that does not match the type throws ClassCastException.
        when (type) {
            0 -> {
                (owner as LocationManager).removeUpdates(callback as GeoLocationListener)
            }

            else -> {
                (owner as Context).applicationContext.unregisterComponentCallbacks(callback as ComponentCallbacks)
            }
        }
    }
}
