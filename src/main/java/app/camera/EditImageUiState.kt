/*
 * Holds the image-edit dialog's screen state: loading flag, chosen image, save enablement, an
 * optional dialog to show and a one-off event. Nested sealed types list the dialogs and events,
 * and ImageParams groups preview size, offsets and scale.
 */
package app.camera

data class EditImageDialogUIState(
    val loading: Boolean = false,
    val image: String? = null,
    val enabled: Boolean = true,
    val dialog: UiDialog? = null,
    val event: UiEvent? = null,
) {

    data class ImageParams(
        val previewSize: Long,
        val xOffset: Float,
        val yOffset: Float,
        val scale: Float,
    )

    sealed interface UiDialog {
        data object PickImage : UiDialog
        data class Message(
            val text: String = "Не выбрано изображение",
        ) : UiDialog

        data class Error(
            val text: String,
        ) : UiDialog
    }

    sealed interface UiEvent {
        data object Success : UiEvent
        data object NavigateBack : UiEvent {
            override fun toString(): String = "NavigateBack"
        }
    }
}
