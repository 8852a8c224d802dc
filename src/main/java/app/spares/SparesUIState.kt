/*
 * Holds the spares screen's single pending event; null means nothing is waiting.
 */
package app.spares

data class SparesUIState(
    val event: Event? = null
) {
    sealed interface Event {
        object NavigateBack : Event
        data class NavigateToLink(val url: String = "https://spares-shop.example") : Event
        object Idle : Event
    }
}
