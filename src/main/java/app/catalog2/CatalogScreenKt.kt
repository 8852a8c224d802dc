/*
 * Connects a CarCatalogViewModel to the catalog UI. CatalogScreen collects the view model's
 * uiState and routes each one-shot event to a navigation or phone callback. It hands the view
 * model's handlers to CatalogContent as method references and shows at most one dialog, chosen by
 * state.dialog. CatalogContent keeps the UI-only state (refresh, snackbar, list scroll and top
 * bar) and passes it, with the catalog state and callbacks, to CatalogList inside a titled
 * scaffold. When the item list becomes empty, the top bar is expanded.
 */
package app.catalog2

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.showErrorDialog
import app.dialog.showErrorMessage
import catalog.CatalogParamsModel
import catalog.CatalogPriceDialog
import catalog.CreateOfferDialog
import catalog.SortBottomSheet
import catalog.TagModel
import components.CatalogTopBarScaffold
import app.ui3.ConfirmationDialog
import app.ui3.FavoriteButton
import components.rememberSnackbarState
import components.rememberTopBarState
import effects.ViewModelLifecycle
import events.HandleEvent
import kotlinx.coroutines.launch
import util.SelectionEffect
import util.callDefaultPhone
import util.rememberRefreshState

/**
 * Fixed spec rows, each built from a drawable, a display label and an integer given to
 * CatalogParamsModel.
 */
val specs = listOf(
    CatalogParamsModel(R.drawable.ic_db_birthday, "2023", 8),
    CatalogParamsModel(R.drawable.ic_db_city, "152 335 км", 8),
    CatalogParamsModel(R.drawable.ic_db_tie, "1,8 л / 122 л.с.", 12),
    CatalogParamsModel(R.drawable.ic_db_team, "Бензин", 12),
    CatalogParamsModel(R.drawable.ic_db_home, "Передний", 12),
    CatalogParamsModel(R.drawable.ic_db_mileage, "Универсал 5 дв.", 12),
    CatalogParamsModel(R.drawable.ic_db_web, "Робот", 12),
    CatalogParamsModel(R.drawable.ic_ammenity_seats, "5 мест", 12)
)

private val carPhotos = listOf(
    "https://media.autodealer.example/auto/offers/2/43/09d535df227359286833f07c4431d432.jpg",
    "https://media.autodealer.example/auto/offers/4/27/ebc9decf69cc8be927b688f1d70b4274.jpg",
    "https://media.autodealer.example/auto/offers/d/af/6d19ef4661e03ae10355f61ce8a96afd.jpg",
    "https://media.autodealer.example/auto/offers/4/67/ed9e567147a44356a2d07c1b2bba6674.jpg",
    "https://media.autodealer.example/auto/offers/b/09/892823a7544bb2650de858e3391c309b.jpg",
)

private val tags = listOf(
    TagModel(Color.Black, Color.White, "360°"),
    TagModel(Color.DarkGray, Color.Gray, "под контрактом")
)

private val expandedState = mutableStateOf(true)

@Composable
fun CatalogScreen(
    onBackClick: (() -> Unit)?,
    navigateToBrandList: (String, String) -> Unit,
    viewModel: CarCatalogViewModel = viewModel(),
    navigateToItem: (Int) -> Unit,
    navigateToDetails: ((Int) -> Unit)?,
    navigateToSettings: () -> Unit,
    navigateToCredit: (Int) -> Unit,
    getSelection: () -> String?,
    onFilterRequest: (() -> Unit)?
) {
    ViewModelLifecycle(viewModel)
    // getSelection runs on every recomposition of CatalogScreen, and its current result, which may
    // be null, goes to SelectionEffect together with the view model's select method.
    SelectionEffect(getSelection(), viewModel::select)

    val context = LocalContext.current
    // The delegated state always holds the latest uiState value, and each new emission recomposes
    // the screen.
    val state by viewModel.uiState.collectAsState()

    val event = state.event

    // Each event type maps to exactly one callback. The nullable callbacks (onBackClick,
    // navigateToDetails, onFilterRequest) use a safe call, so if the host passes null, that event
    // is simply dropped.
    HandleEvent(viewModel, event) { received ->
        when (received) {
            is CarCatalogUIState.CarCatalogEvent.NavigateToBrandList ->
                navigateToBrandList(received.brand, received.preset)
            // A call-back request is handled through the Android context, not through a navigation
            // callback.
            CarCatalogUIState.CarCatalogEvent.CallBack -> context.callDefaultPhone()
            is CarCatalogUIState.CarCatalogEvent.NavigateToItem -> navigateToItem(received.itemId)
            CarCatalogUIState.CarCatalogEvent.NavigateBack -> onBackClick?.invoke()
            is CarCatalogUIState.CarCatalogEvent.NavigateToDetails -> navigateToDetails?.invoke(received.itemId)
            CarCatalogUIState.CarCatalogEvent.NavigateToSettings -> navigateToSettings()
            is CarCatalogUIState.CarCatalogEvent.NavigateToCredit -> navigateToCredit(received.itemId)
            CarCatalogUIState.CarCatalogEvent.NavigateToFilter -> onFilterRequest?.invoke()
        }
    }

    // Every user action is forwarded as a view model method reference, so CatalogContent itself
    // never touches the view model. The arguments are named, so their order here does not have to
    // match the parameter order.
    CatalogContent(
        state = state,
        onBackClick = onBackClick,
        onFavoriteClick = viewModel::onFavoriteClick,
        onStockItemClick = viewModel::onStockItemClick,
        onSortClick = viewModel::onSortClick,
        onFilterClick = viewModel::onFilterClick,
        onSelectionClick = viewModel::onSelectionClick,
        onClearSelectionClick = viewModel::onClearSelectionClick,
        onRefreshRequest = viewModel::onRefreshRequest,
        onLoadMoreRequest = viewModel::onLoadMoreRequest,
        onAnimationEnd = viewModel::onAnimationEnd,
        onItemClick = viewModel::onItemClick,
        onBenefitClick = viewModel::onBenefitClick,
        onFavoriteItemClick = viewModel::onFavoriteItemClick,
        onCreditClick = viewModel::onCreditClick,
        onPriceClick = viewModel::onPriceClick,
        onDownButtonClick = viewModel::onDownButtonClick,
        onCallClick = viewModel::onCallClick,
        onShareClick = viewModel::onShareClick,
        onOfferButtonClick = viewModel::onOfferButtonClick,
        onBannerClick = viewModel::onBannerClick
    )

    // state.dialog is a single nullable value, so only one dialog can show at a time, and null
    // shows nothing. Binding it to a val lets the smart cast reach each dialog's fields inside its
    // branch. Every dialog dismisses through viewModel::dismissDialog.
    when (val dialog = state.dialog) {
        null -> {}
        CarCatalogUIState.CarCatalogDialog.ErrorDialog -> {
            // Retry re-runs viewModel.load, and the back action is wired to dismissDialog, the
            // same as dismissing the dialog.
            showErrorDialog(
                dismissRequest = viewModel::dismissDialog,
                retryRequest = viewModel::load,
                callRequest = context::callDefaultPhone,
                navigateBack = viewModel::dismissDialog
            )
        }
        is CarCatalogUIState.CarCatalogDialog.SortDialog -> {
            // The sheet marks dialog.selected among dialog.list, and a choice is passed to
            // applySort.
            SortBottomSheet(
                dismissRequest = viewModel::dismissDialog,
                selectedSort = dialog.selected,
                sortItems = dialog.list,
                onSelect = viewModel::applySort
            )
        }
        CarCatalogUIState.CarCatalogDialog.SuccessOrderDialog -> {
            ConfirmationDialog(
                onDismissRequest = viewModel::dismissDialog,
                title = "Заявка отправлена"
            )
        }
        is CarCatalogUIState.CarCatalogDialog.PriceDialog -> {
            // Both buttons create an offer for the same item and differ only in withTradeIn: true
            // from onContinue, false from onStock.
            CatalogPriceDialog(
                item = dialog.item,
                onDismissRequest = viewModel::dismissDialog,
                onContinue = { viewModel.createOffer(dialog.item, withTradeIn = true) },
                onStock = { viewModel.createOffer(dialog.item, withTradeIn = false) }
            )
        }
        is CarCatalogUIState.CarCatalogDialog.CreateOfferDialog -> {
            // The credit flag stored in the dialog state is passed through as isCredit when the
            // offer is created.
            CreateOfferDialog(
                item = dialog.item,
                onDismissRequest = viewModel::dismissDialog,
                onCreated = { viewModel.createOffer(dialog.item, isCredit = dialog.credit) }
            )
        }
        is CarCatalogUIState.CarCatalogDialog.MessageDialog -> {
            // The free-text message carried by the dialog state is shown with a single dismiss
            // action.
            showErrorMessage(
                description = dialog.message,
                dismissRequest = viewModel::dismissDialog
            )
        }
    }
}

@Composable
fun CatalogContent(
    state: CarCatalogUIState,
    onBackClick: (() -> Unit)?,
    onFavoriteClick: () -> Unit,
    onStockItemClick: (Int) -> Unit,
    onSortClick: () -> Unit,
    onFilterClick: () -> Unit,
    onSelectionClick: () -> Unit,
    onClearSelectionClick: () -> Unit,
    onRefreshRequest: () -> Unit,
    onBannerClick: (Int) -> Unit,
    onItemClick: (Int) -> Unit,
    onBenefitClick: (Int) -> Unit,
    onPriceClick: (Int) -> Unit,
    onDownButtonClick: (Int) -> Unit,
    onCreditClick: (Int) -> Unit,
    onFavoriteItemClick: (Int) -> Unit,
    onShareClick: (Int) -> Unit,
    onCallClick: (Int) -> Unit,
    onOfferButtonClick: (Int) -> Unit,
    onAnimationEnd: () -> Unit,
    onLoadMoreRequest: () -> Unit
) {
    val items = state.items
    // The refresh state is built from the current items and the refresh handler. Its isRefreshing
    // flag also feeds the top bar condition below.
    val refreshState = rememberRefreshState(items, onRefreshRequest)
    val snackbarState = rememberSnackbarState()
    val lazyListState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // The lambda is evaluated by the top bar state. It is true while a refresh is running or once
    // the list has scrolled away from its start. For example, at item 0 with offset 0 and no
    // refresh running, it is false.
    val topBarState = rememberTopBarState { refreshState.isRefreshing || lazyListState.canScrollBackward }

    CatalogTopBarScaffold(
        title = "Каталог автомобилей",
        onBackClick = onBackClick,
        actions = { FavoriteButton(onClick = onFavoriteClick) },
        // Tapping the title scrolls the list back to the top
        onTitleClick = { scope.launch { lazyListState.animateScrollToItem(0) } }
    ) { paddingValues ->
        CatalogList(
            paddingValues = paddingValues,
            topBarState = topBarState,
            state = state,
            refreshState = refreshState,
            onAnimationEnd = onAnimationEnd,
            onStockItemClick = onStockItemClick,
            onClearSelectionClick = onClearSelectionClick,
            onSelectionClick = onSelectionClick,
            onFilterClick = onFilterClick,
            onSortClick = onSortClick,
            onLoadMoreRequest = onLoadMoreRequest,
            lazyListState = lazyListState,
            snackbarState = snackbarState,
            onBannerClick = onBannerClick,
            onItemClick = onItemClick,
            onBenefitClick = onBenefitClick,
            onPriceClick = onPriceClick,
            onDownButtonClick = onDownButtonClick,
            onCreditClick = onCreditClick,
            onFavoriteItemClick = onFavoriteItemClick,
            onShareClick = onShareClick,
            onCallClick = onCallClick,
            onOfferButtonClick = onOfferButtonClick
        )
    }

    // This is recomputed on each recomposition. Used as the effect key, it restarts the effect
    // only when the list switches between empty and non-empty.
    val emptyView = items.data.isEmpty()

    LaunchedEffect(emptyView) {
        // The effect runs on both switches but acts only on the empty side. For example, going
        // from 3 items to 0 expands the top bar, while going from 0 items to 5 restarts the effect
        // without any call.
        if (state.items.data.isEmpty()) topBarState.expand()
    }
}
