/*
 * Mirrors GPS availability into a Compose MutableState. Whenever a location provider is turned on
 * or off, the state is re-read from IntentUtils.isGpsEnabled instead of being judged from the
 * provider name, and location fixes are ignored.
 */
package app.common

import android.content.Context
import android.location.Location
import android.location.LocationListener
import androidx.compose.runtime.MutableState

class GpsStatusListener(
    private val enabledState: MutableState<Boolean>,
    private val context: Context
) : LocationListener {

    override fun onLocationChanged(location: Location) {}

    override fun onProviderDisabled(provider: String) {
        enabledState.value = IntentUtils.isGpsEnabled(context)
    }

    override fun onProviderEnabled(provider: String) {
        enabledState.value = IntentUtils.isGpsEnabled(context)
    }
}
