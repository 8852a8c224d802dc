/*
 * Draws the card holding AddPhotoCard and shifts it vertically by the drag-scroll controller's
 * current animatable value, rounded to whole pixels.
 */
package app.photos.compose

import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.common.topPadding
import app.common.verticalGradientBackground
import app.ui3.DefaultCard
import app.ui3.DragScrollConnection
import kotlin.math.roundToInt

class PhotoSection(
    private val controller: DragScrollConnection,
    private val state: VehicleImagesState,
    private val onAddClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // The value is read inside the offset lambda, so Compose reads it during layout and a
        // change moves the card without recomposing this content.
        DefaultCard(
            modifier = Modifier
                .offset { IntOffset(0, controller.state.animatable.value.roundToInt()) }
                .verticalGradientBackground()
                .topPadding(0.dp)
        ) {
            AddPhotoCard(state, onAddClick).invoke(this)
        }
    }
}
