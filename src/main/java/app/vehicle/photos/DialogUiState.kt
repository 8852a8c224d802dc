package app.vehicle.photos

import app.ui3.PhotoLoadStatus

/**
 * By default the left slot starts as ERROR and the right as SUCCESS. The view model overrides the
 * left state on creation.
 */
data class VehicleConfirmationDialogUIState (
    val loading: Boolean = false,
    val leftImage: String? = null,
    val leftImageState: PhotoLoadStatus = PhotoLoadStatus.ERROR,
    val leftImageEnabled: Boolean = false,
    val rightImage: String? = null,
    val rightImageState: PhotoLoadStatus = PhotoLoadStatus.SUCCESS,
    val event: DialogEvent? = null,
    val dialog: DialogMessage? = null
)  {
    /**
     * This is computed once per instance. Each copy makes a new instance, so the value still
     * tracks the images. It checks only that both images are present, whatever their load states.
     */
    val isComplete: Boolean by lazy { leftImage != null && rightImage != null }

    sealed interface DialogEvent {
        data object NavigateNext : DialogEvent
        data object Close : DialogEvent
        data object PickImage : DialogEvent
    }

    sealed interface DialogMessage {
        data object PickImage : DialogMessage
        data class Success(val text: String) : DialogMessage
        data class Message(val text: String) : DialogMessage
    }
}
