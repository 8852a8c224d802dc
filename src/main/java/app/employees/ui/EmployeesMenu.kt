/*
 * The employee home menu (route MainEmployee) as plain composables; the first-commit EmployeesScreen.kt,
 * ScreenScaffold.kt and LazyItemContent.kt call missing layout pieces and stay out of the build (README).
 */
package app.employees.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.IntentUtils
import app.effects.LaunchedActionEffect
import app.ui3.MenuBlock
import app.ui3.TitledSection

/**
 * Collects the state of [mainViewModel], handles its events and passes the state
 * to the stateless [EmployeesContent].
 */
@Composable
fun EmployeesScreen(
    onBack: () -> Unit,
    mainViewModel: EmployeeMainViewModel = viewModel(),
    navigateTo: (staffRoute: Route) -> Unit,
) {
    val context = LocalContext.current
    // Collection pauses while the lifecycle is below STARTED, so no state updates are applied in
    // the background.
    val state by mainViewModel.uiState.collectAsStateWithLifecycle()
    LaunchedActionEffect(mainViewModel, state.event) { event ->
        when (event) {
            is EmployeeMainUIState.UiEvent.NavigateToRoute -> navigateTo(event.route)
            is EmployeeMainUIState.UiEvent.OpenTelegram -> IntentUtils.openUrl(context, event.link)
            EmployeeMainUIState.UiEvent.Idle -> Unit
        }
    }
    EmployeesContent(state, onBack, mainViewModel::onItemClick, mainViewModel::onRefreshRequest, mainViewModel::onRepeatRequest)
}

/**
 * Shows the employees list with pull-to-refresh for the given [state].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EmployeesContent(
    state: EmployeeMainUIState,
    onBack: () -> Unit,
    onItemClick: (blockIndex: Int, itemIndex: Int) -> Unit,
    onRefreshRequest: () -> Unit,
    onRepeatRequest: () -> Unit,
) {
    // Refreshing is reported off while the repeat button shows. This matches the indicator
    // condition in ScreenScaffold, so the pull state and the visible spinner agree.
    val pullRefreshState = rememberPullRefreshState(state.loading && !state.showRepeatButton, onRefreshRequest)
    TitledSection(
        title = "Для сотрудников",
        onClick = onBack,
    ) {
        ScreenScaffold(pullRefreshState, state, onRepeatRequest, onItemClick)()
    }
}

/**
 * Pull-to-refresh box with the repeat button, the list of blocks and the refresh indicator.
 */
@OptIn(ExperimentalMaterialApi::class)
internal class ScreenScaffold(
    private val pullRefreshState: PullRefreshState,
    private val state: EmployeeMainUIState,
    private val onRepeatRequest: () -> Unit,
    private val onItemClick: (blockIndex: Int, itemIndex: Int) -> Unit,
) {
    @Composable
    operator fun invoke() {
        val listState = rememberLazyListState()
        // pullRefresh sits on the outer box, so a pull over any part of the screen can start a
        // refresh.
        Box(modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
            Column(Modifier.fillMaxSize()) {
                ContentSection(state, onRepeatRequest)()
                PaddedContent(listState, state, onItemClick)(PaddingValues())
            }
            // The indicator stays hidden while the repeat button is shown
            PullRefreshIndicator(state.loading && !state.showRepeatButton, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}

/**
 * Content of one block item of the employees list.
 */
internal class LazyItemContent(
    private val state: EmployeeMainUIState,
    private val onItemClick: (blockIndex: Int, itemIndex: Int) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, blockIndex: Int) {
        // blockIndex must lie within state.blocks; the list passes 0 until blocks.size, and
        // anything else throws IndexOutOfBoundsException.
        val block = state.blocks[blockIndex]
        MenuBlock(block, Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp), onItemClick = { itemIndex -> onItemClick(blockIndex, itemIndex) })
    }
}
