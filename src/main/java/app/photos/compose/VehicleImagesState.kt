package app.photos.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.ui3.InputValue

/**
 * -1 for currentUploadedImage and scrollToIndex is below any valid list index. copy() is shallow,
 * so every copy shares the same images MutableState.
 */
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
    sealed interface Event {
        data object NavigateBack : Event
        data object NavigateNext : Event
        data object PickImage : Event
    }

    sealed interface Dialog {
        data class Message(val text: String = "Не выбрано изображение") : Dialog
        data class Error(val text: String) : Dialog
        data object Cancel : Dialog
    }

    data class Image(val key: String, val model: InputValue)
}
