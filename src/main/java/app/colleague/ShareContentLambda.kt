/*
 * Wraps composable content behind a kind switch, so one object can be called with no arguments
 * wherever the dialog needs content. Kind 0 reads a state holder and a view model and wires the
 * view model's methods into ShareDialogContent. Every other kind calls content as a function
 * taking a String.
 */
package app.colleague

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer

/**
 * Composable content shared by several dialogs; [kind] picks the content to show.
 * Kind 0 shows [ShareDialogContent] for the state and view model it was given.
 */
class ShareContentLambda(
    val kind: kotlin.Int,
    val content: kotlin.Any,
    val arg: kotlin.Any,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // Reading .value during composition makes this call recompose when the state
                // changes. The casts throw ClassCastException unless kind 0 is built with a State
                // holding BirthdayDialogUIState.
                val state = (content as State<*>)
                    .value as BirthdayDialogUIState
                val viewModel = arg as BirthdayDialogViewModel
                ShareDialogContent(
                    state = state,
                    onTextChanged = viewModel::onTextChanged,
                    onCopyClick = viewModel::onCopyClick,
                    onCloseClick = viewModel::onCloseClick,
                    onMoreVariantClick = viewModel::onMoreVariantClick,
                    onWhatsAppSendClick = viewModel::onWhatsAppSendClick,
                )
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val content = content as kotlin.Function3<
                    kotlin.String, Composer, kotlin.Int, kotlin.Unit>
                val arg = arg as kotlin.String
                // The cast function is called directly, so the current composer is passed in by
                // hand, with 0 as the last argument.
                content.invoke(arg, currentComposer, 0)
            }
        }
    }
}
