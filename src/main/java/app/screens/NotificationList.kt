/*
 * Renders the notifications screen in Compose. NotificationListScreen collects the view model's
 * state flow, sends one-off events to NotificationEventHandler and passes the state plus
 * view-model callbacks to the stateless NotificationListComponent. That component lays out a
 * titled section with a read-all card, a paged list with pull-to-refresh, a footer, a loading
 * indicator and an optional firework overlay. Dialogs are chosen from uiState.dialog on each
 * recomposition, and each one is dismissed through onDialogDismiss, so the view model decides
 * whether a dialog stays on screen.
 */
package app.screens

import app.dialog.DismissableDialog
import app.dialog.showErrorMessage
import app.dialog.showPhoneErrorDialog
import app.paging.PageFooter
import app.paging.PageLazyColumn
import app.style.AppColors
import app.ui.action.NotificationEventHandler
import app.effects.LaunchedActionEffect
import app.paging.LoadMode
import app.paging.rememberPagingRefreshState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.graphics.Color
import app.ui3.ClickableCard
import app.ui3.FireworkAnimationComponent
import app.ui3.Indicator
import app.ui3.TitledSection
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

/**
 * Passes the same dismiss callback to both the dialog shell and its content, so closing from
 * outside and closing from the content end in one handler.
 */
@Composable
fun NotificationDialog(
    items: List<String>,
    date: String?,
    onDismissRequest: () -> Unit
) {
    DismissableDialog(
        onDismissRequest = onDismissRequest
    ) {
        NotificationContent(
            items = items,
            date = date,
            onDismissRequest = onDismissRequest
        )
    }
}

@Composable
fun NotificationListScreen(navigateBack: () -> Unit, viewModel: NotificationListViewModel = viewModel()) {
    val context = LocalContext.current


    val uiState by viewModel.state.collectAsState()

    // Hands the current event to LaunchedActionEffect together with a handler built from the
    // context and navigateBack.
    LaunchedActionEffect(viewModel, uiState.event, NotificationEventHandler(context, navigateBack)::invoke)

    NotificationListComponent(
        state = uiState,
        onBackClick = navigateBack,
        onReadAllClick = viewModel::onReadAllClick,
        onRefresh = viewModel::onRefresh,
        onItemClick = viewModel::onItemClick,
        onLoadMoreRequest = viewModel::onLoadMore,
        onAnimationEnd = viewModel::onAnimationEnd
    )

    // A null dialog draws nothing; each other case is drawn again on every recomposition until the
    // view model clears uiState.dialog.
    when (val dialog = uiState.dialog) {
        is NotificationListUiState.Dialog.Error -> {
            // The error dialog retries by calling load with LoadMode.FROM_SCRATCH and false, not
            // through onRefresh.
            showPhoneErrorDialog(
                text = dialog.text,
                onDismissRequest = viewModel::onDialogDismiss,
                onRepeatRequest = { viewModel.load(LoadMode.FROM_SCRATCH, false) }
            )
        }
        is NotificationListUiState.Dialog.Info -> {
            showErrorMessage(
                text = dialog.text,
                onDismissRequest = viewModel::onDialogDismiss
            )
        }
        is NotificationListUiState.Dialog.Message ->
            NotificationDialog(
                items = dialog.lines,
                date = dialog.date,
                onDismissRequest = viewModel::onDialogDismiss
            )
        null -> Unit
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NotificationListComponent(
    state: NotificationListUiState,
    onBackClick: () -> Unit,
    onReadAllClick: () -> Unit,
    onRefresh: () -> Unit,
    onItemClick: (Int) -> Unit,
    onLoadMoreRequest: () -> Unit,
    onAnimationEnd: () -> Unit
) {
    // This one refresh state drives both the pullRefresh modifier and PageFooter, so the gesture
    // and the footer follow the same loadingState.
    val pagerState  = rememberPagingRefreshState(state.loadingState, onRefresh)
    val listState = rememberLazyListState()

    // The read-all card is enabled only when showUnreadIcon is true and either nothing is loading
    // or showLoadMore is set. For example, loading true with showLoadMore false disables it. A
    // disabled card then gets a transparent container.
    TitledSection(
        title = "Уведомления",
        onBackClick = onBackClick,
        trailing = {
            ClickableCard(
                modifier = Modifier
                    .padding(end = 20.dp)
                    .widthIn(min = 10.dp)
                    .heightIn(min = 10.dp),
                enabled = state.showUnreadIcon && (!state.loadingState.loading || state.loadingState.showLoadMore),
                colors = ButtonDefaults.buttonColors(containerColor = AppColors.cardBackground, disabledContainerColor = Color.Transparent),
                onClick = onReadAllClick,
                contentPadding = PaddingValues(start = 9.dp, top = 10.dp, end = 4.dp, bottom = 10.dp),
            ) {
                IconButtonContent(state)
            }
        }
    ) {
        // Pull-to-refresh is switched off while state.loading is true. This flag is separate from
        // loadingState.loading, which the read-all card checks.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pullRefresh(pagerState, !state.loading),
            contentAlignment = Alignment.TopStart,
        ) {
            Column {
                // weight(1f) gives the list the Column's remaining height. notificationItems
                // builds the rows, and a click reports an Int to onItemClick.
                PageLazyColumn(
                    pageState = state.loadingState,
                    onLoadMoreRequest = onLoadMoreRequest,
                    modifier = Modifier.weight(1f),
                    state = listState,
                    contentPadding = PaddingValues(
                        horizontal = 0.dp,
                        vertical = 10.dp
                    )
                ) {
                    notificationItems(state = state, onItemClick = onItemClick)
                }
            }

            // The footer and the indicator come after the Column in the Box, so they draw over the
            // list.
            PageFooter(state.loadingState, pagerState)
            Indicator(state.loading)

            // The firework overlay is drawn last and fills the Box, covering everything below it
            // until it reports onAnimationEnd.
            if (state.showFireworkAnimation) {
                FireworkAnimationComponent(
                    modifier = Modifier.fillMaxSize(),
                    onAnimationEnd = onAnimationEnd
                )
            }
        }
    }

    // Scroll back to the top when requested and the list is one item down
    LaunchedEffect(state.scrollToTop) {
        // The effect restarts only when scrollToTop changes, and it reads the index once. If the
        // first visible index is 0 or 5 at that moment, nothing scrolls.
        if (state.scrollToTop && listState.firstVisibleItemIndex == 1) {
            listState.animateScrollToItem(0)
        }
    }
}
