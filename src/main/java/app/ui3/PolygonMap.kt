@file:JvmName("PolygonMap")
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.yandex.mapkit.mapview.MapView

/**
 * Карта (MapView) с полигонами и маркером.
 *
 * @param modifier        модификатор Compose
 * @param mapProperties   положение камеры и масштаб
 * @param polygonAreas    список полигонов (каждый — список [MapLocation])
 * @param placemarkPoint  точка для маркера (можно null)
 * @param gesturesEnabled включены ли жесты
 */
@Composable
@JvmName("render")
fun PolygonMap(
    modifier: Modifier,
    mapProperties: MapProperties?,
    polygonAreas: List<List<MapLocation>> = emptyList(),
    placemarkPoint: MapLocation? = null,
    gesturesEnabled: Boolean = true,
) {
    // factory creates the MapView once; update runs again on every recomposition, so a fresh
    // MapViewUpdater reapplies camera target, polygons, placemark and gesture setting each time.
    AndroidView(
        modifier = modifier,
        factory = { context -> CustomMapView(context) },
        update = { mapView ->
            MapViewUpdater(
                mapProperties,
                polygonAreas,
                placemarkPoint,
                gesturesEnabled,
            ).invoke(mapView)
        }
    )
}
