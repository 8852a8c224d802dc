/*
 * Wraps a Yandex MapKit MapView, turning off 3D models and forcing 2D mode at construction and
 * registering a ViewAttachListener that is given this view. The public @JvmField properties hold
 * map state that other code reads and writes: clusters, the map object collection, camera target,
 * selected location, user placemark, and fill and stroke colours from the accent. Touch handling
 * keeps the parent from intercepting gestures while a finger is on the map.
 */
package app.ui3

import android.content.Context
import android.view.MotionEvent
import androidx.compose.ui.graphics.toArgb
import app.style.AppColors
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.mapview.MapView

class CustomMapView(context: Context) : MapView(context, null, 0) {
    @JvmField
    var clusters: List<List<MapLocation>> = listOf()
    @JvmField
    var objects: MapObjectCollection? = null
    @JvmField
    val fillColor =
        AppColors.accent.copy(alpha = 0.15f).toArgb()
    @JvmField
    val strokeColor = AppColors.accent.toArgb()
    @JvmField
    var cameraTarget: MapProperties? = null
    @JvmField
    var selectedPlacemark: MapLocation? = null
    @JvmField
    var userPlacemark: PlacemarkMapObject? = null

    init {
        with(map) {
            isModelsEnabled = false
            set2DMode(true)
        }
        addOnAttachStateChangeListener(
            ViewAttachListener(this)
        )
    }

    /**
     * The result still comes from MapView, so only the parent's interception is changed here; the
     * parent may intercept again only after ACTION_UP.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Keep the parent from stealing map gestures while a finger is down
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_UP -> {
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
