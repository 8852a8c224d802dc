/*
 * Shows the test-drive model list and routes what the user does there. TestDriveScreen collects
 * state from the view model and passes its event, together with a handler built from the two
 * navigation callbacks, to LaunchedActionEffect. It then picks a dialog from state.dialog.
 * TestDriveContent holds no state of its own: it draws a titled section containing a
 * pull-to-refresh list built by newsItems, with a refresh indicator on top. Refresh, item clicks
 * and dialog dismissals all go back to view model methods, so the screen only changes through new
 * state emissions.
 */
package app.news.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.showErrorMessage
import app.dialog.showPhoneErrorDialog
import app.ui3.TitledSection
import app.effects.LaunchedActionEffect
import app.common.rememberRefreshState
import app.ui3.Toggle

@Composable
fun TestDriveScreen(
    navigateBack: () -> Unit,
    navigateNext: (brand: String, model: String, vin: String) -> Unit,
    viewModel: TestDriveModelListViewModel = viewModel(),
) {
    // The `by` delegate reads the current value, so the screen recomposes on each new emission
    // from viewModel.scope.
    val state by viewModel.scope.collectAsState()
    // Keying on both callbacks keeps the same handler across recompositions and rebuilds it only
    // when the caller supplies new lambdas.
    val onEvent = remember(navigateBack, navigateNext) {
        testDriveEventHandler(navigateBack, navigateNext)
    }
    LaunchedActionEffect(viewModel, state.event, onEvent)

    TestDriveContent(
        state = state,
        onBackClick = navigateBack,
        onRefresh = viewModel::load,
        onItemClick = viewModel::onItemClick,
    )

    // A null dialog draws nothing; any dialog stays up until viewModel.dismissDialog changes the
    // state.
    when (val dialog = state.dialog) {
        null -> {}
        is TestDriveModelListUIState.DialogState.Message -> {
            // The Message case shows this fixed text rather than reading a field from the dialog.
            val message = "Бренд не найден"
            showErrorMessage(
                text = message,
                onDismissRequest = viewModel::dismissDialog,
            )
        }

        is TestDriveModelListUIState.DialogState.Error -> {
            val message = dialog.text
            val onDismiss = viewModel::dismissDialog
            // The error dialog's repeat action calls load again, the same call a pull-to-refresh
            // makes.
            val onRefresh = viewModel::load

            showPhoneErrorDialog(
                text = message,
                onDismissRequest = onDismiss,
                onRepeatRequest = onRefresh,
            )
        }
    }
}

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun TestDriveContent(
    state: TestDriveModelListUIState,
    onBackClick: () -> Unit,
    onRefresh: () -> Unit,
    onItemClick: (index: Int) -> Unit,
) {

    // The same loading flag drives the pull-refresh state and the indicator's enabled flag, so the
    // two stay in step.
    val refreshing = state.loading
    val refreshState = rememberRefreshState(
        refreshing = refreshing,
        onRefresh = onRefresh,
    )

    // Context is read here during composition and handed to newsItems along with the state.
    val context = LocalContext.current
    TitledSection(
        title = "Тест-драйв ${state.brand}",
        onBackClick = onBackClick,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .pullRefresh(state = refreshState, enabled = true),
                content = newsItems(
                    state = state,
                    context = context,
                    onItemClick = onItemClick,
                ),
            )
            // Drawn after the list inside the Box, so it sits on top of the list's upper-left
            // corner.
            Toggle(
                enabled = refreshing,
                state = refreshState,
            )
        }
    }
}
