/*
 * Unregisters the GpsStatusListener from the LocationManager when the DisposableEffect that
 * returns it is disposed.
 */
package app.common

import android.location.LocationManager
import androidx.compose.runtime.DisposableEffectResult

class LocationUpdatesDisposer(
    private val locationManager: LocationManager,
    private val listener: GpsStatusListener
) : DisposableEffectResult {

    override fun dispose() {
        locationManager.removeUpdates(listener)
    }
}
