/*
 * Snapshot of the gallery screen: a loading flag, a header, the images, the current index into
 * them and an optional navigation event. Each Image pairs its URL with an observable load status.
 */
package app.gallery

import androidx.compose.runtime.State
import app.ui3.PhotoLoadStatus

data class GalleryUIState(
    val loading: Boolean = false,
    val header: String? = null,
    val images: List<Image> = emptyList(),
    val current: Int = 0,
    val event: GalleryUIEvent? = null,
) {
    sealed interface GalleryUIEvent {
        data object NavigateBack : GalleryUIEvent
    }

    data class Image(val image: String, val imageState: State<PhotoLoadStatus?>) {
        val url: String get() = image
    }

}
