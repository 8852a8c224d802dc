/*
 * Holds everything the catalog list screen renders as one immutable data class: paged loading
 * state, stock tabs, categories, sort, filter, selection, banners and flags. Changes are made by
 * copying. For example, initFilter copies it to set loading to false and the dialog to
 * ErrorDialog. The nested sealed interfaces Event and Dialog close the set of one-off actions and
 * dialogs, so a when over them can be exhaustive.
 */
package catalog.moto.list

import app.model.NewCar
import app.paging.PageState
import catalog.CatalogBannerModel
import catalog.CatalogCategoryModel
import catalog.CatalogListItemModel
import catalog.CatalogPriceDialogModel
import catalog.CatalogSelectionModel
import catalog.CreateOfferDialogModel

data class MotoCatalogUiState(
    val loadingState: PageState<CatalogListItemModel>  = PageState(),
    val showData: Boolean = false,
    val stockTypes: List<String> = listOf("Все", "Новые", "С пробегом"),

    val selectedCategory: Int = 0,
    val categories: List<CatalogCategoryModel> = emptyList(),

    val selectedStock: Int = 0,
    val sort: String? = null,
    val filter: String? = null,
    val selection: CatalogSelectionModel? = null,
    val banners: List<CatalogBannerModel> = emptyList(),

    val event: Event? = null,
    val dialog: Dialog? = null,

    val showConfettiAnimation: Boolean = false,
    val showEmptyResult: Boolean = false
) {
    /**
     * Kept in state as a nullable field, an event stays set until a later copy replaces it.
     */
    sealed interface Event {
        data object NavigateBack : Event
        data class NavigateToItem(@JvmField val id: String) : Event
        data object NavigateToSettings : Event
        data object NavigateToFavorite : Event
        data class NavigateToBanner(@JvmField val id: Long) : Event
        data class CallPhone(@JvmField val phone: String, @JvmField val additional: String?) : Event
        data class NavigateToCredit(@JvmField val id: String) : Event
        data class Share(@JvmField val link: String) : Event

        /**
         * Both fields default to null, so SelectBrand() carries no preselected brands or models.
         */
        data class SelectBrand(@JvmField val brands: String? = null, @JvmField val models: String? = null) : Event
    }

    /**
     * A null dialog field means no dialog is shown.
     */
    sealed interface Dialog {
        data class MessageDialog(val text: String) : Dialog
        data object ErrorDialog : Dialog
        data class SortDialog(val value: Int, val items: List<String>) : Dialog
        data class CreateOffer(val model: CreateOfferDialogModel, val item: NewCar) : Dialog
        data object SuccessOrderDialog : Dialog
        data class PriceDialog(@JvmField val model: CatalogPriceDialogModel) : Dialog
    }
}
