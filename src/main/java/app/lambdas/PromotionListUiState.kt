/*
 * Immutable state of the promotion list screen: the paged items, the promotion types and which one
 * is selected, and flags that control visibility. Optional fields hold a pending dialog or
 * navigation event. Each change builds a new instance with copy.
 */
package app.lambdas

import androidx.compose.ui.graphics.Color
import app.paging.PageState

/**
 * Every field has a default, so PromotionListUIState() is an empty, unselected state with index 0
 * selected and nothing shown.
 */
internal data class PromotionListUIState(
    val loadingState: PageState<PromotionItem> = PageState(),
    val selectedTypeIndex: Int = 0,
    val selectedTypeRequested: Boolean = false,
    val types: List<PromotionType> = emptyList(),
    val showData: Boolean = false,
    val dialog: Dialog? = null,
    val event: Event? = null,
    val showEmptyList: Boolean = false,
    val showFireworkAnimation: Boolean = false,
    val showBackButton: Boolean = false
) {

    internal sealed interface PromotionItem {
        /**
         * key gives list rows a stable identity; only Promo supplies a non-null value.
         */
        val key: String?

        data class Special(val items: List<Promo>) : PromotionItem {
            // Special groups several Promo entries in one row and has no key of its own.
            override val key: String? = null
        }

        data class Promo(
            val id: Long,
            val image: String,
            val title: String,
            val brands: List<String>,
            val duration: String?,
            val tag: Tag?,
            val typeIcon: String?
        ) : PromotionItem {
            /**
             * Derived from id, so a Promo with id 42 gets the key "42" and two promos with the
             * same id share a key.
             */
            override val key: String = id.toString()

            data class Tag(
                val title: String,
                val color: Color
            )
        }
    }

    data class PromotionType(
        val title: String,
        val icon: String
    )

    /**
     * A null dialog field means no dialog; Message carries text to display.
     */
    sealed interface Dialog {
        data object Error : Dialog

        data object SuccessPromotionDialog : Dialog

        data class Message(val text: String) : Dialog
    }

    sealed interface Event {
        data class NavigateToPromotion(val id: Long) : Event

        data object NavigateBack : Event
    }

}
