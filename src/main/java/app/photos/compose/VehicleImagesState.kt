/*
 * Holds the immutable screen state of the vehicle photo editor, with sealed types for one-shot
 * events and dialogs. The photo list sits in a MutableState that Compose observes, while other
 * flags change by copying. Index fields use -1 for none.
 */
package app.photos.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ui3.InputValue
import app.ui3.PhotoModel

data class VehicleImagesState(
    val loading: Boolean = false,
    // Флаг когда картинка загружена
    val isImageUploaded: Boolean = false,
    val showData: Boolean = false,
    val event: Event? = null,
    val dialog: Dialog? = null,
    val images: MutableState<List<Image>> = mutableStateOf(listOf()),
    val currentUploadedImage: Int = -1,
    val scrollToIndex: Int = -1,
    val hasChanges: Boolean = false,
) {
    /**
     * Read-only aliases over the constructor fields; loadingIndex and reloadingIndex both return
     * currentUploadedImage.
     */
    val showContent get() = showData
    val isLoading get() = loading
    val loadingIndex get() = currentUploadedImage
    val reloadingIndex get() = currentUploadedImage
    val scrollIndex get() = scrollToIndex
    val isBackHandlerEnabled get() = hasChanges

    sealed interface Event {
        data object NavigateBack : Event
        data object NavigateNext : Event
        data class PickImage(val permission: String) : Event
        data object PermissionDenied : Event
    }

    sealed interface Dialog {
        data class ImageNotSelected(val text: String = "Не выбрано изображение") : Dialog
        data class Error(val text: String) : Dialog {
            val message get() = text
        }
        data object CancelConfirmation : Dialog
    }

    /** A photo: a kept one (Plain, its URL), or one picked here (Flagged: uploaded once enabled, its URL then). */
    data class Image(val key: String, val model: InputValue) {
        val id get() = key

        /**
         * Flagged maps to a local photo that carries the enabled flag; any other model maps to a
         * remote photo of its value.
         */
        val photo: PhotoModel
            get() = if (model is InputValue.Flagged) PhotoModel.Local(model.value, model.enabled) else PhotoModel.Remote(model.value)
    }
}
