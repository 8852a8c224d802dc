/*
 * Immutable dialog state that view model code replaces via copy. Its event field carries one-off
 * actions the composable reacts to and is null by default.
 */
package app.mileage

import androidx.compose.ui.text.input.TextFieldValue

internal data class MileageDialogUIState(

    val loading: Boolean = false,
    val mileage: TextFieldValue = TextFieldValue(),
    val nextEnabled: Boolean = false,

    val event: MileageDialogEvent? = null,

    ) {

    interface MileageDialogEvent {

        data class Toast(
            val text: String,
            val dismiss: Boolean,
        ) : MileageDialogEvent

        object DismissEvent : MileageDialogEvent

        object NextEvent : MileageDialogEvent
    }

}
