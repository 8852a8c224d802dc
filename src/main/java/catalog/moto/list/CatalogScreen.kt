/*
 * Connects a catalog view model to a Compose screen. CatalogRoute collects uiState, passes
 * view-model method references down as UI callbacks and shows at most one dialog chosen from
 * uiState.dialog. Navigation lambdas and the Android context go into an EventListener, which is
 * handed to LaunchedActionEffect together with uiState.effectKey. CatalogContent keeps the list,
 * pager and coroutine scope, derives a scroll value from the pager and list, and passes the state
 * and callbacks into TitledSection. Data flows down as MotoCatalogUiState and user events flow
 * back up to the view model, whose new state triggers recomposition.
 */
package catalog.moto.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.catalog2.ActionRunner
import app.catalog2.EventListener
import app.catalog2.LaunchAction
import app.common.IntentUtils
import app.dialog.showErrorDialogWithDefaults
import app.dialog.showErrorMessage
import app.lambdas.ScrollEnabledCheck
import app.ui3.ConfirmationDialog
import app.ui3.ScrollBoxes
import catalog.CatalogPriceDialog
import catalog.CreateOfferDialog
import catalog.SortDialog

/**
 * viewModel has a default, so callers may omit it and get the instance scoped to the current
 * ViewModelStoreOwner.
 */
@Composable
public fun CatalogRoute(
    navigateBack: () -> Unit,
    navigateToBrandList: (String, Int) -> Unit,
    viewModel: MotoCatalogViewModel = viewModel(),
    navigateToItem: (Int) -> Unit,
    navigateToSettings: () -> Unit,
    navigateToCredit: (Int) -> Unit,
    getSelection: () -> String?,
    navigateToBanner: (Int) -> Unit,
    navigateToFavorite: () -> Unit,
) {
    AuthStateObserver(viewModel)
    // getSelection is called again on every recomposition, and its current result is handed to
    // NonNullValueLaunchEffect with viewModel::select as the change handler.
    NonNullValueLaunchEffect(value = getSelection(), onChange = viewModel::select)
    val context = LocalContext.current
    // collectAsState subscribes to the view model's state, so each new MotoCatalogUiState
    // recomposes this function and re-evaluates the dialog branch below.
    val uiState by viewModel.uiState.collectAsState()
    // The view model and uiState.effectKey go in together with the listener, so view-model events
    // can reach navigation without the view model holding any navigation lambdas or the context.
    LaunchedActionEffect(
        viewModel,
        key = uiState.effectKey,
        EventListener(
            navigateToBrandList = navigateToBrandList,
            context = context,
            navigateToItem = navigateToItem,
            navigateBack = navigateBack,
            navigateToSettings = navigateToSettings,
            navigateToCredit = navigateToCredit,
            navigateToBanner = navigateToBanner,
            navigateToFavorite = navigateToFavorite
        )
    )

    CatalogContent(
        state = uiState,
        navigateBack = navigateBack,
        onFavoriteClick = viewModel::onFavoriteClick,
        onStockItemClick = viewModel::onStockItemClick,
        onCategoryClick = viewModel::onCategoryClick,
        onSortClick = viewModel::onSortClick,
        onFilterClick = viewModel::onFilterClick,
        onSelectionClick = viewModel::onSelectionClick,
        onClearSelectionClick = viewModel::onClearSelectionClick,
        onRefreshRequest = viewModel::onRefreshRequest,
        onBannerClick = viewModel::onBannerClick,
        onItemClick = viewModel::onItemClick,
        onBenefitClick = viewModel::onBenefitClick,
        onPriceClick = viewModel::onPriceClick,
        onDownButtonClick = viewModel::onDownButtonClick,
        onCreditClick = viewModel::onCreditClick,
        onFavoriteItemClick = viewModel::onFavoriteItemClick,
        onShareClick = viewModel::onShareClick,
        onCallClick = viewModel::onCallClick,
        onOfferButtonClick = viewModel::onOfferButtonClick,
        onAnimationEnd = viewModel::onAnimationEnd,
        onLoadMoreRequest = viewModel::onLoadMoreRequest
    )

    // A null dialog renders nothing. Every non-null branch wires its dismiss path to
    // viewModel.dismissDialog, so a dialog stays visible until the view model replaces
    // uiState.dialog.
    when (val dialog = uiState.dialog) {
        null -> Unit
        MotoCatalogUiState.Dialog.SuccessOrderDialog -> {
            ConfirmationDialog(
                onConfirm = viewModel::dismissDialog,
                message = "Заявка отправлена",
            )
        }

        is MotoCatalogUiState.Dialog.SortDialog -> {
            SortDialog.SortBottomSheet(
                onDismiss = viewModel::dismissDialog,
                value = dialog.value,
                items = dialog.items,
                onItemClick = viewModel::applySort
            )
        }

        is MotoCatalogUiState.Dialog.PriceDialog -> {
            // Both wrappers are built from the view model and the current dialog state, so price
            // actions are tied to the model that opened this dialog.
            CatalogPriceDialog.show(
                model = dialog.model,
                dismiss = viewModel::dismissDialog,
                runAction = ActionRunner(viewModel, dialog),
                formAction = FormAction(viewModel, dialog)
            )
        }

        MotoCatalogUiState.Dialog.ErrorDialog -> {
            // Retry calls viewModel.load, the second button dials through
            // IntentUtils.callDefaultPhone with the composition's context, and both dismiss
            // callbacks close the dialog the same way.
            showErrorDialogWithDefaults(
                onRetry = viewModel::load,
                onClick2 = {
                    IntentUtils.callDefaultPhone(context)
                },
                onDismiss2 = viewModel::dismissDialog,
                onDismiss = viewModel::dismissDialog,
            )
        }

        is MotoCatalogUiState.Dialog.MessageDialog -> {
            showErrorMessage(
                message = dialog.text,
                onConfirm = viewModel::dismissDialog
            )
        }

        is MotoCatalogUiState.Dialog.CreateOffer -> {
            CreateOfferDialog(
                model = dialog.model,
                dismiss = viewModel::dismissDialog,
                action = ComposeAction(viewModel, dialog)
            )
        }


    }
}

/**
 * Takes only state and plain lambdas, with no view model, so everything it shows comes from state
 * and every action goes back out through a callback.
 */
@Composable
fun CatalogContent(
    state: MotoCatalogUiState,
    navigateBack: () -> Unit,
    onFavoriteClick: () -> Unit,
    onStockItemClick: (Int) -> Unit,
    onCategoryClick: (Int) -> Unit,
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
    // The pager state depends on loadingState and the refresh callback, and is later combined with
    // listState to decide scrolling.
    val pagerState = rememberPagerState(loadingState = state.loadingState, onRefreshRequest = onRefreshRequest)

    val listState = rememberLazyListState()

    // The scope is tied to this composition, and LaunchAction uses it with listState to drive the
    // list from the fab.
    val coroutineScope = rememberCoroutineScope()

    // The remembered result is used in two places: inside the content and as the key-bound block
    // of the LaunchedEffect at the end.
    val scrollCanChange = ScrollBoxes.rememberCanScroll(
        ScrollEnabledCheck(
            pagerState,
            listState
        )
    )

    TitledSection(
        title = "Каталог мототехники",
        getData = navigateBack,
        actions = EmptyStateIcon(
            onRetry = onFavoriteClick
        ),
        fab = LaunchAction(
            coroutineScope = coroutineScope,
            state = listState,
        ),
        content = ColleagueDetailsScreenUpdate(
            scrollCanChange,
            value = state,
            pagerState,
            onAnimationEnd,
            onStockItemClick,
            onCategoryClick,
            onClearSelectionClick,
            onSelectionClick,
            onFilterClick,
            onSortClick,
            onLoadMoreRequest,
            listState,
            onBannerClick,
            onItemClick,
            onBenefitClick,
            onPriceClick,
            onDownButtonClick,
            onCreditClick,
            onFavoriteItemClick,
            onShareClick,
            onCallClick,
            onOfferButtonClick
        ),
    )

    val isEmpty = state.loadingState.items.isEmpty()

    // ColleagueDetailsContentUpdate is the effect block and isEmpty is its only key, so the block
    // restarts only when emptiness flips. For example, going from 0 to 20 items restarts it, but
    // going from 20 to 40 does not.
    LaunchedEffect(isEmpty, ColleagueDetailsContentUpdate(state, scrollCanChange))
}
