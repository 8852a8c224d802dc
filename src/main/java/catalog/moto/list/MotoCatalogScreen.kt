/*
 * Renders the motorcycle catalog list from MotoCatalogViewModel's state and sends user input back
 * to it. Each recomposition collects uiStateFlow and passes the list fields into
 * CatalogListContent. It also shows at most one dialog, chosen by state.dialog. Clicks go through
 * a remembered CatalogListActions made of view-model method references. One-shot navigation
 * requests arrive as state.event and pass through LaunchedActionEffect to an EventListener built
 * from the navigate callbacks. The brand list's answer arrives as selection and is forwarded to
 * the view model whenever it changes.
 */
package catalog.moto.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.catalog2.ActionRunner
import app.catalog2.EventListener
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
import catalog.moto.list.MotoCatalogUiState.Dialog
import catalog.show as CatalogPriceDialog

/**
 * The motorcycle catalog list (CatalogScreen.kt's CatalogRoute, written from what it shows): the car
 * list's layout with the category chips; [selection] is the brand list's answer.
 */
@Composable
fun MotoCatalogScreen(
    navigateBack: () -> Unit,
    navigateToBrandList: (String?, String?) -> Unit,
    navigateToItem: (String) -> Unit,
    navigateToSettings: () -> Unit,
    navigateToCredit: (String) -> Unit,
    navigateToBanner: (Long) -> Unit,
    navigateToFavorite: () -> Unit,
    selection: String?,
    viewModel: MotoCatalogViewModel = viewModel(),
) {
    AuthStateObserver(viewModel)
    // Keyed on selection, so this runs on first composition and again only when the brand list
    // returns a different value; select ignores a null selection.
    LaunchedEffect(selection) { viewModel.select(selection) }
    val state by viewModel.uiStateFlow.collectAsState()
    val context = LocalContext.current
    // The listener's callbacks take untyped arguments, so each wrapper casts them back to the
    // String or Long its navigate function expects. The arguments are positional and must follow
    // EventListener's parameter order.
    val onEvent = EventListener(
        { brands: Any?, models: Any? -> navigateToBrandList(brands as String?, models as String?) }, context,
        { id: Any? -> navigateToItem(id as String) }, navigateBack, navigateToFavorite,
        { id: Any? -> navigateToCredit(id as String) }, { id: Any? -> navigateToBanner(id as Long) }, navigateToSettings,
    )
    LaunchedActionEffect(viewModel, state.event) { onEvent.invoke(it) }

    // Keyed on the view model, so the action set is built once per view model rather than on every
    // recomposition.
    val actions = remember(viewModel) {
        CatalogListActions(
            navigateBack, viewModel::onFavoriteClick, viewModel::onStockItemClick, viewModel::onCategoryClick, viewModel::onSortClick,
            viewModel::onFilterClick, viewModel::onSelectionClick, viewModel::onClearSelectionClick, viewModel::onBannerClick,
            viewModel::onItemClick, viewModel::onBenefitClick, viewModel::onPriceClick, viewModel::onDownButtonClick,
            viewModel::onCreditClick, viewModel::onFavoriteItemClick, viewModel::onShareClick, viewModel::onCallClick,
            viewModel::onOfferButtonClick, viewModel::onLoadMoreRequest,
        )
    }
    CatalogListContent(
        CatalogListModel(
            "Каталог мототехники", state.stockTypes, state.selectedStock, state.categories, state.selectedCategory, state.sort,
            state.filter, state.selection, state.banners, state.loadingState, state.showData,
        ),
        actions,
    )

    when (val dialog = state.dialog) {
        null -> Unit
        // Retry calls load, which also closes the dialog; dismissing instead goes through
        // dismissDialog, which then requests NavigateBack.
        Dialog.ErrorDialog -> CatalogErrorDialog({ viewModel.load() }, viewModel::dismissDialog)
        Dialog.SuccessOrderDialog -> ConfirmationDialog(viewModel::dismissDialog, "Заявка отправлена")
        is Dialog.MessageDialog -> CatalogMessageDialog(dialog.text, viewModel::dismissDialog)
        is Dialog.SortDialog -> SortBottomSheet(viewModel::dismissDialog, dialog.value, dialog.items, viewModel::applySort)
        is Dialog.PriceDialog -> CatalogPriceDialog(
            dialog.model, viewModel::dismissDialog, { ActionRunner(1, viewModel, dialog).invoke() },
        ) { viewModel.onCallClick(dialog.model.itemPosition) }
        is Dialog.CreateOffer -> CreateOfferDialog(dialog.model, viewModel::dismissDialog) { viewModel.createOffer(dialog.item, true) }
    }
}
