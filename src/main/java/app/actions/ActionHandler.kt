package app.actions

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import app.common.MapKitStopDisposable
import com.yandex.mapkit.MapKitFactory

/** Keeps MapKit running while a screen with dealer maps (the contacts) is shown: started here, stopped when it leaves. */
@Composable
fun ActionHandler(context: Context) {
    DisposableEffect(context) {
        MapKitFactory.initialize(context)
        MapKitFactory.getInstance().onStart()
        MapKitStopDisposable()
    }
}
