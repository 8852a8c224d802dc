/*
 * Returns the map card content: a map built from the service's map properties with a placemark at
 * their location, above a full-width route button that calls onAction.
 */
package app.service.booking

import app.service.booking.UpcomingCarServiceUIState as UpcomingCarServiceUiState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui3.PolygonMap
import app.ui3.RouteButton

/**
 * mapProperties may be null; in that case the placemark point is also null, and PolygonMap
 * receives null for both.
 */
internal fun planCardContent(
    state: UpcomingCarServiceUiState.ServiceInfo,
    onAction: () -> Unit
): @Composable ColumnScope.() -> Unit = {
    val mapProperties = state.mapProperties
    PolygonMap(
        Modifier.aspectRatio(1.66f),
        mapProperties,
        placemarkPoint = mapProperties?.location
    )
    RouteButton.RouteButtonContent(modifier = Modifier.fillMaxWidth(), onClick = onAction)
}
