/*
 * Immutable screen state with a loading flag, at most one pending event, and an optional error
 * dialog.
 */
package app.update.ui

data class NewVersionUiState(
    val loading: Boolean = false,
    val event: NewVersionEvent? = null,
    val dialog: NewVersionDialog? = null
) {
    sealed interface NewVersionEvent {
        data class OpenMarketPage(val link: String) : NewVersionEvent
        object NavigateNext : NewVersionEvent
    }
}
