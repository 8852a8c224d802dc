/*
 * Immutable state for the promotion-list screen, holding a loading flag, display rows and at most
 * one pending event, and replaced as a whole through copy().
 */
package app.ui.actions

data class StartPromotionListUIState(
    val loading: Boolean = false,
    val items: List<Item> = emptyList(),
    val event: PromotionListEvent? = null,
) {
    data class Item(
        val id: String,
        val image: String?,
        val title: String,
        val brands: List<String>,
        val duration: String?,
        val showCallButton: Boolean,
    )

    /**
     * Each event is one-shot: the view model sets it to null once the screen reports it as
     * handled.
     */
    sealed interface PromotionListEvent {
        object Back : PromotionListEvent
        data class NavigateToPromotion(val id: Long) : PromotionListEvent
        data class Call(val phone: String) : PromotionListEvent
    }
}
