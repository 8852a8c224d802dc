package app.employees.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.IntentUtils
import app.effects.LaunchedActionEffect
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
