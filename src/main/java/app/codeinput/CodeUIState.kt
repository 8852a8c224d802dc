/*
 * Holds the immutable snapshot the code screen renders: input text, phone, and loading and error
 * flags, plus at most one pending navigation event and one dialog, each null when absent.
 */
package app.codeinput

internal data class CodeUIState(
    val loading: Boolean,
    val code: String,
    val phone: String,
    val wrongCode: Boolean,
    val showInputCodeDoneButton: Boolean,
    val event: CodeUIEvent?,
    val dialog: CodeDialog?,
) {
    internal sealed interface CodeDialog {
        data class AuthError(val text: String) : CodeDialog
        data class Message(val text: String) : CodeDialog
    }

    sealed interface CodeUIEvent {
        data object NavigateBack : CodeUIEvent
        data object NavigateBackAndClearPhone : CodeUIEvent
        data object NavigateNext : CodeUIEvent
    }
}
