/*
 * Draws the car catalog list from CarCatalogViewModel's state and sends everything back the other
 * way. The view model's one-off events go through EventListener to the navigation callbacks. The
 * list's taps go to view-model handlers through a remembered CatalogListActions. The state's
 * dialog field picks at most one dialog to draw over the list. The brand selection comes from the
 * navigation entry and is passed to select whenever it changes.
 */
package app.catalog2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.catalog2.CarCatalogUIState.CarCatalogDialog
import app.common.IntentUtils
import app.effects.LaunchedActionEffect
import app.navhost.AuthStateObserver
import app.ui3.ConfirmationDialog
import catalog.CatalogErrorDialog
import catalog.CatalogListActions
import catalog.CatalogListContent
import catalog.CatalogListModel
import catalog.CatalogMessageDialog
import catalog.CreateOfferDialog
import catalog.SortBottomSheet
import catalog.show as CatalogPriceDialog

/**
 * The car catalog list (CatalogScreenKt's screen, written from what it shows): its events go to the
 * navigation callbacks through [EventListener], its dialogs open over the list. [selection] is the
 * brand list's answer, handed to the view model once.
 */
@Composable
fun CarCatalogScreen(
    onBackClick: () -> Unit,
    navigateToBrandList: (String?, String?) -> Unit,
    navigateToItem: (String) -> Unit,
    navigateToSettings: () -> Unit,
    navigateToCredit: (String) -> Unit,
    navigateToFavorite: () -> Unit,
    navigateToPromotion: (Long) -> Unit,
    selection: String?,
    viewModel: CarCatalogViewModel = viewModel(),
) {
    AuthStateObserver(viewModel)
    // Keyed on selection, so select runs on first composition and again only when the value handed
    // back by the model list changes. A null selection is passed on as well.
    LaunchedEffect(selection) { viewModel.select(selection) }
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    // EventListener takes untyped callbacks, so each lambda casts its arguments back to the real
    // types; an event carrying a value of another type throws ClassCastException here. Unlike
    // actions, the listener is rebuilt on every recomposition.
    val onEvent = EventListener(
        { brands: Any?, models: Any? -> navigateToBrandList(brands as String?, models as String?) }, context,
        { id: Any? -> navigateToItem(id as String) }, onBackClick,
        { id: Any? -> navigateToPromotion(id as Long) }, navigateToFavorite,
        { id: Any? -> navigateToCredit(id as String) }, navigateToSettings,
    )
    LaunchedActionEffect(viewModel, state.event) { onEvent.invoke(it) }

    // Remembered per view model, so the list gets the same actions object across recompositions.
    // The empty lambda fills the fourth slot, which this screen leaves without a handler.
    val actions = remember(viewModel) {
        CatalogListActions(
            onBackClick, viewModel::onFavoriteClick, viewModel::onStockItemClick, {}, viewModel::onSortClick,
            viewModel::onFilterClick, viewModel::onSelectionClick, viewModel::onClearSelectionClick, viewModel::onBannerClick,
            viewModel::onItemClick, viewModel::onBenefitClick, viewModel::onPriceClick, viewModel::onDownButtonClick,
            viewModel::onCreditClick, viewModel::onFavoriteItemClick, viewModel::onShareClick, viewModel::onCallClick,
            viewModel::onOfferButtonClick, viewModel::onLoadMoreRequest,
        )
    }
    // The title is fixed text, and the fourth and fifth slots get an empty list and 0 rather than
    // values from the state.
    CatalogListContent(
        CatalogListModel(
            "Каталог автомобилей", state.stockTypes, state.selectedStock, emptyList(), 0, state.sort, state.filter,
            state.selection, state.banners, state.loadingState, state.showData,
        ),
        actions,
    )

    // At most one dialog shows at a time, chosen by the state's dialog field. Each dialog closes
    // through dismissDialog, and null draws nothing.
    when (val dialog = state.dialog) {
        null -> Unit
        // The error dialog offers load as its retry.
        CarCatalogDialog.ErrorDialog -> CatalogErrorDialog(viewModel::load, viewModel::dismissDialog)
        CarCatalogDialog.SuccessOrderDialog -> ConfirmationDialog(viewModel::dismissDialog, "Заявка отправлена")
        is CarCatalogDialog.MessageDialog -> CatalogMessageDialog(dialog.text, viewModel::dismissDialog)
        is CarCatalogDialog.SortDialog -> SortBottomSheet(viewModel::dismissDialog, dialog.value, dialog.items, viewModel::applySort)
        is CarCatalogDialog.PriceDialog -> CatalogPriceDialog(
            dialog.model, viewModel::dismissDialog, { ActionRunner(0, viewModel, dialog).invoke() },
        ) { viewModel.onCallClick(dialog.model.itemPosition) }
        is CarCatalogDialog.CreateOfferDialog ->
            CreateOfferDialog(dialog.model, viewModel::dismissDialog) { viewModel.createOffer(dialog.payload, true) }
    }
}
