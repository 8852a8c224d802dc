/*
 * Immutable screen state for the feedback form, replaced as a whole through copy; events and
 * dialogs are sealed types so a when over them can cover every case.
 */
package feedback

import app.ui3.allImagesLoaded
import app.ui3.InputValue

data class FeedbackUiState(
    val loading: Boolean = false,
    val uploadingImageIndex: Int = -1,
    val event: Event? = null,
    val showData: Boolean = false,
    val dialog: Dialog? = null,
    val categories: List<Category> = emptyList(),
    val commentError: Boolean = false,
    val commentLabel: String? = null,
    val comment: String = "",
    val images: List<InputValue> = emptyList(),
    val showFireworkAnimation: Boolean = false,
    val allImageUploaded: Boolean = true,
    val disableBackNavigation: Boolean = true
){

    /**
     * Declared in the body, so it is left out of equals and copy, and each copied state recomputes
     * it: true when every image is loaded (or none exist) and the trimmed comment has at least 10
     * characters, e.g. " hello world " trims to 11 and passes.
     */
    val lazyValue = lazy { (images.isEmpty() || images.allImagesLoaded()) && comment.trim().length >= 10 }

    /**
     * selected indexes items; load sets -1, which sendFeedback turns into an empty string through
     * getOrElse.
     */
    data class Category(val type: String, val enabled: Boolean, val items: List<String>, val selected: Int)

    sealed interface Event{
        data object PickImage: Event
        data object NavigateBack: Event
    }

    sealed interface Dialog{
        data class Message(val text: String): Dialog
        data class Error(val text: String): Dialog
        data object ImagePicker: Dialog
        data object Success: Dialog
    }
}
