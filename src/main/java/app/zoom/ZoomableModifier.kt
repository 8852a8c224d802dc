/*
 * Ties a ZoomableState to a composable. Size changes set the state's container size. A double tap
 * launches gestureHandler with the tap position in a remembered coroutine scope, and a single tap
 * calls onTap. Each graphics-layer pass applies the state's transform.
 */
package app.zoom

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import kotlinx.coroutines.launch

// Factory passed to composed(): builds the zoom modifier chain on a fresh Modifier.
internal fun ZoomableModifier(
    state: ZoomableState,
    onTap: () -> Unit,
    gestureHandler: suspend (Offset) -> Unit,
): @Composable Modifier.() -> Modifier = {
    val coroutineScope = rememberCoroutineScope()

    Modifier
        .onSizeChanged { state.setContainerSize(it) }
        .pointerInput(Unit) {
            // pointerInput is keyed on Unit, so the detector is not restarted and keeps the onTap
            // and gestureHandler captured when it first started.
            detectTapGestures(
                onDoubleTap = { position ->
                    coroutineScope.launch(block = ZoomableGestureLambda(position, gestureHandler))
                },
                onTap = { onTap() },
            )
        }
        .graphicsLayer {
            // This runs in the layer block, so transform changes read here update the layer
            // without a recomposition.
            state.applyTransform(this)
        }
}
