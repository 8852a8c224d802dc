package app.lambdas

import androidx.compose.ui.graphics.Color
import app.paging.PageState

/**
 * The promotions list's state as PromotionListViewModel builds it and PromotionList.kt, ArticleCard and
 * OptionCard read it (PromotionListUiState.kt holds another list state, PromotionListUIState, that
 * its coroutines update). The screen's names are read-only views of the view model's fields.
 */
data class PromotionListUiState(
    val showBackButton: Boolean = true,
    val shouldShowAnimation: Boolean = false,
    val tooltip: String? = null,
    val pageState: PageState<PromotionItem> = PageState(),
    val selectedPromotionIndex: Int = -1,
    val isRefreshing: Boolean = false,
    val types: List<Option> = emptyList(),
    val selectedTypeIndex: Int = 0,
    val isRequestSent: Boolean = false,
    val canRequestPromotions: Boolean = false,
    val dialog: Dialog? = null,
    val navigation: Navigation? = null,
) {
    val promotions: PageState<PromotionItem> get() = pageState
    val showAnimation: Boolean get() = shouldShowAnimation

    sealed interface PromotionItem {
        data class Promo(
            val id: Long,
            val imageUrl: String,
            val title: String,
            val appliesTo: List<String>,
            val dateRange: String?,
            val tag: Tag?,
            val icon: String?,
        ) : PromotionItem {
            val image: String get() = imageUrl
            val iconUrl: String? get() = icon
            val labels: List<String> get() = appliesTo
            val duration: String? get() = dateRange

            data class Tag(val title: String, val color: Color)
        }

        data class Special(val id: Int, val offers: List<Offer>) : PromotionItem {
            data class Offer(val id: Int, val title: String, val image: String)
        }
    }

    /** A promotion type of the tabs above the list: its title and icon (an SVG link). */
    data class Option(val title: String, val icon: String)

    sealed interface Dialog {
        data class MessageDialog(val text: String) : Dialog
        data object SuccessDialog : Dialog
        data object ErrorDialog : Dialog
    }

    sealed interface Navigation {
        data class ToItem(val id: Long) : Navigation
        data object Back : Navigation
    }
}
