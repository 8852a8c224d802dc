package app.gallery

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import app.navhost.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Each image index lines up with one loader slot and one job slot, so all three lists must keep
 * the same size.
 */
internal class GalleryViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private val imageGallery: ImageGallery = savedStateHandle.fromHandle()

    /**
     * Every slot starts null. Each GalleryImage holds the same MutableState instance, so a change
     * to a slot reaches its image.
     */
    private val imageLoaders: List<MutableState<ImageLoader?>> =
        List(imageGallery.images.size) { mutableStateOf<ImageLoader?>(null) }
    private val jobs = MutableList<ImageLoader?>(imageGallery.images.size) { null }

    private val uiStateFlow = MutableStateFlow(
        GalleryUIState(
            images = imageGallery.images.mapIndexed { index, url ->
                GalleryImage(url = url, loader = imageLoaders[index])
            },
            current = imageGallery.index
        )
    )
    val uiState = uiStateFlow.asStateFlow()

    override fun refresh() {
        uiStateFlow.update { it.copy(event = null) }
    }

    override fun onCleared() {
        // Only loaders that are still running get cancelled. Null slots and finished loaders are
        // skipped.
        jobs.forEach { job ->
            if (job != null && !job.isDone) job.cancel()
        }
        super.onCleared()
    }
}
