/*
 * Holds the immutable screen state of a car catalog: the paged list items, the stock-type tabs
 * with the selected one, sort and filter strings, banners, and at most one pending event and one
 * dialog. Changes are made by copying the state, as initFilter does. Dialogs and events are sealed
 * interfaces, so a `when` over them can cover every case.
 */
package app.catalog2

import app.model.NewCar
import app.paging.PageState
import catalog.CatalogBannerModel
import catalog.CatalogListItemModel
import catalog.CatalogPriceDialogModel
import catalog.CatalogSelectionModel
import catalog.CreateOfferDialogModel

data class CarCatalogUIState(
    val loadingState: PageState<CatalogListItemModel> = PageState(),
    val showData : Boolean = false,
    val stockTypes: List<String> = listOf("Все", "Новые", "С пробегом"),
    val selectedStock: Int = 0,
    val sort: String? = null,
    val filter: String? = null,
    val selection: CatalogSelectionModel? = null,
    val banners: List<CatalogBannerModel> = emptyList(),
    val event: CarCatalogEvent? = null,
    val dialog: CarCatalogDialog? = null,
    val showConfettiAnimation: Boolean = false
){
    sealed interface CarCatalogDialog {
        data object ErrorDialog: CarCatalogDialog
        data object SuccessOrderDialog: CarCatalogDialog
        data class SortDialog(val value: Int, val items: List<String>): CarCatalogDialog
        data class MessageDialog(val text: String): CarCatalogDialog
        data class PriceDialog(@JvmField val model: CatalogPriceDialogModel): CarCatalogDialog
        /**
         * Keeps the NewCar payload next to the dialog model so both stay together in state.
         */
        data class CreateOfferDialog(val model: CreateOfferDialogModel, val payload: NewCar): CarCatalogDialog
    }

    sealed interface CarCatalogEvent {
        data class CallPhoneEvent(@JvmField val phone: String, @JvmField val additional: String?): CarCatalogEvent
        data class NavigateToCreditEvent(@JvmField val id: String): CarCatalogEvent
        data class NavigateToItemEvent(@JvmField val id: String): CarCatalogEvent
        data class NavigateToPromotionEvent(@JvmField val id: Long): CarCatalogEvent
        data object NavigateToSettingsEvent: CarCatalogEvent
        data object NavigateToFavoriteEvent: CarCatalogEvent
        data object NavigateBackEvent: CarCatalogEvent
        data class ShareEvent(@JvmField val link: String): CarCatalogEvent
        /**
         * Both fields default to null, so the event can be sent with neither brands nor models.
         */
        data class SelectBrandEvent(@JvmField val brands: String? = null, @JvmField val models: String? = null): CarCatalogEvent
    }
}
