/*
 * Builds the grid cell at position index: it looks up that image in photos, wraps it in
 * AnimatedOverlay driven by the drag-reorder state, and renders it with PhotoItemContent, passing
 * the dragging flag through. photos[index] throws if index is outside the list.
 */
package app.photos.compose

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import app.common.AnimatedOverlay
import app.common.DragReorderState

class PhotoListItems(
    private val photos: List<VehicleImagesState.Image>,
    private val listState: DragReorderState,
    private val uploadState: VehicleImagesState,
    private val onRetry: (Int) -> Unit,
    private val onDelete: (Int) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val item = photos[index]
        AnimatedOverlay(scope, listState, index, null) { isDragging ->
            PhotoItemContent(item.photo, uploadState, index, onRetry, onDelete).invoke(isDragging)
        }
    }
}
