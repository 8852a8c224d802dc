package app.zoom

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.IntSize

/**
 * The zoom of an image that ZoomableModifier draws: the size of its container, and the scale and
 * pan that its layer applies.
 */
class ZoomableState(scale: Float = 1f, offset: Offset = Offset.Zero) {
    var size by mutableStateOf(IntSize.Zero)
        private set
    var scale by mutableFloatStateOf(scale)
    var offset by mutableStateOf(offset)

    fun setContainerSize(size: IntSize) {
        this.size = size
    }

    fun applyTransform(scope: GraphicsLayerScope) {
        scope.scaleX = scale
        scope.scaleY = scale
        scope.translationX = offset.x
        scope.translationY = offset.y
    }
}
