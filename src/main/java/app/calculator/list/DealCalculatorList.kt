/*
 * Builds a paged list screen from a view model's state. The route collects the state, reloads on
 * resume, routes navigation and dialogs, and passes the state with callbacks bound to the view
 * model into a stateless component. The component draws a scaffold in which a collapsing header
 * sits above the paged list, with an optional success animation and a refresh indicator. Whether
 * the header may collapse depends on the list's scroll state and on the refresh state.
 */
package app.calculator.list

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.deal.row.DealCardModel
import app.navhost.AuthStateObserver
import app.ui.common.OnResumeEffect
import app.common.callDefaultPhone
import app.ui.common.rememberPagingRefreshState
import app.ui.components.AppCard
import app.ui.components.AppScaffold
import app.ui.components.CollapsingHeaderLayout
import app.ui.components.ErrorMessage
import app.ui.components.SearchIconButton
import app.ui.components.SuccessAnimation
import app.ui.components.rememberCollapsingHeaderState
import app.ui.dialogs.UnavailableDialog
import app.ui.modifier.screenPadding
import app.ui.navigation.NavigationHandler
import app.ui.paging.PagingRefreshIndicator
import app.ui.state.collectAsUiState

/**
 * Holds no state of its own beyond scroll and refresh helpers, so every change flows back through
 * the callbacks.
 */
@Composable
internal fun DealCalculatorComponent(
    state: DealCalculatorListState,
    onBackClick: () -> Unit,
    onSearchClick: () -> Unit,
    onClearSearch: () -> Unit,
    onFilterItemChanged: (Int) -> Unit,
    onItemClick: (Int) -> Unit,
    onRefreshRequest: () -> Unit,
    onLoadMoreRequest: () -> Unit,
    onAnimationEnd: () -> Unit
) {
    val listState = rememberLazyListState()
    val list = state.list
    val pagerState = rememberPagingRefreshState(list, onRefreshRequest)
    // Collapsing is blocked while a refresh runs or when the list cannot scroll further, so a
    // short list or a pull-to-refresh does not hide the header.
    val nestedScrollConnection = rememberCollapsingHeaderState(
        canScroll = { !pagerState.isRefreshing && listState.canScrollForward }
    )
    AppScaffold(
        title = "Калькулятор сделки",
        onBackClick = onBackClick,
        actions = {
            SearchIconButton(
                modifier = Modifier.padding(end = 20.dp),
                onClick = onSearchClick,
            )
        }
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .screenPadding()
                .nestedScroll(nestedScrollConnection)
        ) {
            // When content is hidden, the refresh indicator below is the only child still drawn in
            // the box.
            if (state.isContentVisible) {
                CollapsingHeaderLayout(
                    state = nestedScrollConnection.headerState,
                    header = {
                        DealCalculatorListHeader(
                            scrollConnection = nestedScrollConnection,
                            state = state,
                            onFilterItemChanged = onFilterItemChanged,
                            onClearSearch = onClearSearch
                        )
                    },
                    content = {
                        DealCalculatorListContent(
                            state = state,
                            pagerState = pagerState,
                            onLoadMoreRequest = onLoadMoreRequest,
                            listState = listState,
                            onItemClick = onItemClick
                        )
                    }
                )
                // Declared after the layout, so within the box it is drawn over the header and
                // list.
                if (state.isAnimationVisible) {
                    SuccessAnimation(
                        modifier = Modifier.fillMaxSize(),
                        onAnimationEnd = onAnimationEnd
                    )
                }
            }

            // Sits outside the visibility check, so refresh progress stays visible even while
            // content is hidden.
            PagingRefreshIndicator(
                list = state.list,
                refreshState = pagerState
            )
        }
    }

    // Expands the header again once the list has no items
    LaunchedEffect(key1 = list.items.isEmpty()) {
        // The key changes in both directions, so this check keeps the header from being reset when
        // items arrive.
        if (state.list.items.isEmpty()) {
            nestedScrollConnection.headerState.setHeightOffset(0f)
        }
    }
}

/**
 * The back callback may be null, in which case a back navigation does nothing here.
 */
@Composable
internal fun DealCalculatorRoute(
    onBackClick: (() -> Unit)?,
    navigateToItem: (Int) -> Unit,
    viewModel: DealCalculatorListViewModel = viewModel()
) {
    val context: Context = LocalContext.current

    // Registered before the state is collected, so it runs on every recomposition of the route.
    AuthStateObserver(viewModel)

    // Runs on each resume, including the first, so returning to the screen reloads the list.
    OnResumeEffect { viewModel.load() }

    val uiState = viewModel.state.collectAsUiState()

    // A null item id means go back; any other value opens that item.
    NavigationHandler(viewModel, uiState.value.navigation) { itemId ->
        if (itemId == null) onBackClick?.invoke() else navigateToItem(itemId)
    }

    DealCalculatorComponent(
        state = uiState.value,
        onBackClick = { viewModel.onBackClick() },
        onSearchClick = { viewModel.onSearchClick() },
        onClearSearch = { viewModel.onClearSearch() },
        onFilterItemChanged = { viewModel.onFilterItemChanged(it) },
        onItemClick = { viewModel.onItemClick(it) },
        onRefreshRequest = { viewModel.refresh() },
        onLoadMoreRequest = { viewModel.loadMore() },
        onAnimationEnd = { viewModel.onAnimationEnd() }
    )

    // Composed after the component, so a dialog appears above the screen; the view model clears it
    // through dismissDialog.
    when (val e = uiState.value.dialog) {
        is DealCalculatorListState.Dialog.Error -> ErrorMessage(e.message)

        is DealCalculatorListState.Dialog.Unavailable -> UnavailableDialog(
            onDismissRequest = { viewModel.dismissDialog() },
            onRetryClick = { viewModel.load() },
            onCallClick = { context.callDefaultPhone() },
            onCloseClick = { viewModel.dismissDialog() }
        )

        // No dialog means nothing extra is drawn.
        null -> Unit
    }
}

/**
 * Wraps the deal card in a card container; the caller supplies the modifier, so sizing and spacing
 * are set by the list.
 */
@Composable
internal fun DealCalculatorItem(
    model: DealCardModel,
    onClick: () -> Unit,
    modifier: Modifier
) {
    AppCard(
        modifier = modifier,
        content = {
            DealCardContent(
                deal = model,
                onClick = onClick
            )
        }
    )
}

/**
 * Joins the VIN and suffix with one space, styling only the suffix: vin "ABC" with suffix "X"
 * gives "ABC X", and a null vin gives " X" with a leading space.
 */
@Composable
internal fun buildVinTitle(
    vin: String?,
    vinSuffix: String
): AnnotatedString {
    return buildAnnotatedString {
        append(vin.orEmpty())
        append(" ")
        withStyle(
            SpanStyle(
                fontWeight = C1.D_2.i
            )
        ) {
            append(vinSuffix)
        }
    }
}
