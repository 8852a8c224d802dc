/*
 * Holds the state of the two-photo confirmation screen: two image slots with their upload status,
 * a loading flag, and at most one pending event and one dialog.
 */
package app.vehicle.photos

import app.ui3.PhotoLoadStatus

data class DialogUiState (
    val loading: Boolean = false,
    val leftImage: String? = null,
    val leftImageState: PhotoLoadStatus = PhotoLoadStatus.ERROR,
    val leftImageEnabled: Boolean = false,
    val rightImage: String? = null,
    val rightImageState: PhotoLoadStatus = PhotoLoadStatus.SUCCESS,
    val event: Event? = null,
    val dialog: DialogMessage? = null
)  {
    /**
     * Worked out on first read. Each copy is a new instance, so it is worked out again for the new
     * slot values.
     */
    val isComplete: Boolean by lazy { leftImage != null && rightImage != null }

    /** Both photos are in and uploaded. */
    val canSubmit: Lazy<Boolean> = lazy { isComplete && leftImageState == PhotoLoadStatus.SUCCESS && rightImageState == PhotoLoadStatus.SUCCESS }

    sealed interface Event {
        data object NavigateNext : Event
        data class RequestPermission(val permission: String) : Event
        data object ShowPermissionDialog : Event
    }

    sealed interface DialogMessage {
        data object PickImageMessage : DialogMessage
        data class SuccessMessage(val text: String) : DialogMessage
        data class TextMessage(val text: String) : DialogMessage
    }
}
