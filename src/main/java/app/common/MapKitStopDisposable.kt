/*
 * Calls MapKit's onStop when the DisposableEffect that returns it is disposed.
 */
package app.common

import androidx.compose.runtime.DisposableEffectResult
import com.yandex.mapkit.MapKitFactory

class MapKitStopDisposable : DisposableEffectResult {

    override fun dispose() {
        MapKitFactory.getInstance().onStop()
    }
}
