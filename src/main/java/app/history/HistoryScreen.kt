/*
 * Shows the driveway history screen. HistoryRoute collects the view model's state, hands one-shot
 * events to HandleScreenEvent, passes the view model's callbacks into HistoryList, and opens an
 * error dialog when the state asks for one. HistoryList draws an optional info card above a paged
 * list under a top bar, with pull-to-refresh and an optional firework overlay. Refreshing, loading
 * more pages and ending the animation all go back to the view model through callbacks.
 */
package app.history

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import app.style.AppColors
import androidx.compose.ui.text.style.BaselineShift
import androidx.lifecycle.viewmodel.compose.viewModel
import app.components.DrivewayInfoCard
import app.ui3.FireworkAnimationComponent
import app.ui3.TopBarScaffold as TopBarScreen
import app.dialog.showErrorDialogWithDefaults as ErrorDialog
import app.events.EventEffect as HandleScreenEvent
import app.paging.OnDemandLazyColumnEntries
import app.paging.PageRefreshIndicator
import app.common.callDefaultPhone
import app.paging.rememberPagingRefreshState as rememberPageRefreshState
import app.common.screenPadding

/**
 * A BaselineShift of 0.2 moves text upward by a small fraction of its font size.
 */
val defaultTextStyle = TextStyle(
    baselineShift = BaselineShift(0.2f)
)

/** The arrow between a pass's start and end. */
val arrowStyle = SpanStyle(color = AppColors.secondaryText)

@Composable
fun HistoryRoute(
    navigateBack: () -> Unit,
    viewModel: DrivewayHistoryViewModel = viewModel(),
) {
    // Each new uiState value recomposes this route with the latest snapshot.
    val state by viewModel.uiState.collectAsState()

    // The current event is passed on together with navigateBack, which is the action
    // HandleScreenEvent may invoke.
    HandleScreenEvent(viewModel, state.event) { navigateBack() }

    HistoryList(
        state = state,
        onBackClick = navigateBack,
        onRefresh = viewModel::onRefresh,
        onLoadMoreRequest = viewModel::onLoadMore,
        onAnimationEnd = viewModel::onAnimationEnd,
    )

    // The context is read here so the dialog's call action can place a phone call through it.
    val context = LocalContext.current

    // A null action means no dialog is shown.
    when (state.action) {
        DrivewayHistoryState.ActionType.Dialog -> {
            // The callbacks are passed by position, so their order must match ErrorDialog's
            // parameters. Retry re-runs load, and both dismiss slots go to dismissDialog.
            ErrorDialog(
                viewModel::dismissDialog,
                viewModel::load,
                context::callDefaultPhone,
                viewModel::dismissDialog,
            )
        }

        null -> Unit
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HistoryList(
    state: DrivewayHistoryState,
    onBackClick: () -> Unit,
    onRefresh: () -> Unit,
    onLoadMoreRequest: () -> Unit,
    onAnimationEnd: () -> Unit,
) {
    // The refresh state follows pageState and calls onRefresh when the user pulls.
    val pullRefreshState = rememberPageRefreshState(state.pageState, onRefresh)

    // Remembered so the scroll position survives recomposition when pages are appended.
    val listState = rememberLazyListState()

    TopBarScreen(
        title = "История проездов",
        onBackClick = onBackClick,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(pullRefreshState)
        ) {
            // The list takes the height left below the card through weight(1f) and requests
            // further pages via onLoadMoreRequest.
            Column {
                // The card's animation runs only while the page is not loading.
                state.drivewayInfo?.let { drivewayInfo ->
                    DrivewayInfoCard(
                        drivewayInfo = drivewayInfo,
                        animation = !state.pageState.loading,
                        modifier = Modifier.screenPadding(0)
                    )
                }

                // Список всех историй проездов
                OnDemandLazyColumnEntries(
                    state.pageState,
                    onLoadMoreRequest,
                    Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    listState,
                    content = {
                        items(state.pageState.items.size) { index ->
                            PlanItemRenderer(state)(this, index)
                        }
                    }
                )
            }
            // Declared after the Column so it is drawn above the list.
            PageRefreshIndicator(state.pageState, pullRefreshState)
            // Drawn last, so the animation covers the whole box until it reports its end.
            if (state.showAnimation) {
                FireworkAnimationComponent(
                    modifier = Modifier.fillMaxSize(),
                    onAnimationEnd = onAnimationEnd
                )
            }
        }
    }
}
