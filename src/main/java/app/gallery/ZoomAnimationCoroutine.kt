/*
 * Toggles zoom with a 150 ms animation. Above 1x it returns to 1x at Offset.Zero; otherwise it
 * zooms to 3x at the given position.
 */
package app.gallery

import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import net.engawapg.lib.zoomable.ZoomState

suspend fun animateZoom(zoomState: ZoomState, zoomLevel: Offset) {
    val targetScale = if (zoomState.scale > 1F) 1F else 3F
    zoomState.changeScale(
        targetScale,
        if (targetScale == 1F) Offset.Zero else zoomLevel,
        tween(durationMillis = 150),
    )
}
