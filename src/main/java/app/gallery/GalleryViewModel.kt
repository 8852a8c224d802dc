/*
 * Holds a gallery screen's state, built from the image list and starting index read from the
 * SavedStateHandle. Each image gets a Compose state slot for its load status and a slot for its
 * pending Coil request. The UI state pairs each URL with its status slot, so status changes reach
 * the screen without a new flow value. When the model is cleared, every request still pending is
 * disposed.
 */
package app.gallery

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import app.navhost.BaseViewModel
import app.holder.GsonUtils
import app.ui3.PhotoLoadStatus
import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class GalleryViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {

    private val imageGallery: ImageGallery = GsonUtils.fromSavedState(savedStateHandle)

    /**
     * Slot i belongs to images[i]; every slot starts at null, the same value onClearErrorRequest
     * restores.
     */
    val imageLoaders: List<MutableState<PhotoLoadStatus?>> =
        List(imageGallery.images.size) { mutableStateOf<PhotoLoadStatus?>(null) }
    val jobs = MutableList<Disposable?>(imageGallery.images.size) { null }

    val uiStateFlow = MutableStateFlow(
        GalleryUIState(
            images = imageGallery.images.mapIndexed { index, url ->
                GalleryUIState.Image(image = url, imageState = imageLoaders[index])
            },
            current = imageGallery.index
        )
    )
    val uiState = uiStateFlow.asStateFlow()

    override fun refresh() {
        // Only the one-shot event is dropped; images and the current page stay unchanged.
        uiStateFlow.update { it.copy(event = null) }
    }

    override fun onCleared() {
        // Empty slots and requests already disposed are skipped.
        jobs.forEach { job ->
            if (job != null && !job.isDisposed) job.dispose()
        }
        super.onCleared()
    }

    /** A page or thumbnail asks for its image: loaded once, or again after it failed. */
    fun onLoadImageRequest(index: Int, imageLoader: ImageLoader, builder: ImageRequest.Builder, isLoadMore: Boolean) =
        ItemStateUpdater(this)(index, imageLoader, builder, isLoadMore)

    fun onImageLoadingError(index: Int) {
        // The index must lie within the image list, or the lookup throws.
        imageLoaders[index].value = PhotoLoadStatus.ERROR
    }

    /** The failed image left the screen: it is asked for again when it shows. */
    fun onClearErrorRequest(index: Int) {
        // Only ERROR is reset, so a status in progress or finished is never overwritten.
        if (imageLoaders[index].value == PhotoLoadStatus.ERROR) imageLoaders[index].value = null
    }
}
