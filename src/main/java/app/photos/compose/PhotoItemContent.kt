/*
 * Draws one tile of the photo grid in two forms. A local photo goes through PhotoItem with an
 * upload status plus retry and delete. A remote photo goes through LoadableImage with a close
 * icon. Both use the same card modifier, whose shadow and scale animate while the tile is dragged,
 * and their actions report this tile's index to the callbacks passed in.
 */
package app.photos.compose

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.common.clickableWhen
import app.style.AppColors
import app.ui3.AppShapes
import app.ui3.LoadableImage
import app.ui3.PhotoItem
import app.ui3.PhotoLoadStatus
import app.ui3.PhotoModel
import ru.zennetix.R

class PhotoItemContent(
    private val photo: PhotoModel,
    private val state: VehicleImagesState,
    private val index: Int,
    private val onRetry: (Int) -> Unit,
    private val onDelete: (Int) -> Unit
) {
    @Composable
    operator fun invoke(isDragging: Boolean) {
        // While dragging, elevation rises from 0 to 30dp and scale from 1 to 1.05, animated both
        // ways, so a lifted tile grows and casts a shadow.
        val elevation = animateDpAsState(if (isDragging) 30.dp else 0.dp, label = "AlphaAnimation").value
        val scale = animateFloatAsState(if (isDragging) 1.05f else 1f, label = "ScaleAnimation").value

        when (photo) {
            is PhotoModel.Local -> {
                // Actions are disabled while any upload is running, not only this tile's.
                val enabled = !state.loading
                // Status rules: uploaded wins; otherwise LOADING only if this index is the one
                // loading. E.g. index 2, loadingIndex 2, not uploaded: LOADING while loading is
                // true, ERROR once it turns false.
                val status = if (photo.uploaded) {
                    PhotoLoadStatus.SUCCESS
                } else if (state.loadingIndex == index && state.loading) {
                    PhotoLoadStatus.LOADING
                } else {
                    PhotoLoadStatus.ERROR
                }
                // Scale comes before shadow and background, so both grow with the tile. Clip
                // follows background, so content is cut to the card shape. Aspect ratio 1.78 makes
                // height width / 1.78, e.g. 356px wide gives 200px high.
                val modifier = Modifier
                    .padding(5.dp)
                    .scale(scale)
                    .shadow(elevation, AppShapes.card)
                    .background(AppColors.surface, AppShapes.card)
                    .clip(AppShapes.card)
                    .fillMaxWidth()
                    .aspectRatio(1.78f, false)
                val onClick = remember { NoOpAction }
                // Keyed on callback and index, so each action object is reused across
                // recompositions and rebuilt when the tile moves to a new index.
                val onRetryClick = remember(onRetry, index) { ItemIndexAction(index, onRetry) }
                val onDeleteClick = remember(onDelete, index) { SecondItemIndexAction(index, onDelete) }
                PhotoItem(photo.model, enabled, status, modifier, true, onClick, onRetryClick, onDeleteClick)
            }

            is PhotoModel.Remote -> {
                // Кнопка закрытия показывается только после успешной загрузки изображения
                val loaded = remember { mutableStateOf(false) }
                val modifier = Modifier
                    .padding(5.dp)
                    .scale(scale)
                    .shadow(elevation, AppShapes.card)
                    .background(AppColors.surface, AppShapes.card)
                    .clip(AppShapes.card)
                    .fillMaxWidth()
                    .aspectRatio(1.78f, false)
                Box(modifier) {
                    // Created once per tile. It sets loaded false again on any later non-SUCCESS
                    // status, which hides the close icon.
                    val onStatusChange = remember { SuccessStateListener(loaded) }
                    LoadableImage(photo.model, Modifier.fillMaxSize(), onStatusChange = onStatusChange)
                    if (loaded.value) {
                        // The close click is disabled while an upload runs, and onDelete receives
                        // this tile's index.
                        val enabled = !state.loading
                        val onClose = remember(onDelete, index) { CloseIndexAction(index, onDelete) }
                        Image(
                            painterResource(R.drawable.ic_action_row),
                            "Кнопка закрытия",
                            Modifier
                                .clickableWhen(enabled, onClose)
                                .padding(5.dp)
                                .align(Alignment.TopEnd)
                        )
                    }
                }
            }
        }
    }
}
