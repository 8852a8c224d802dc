/*
 * Immutable screen state: loading flag, optional stream link, data visibility, and nullable
 * one-off event and dialog slots.
 */
package app.premium

data class MSOUIState(
    val loading: Boolean = false,
    val link: String? = null,
    val showData: Boolean = false,
    val event: Event? = null,
    val dialog: Dialog? = null,
) {
    sealed interface Dialog {
        data class Error(val text: String) : Dialog
    }

    sealed interface Event {
        object NoEvent : Event
    }
}
