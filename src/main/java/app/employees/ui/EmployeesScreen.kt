/*
 * EmployeesScreen collects the employee view model's state in a lifecycle-aware way. It passes the
 * state's event and a remembered ScreenEventHandler to HandleScreenEvent, then hands the state and
 * the bound view-model methods to EmployeesContent. EmployeesContent keeps no state of its own: it
 * ties pull-to-refresh to the loading flag and puts ScreenScaffold inside a titled section.
 */
package app.employees.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.R
import app.catalog.CarCatalogViewModel
import app.effects.HandleScreenEvent
import app.routing.ScreenEventHandler
import app.ui3.LabeledIcon
import app.ui3.TitledSection

private val iconContent: @Composable () -> Unit = {
    LabeledIcon(
        resource = R.drawable.ic_avatar,
        modifier = Modifier.padding(start = 10.dp),
    )
}

/**
 * Collects the state of [mainViewModel], handles its events and passes the state
 * to the stateless [EmployeesContent].
 */
@Composable
fun EmployeesScreen(
    viewModel: CarCatalogViewModel?,
    mainViewModel: EmployeeMainViewModel = viewModel(),
    navigateTo: (staffRoute: StaffRoute) -> Unit,
) {
    val context = LocalContext.current
    val state by mainViewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on all three captured values, so the handler is rebuilt only when one of them changes,
    // not on every recomposition.
    val onEvent = remember(navigateTo, viewModel, context) {
        ScreenEventHandler(navigateTo, viewModel, context, 1)
    }
    HandleScreenEvent(mainViewModel, state.event, onEvent)
    val onItemClick = mainViewModel::onItemClick
    val onButtonMultiClick = mainViewModel::onRepeatRequest
    val onRefreshRequest = mainViewModel::onRefreshRequest
    EmployeesContent(state, viewModel, onItemClick, onRefreshRequest, onButtonMultiClick)
}

/**
 * Shows the employees list with pull-to-refresh for the given [state].
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun EmployeesContent(
    state: EmployeeMainUIState,
    viewModel: CarCatalogViewModel?,
    onItemClick: (blockIndex: Int, itemIndex: Int) -> Unit,
    onRefreshRequest: () -> Unit,
    onRepeatRequest: () -> Unit,
) {
    // Refreshing is reported only while loading and the repeat button is hidden. For example,
    // loading=true with showRepeatButton=true gives false, so pull-to-refresh does not stay in its
    // refreshing state over the retry button.
    val pullRefreshState = rememberPullRefreshState(state.loading && !state.showRepeatButton, onRefreshRequest)
    TitledSection(
        title = "Для сотрудников",
        viewModel = viewModel,
    ) {
        ScreenScaffold(pullRefreshState, state, onRepeatRequest, onItemClick)()
    }
}
