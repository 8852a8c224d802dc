/*
 * Hosts the test-drive brand list screen. It collects view model state, passes pending events to
 * the event handler for navigation, and draws the list with pull-to-refresh, a loading toggle and
 * an optional firework overlay. Refresh, item taps and animation end go straight to view model
 * methods. The error dialog offers dismiss or retry, and retry reloads.
 */
package testdrive.brand

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.showPhoneErrorDialog
import app.holder.GsonUtils
import app.ui3.FireworkAnimationComponent
import app.ui3.TitledSection
import app.ui3.Toggle
import androidx.compose.material.pullrefresh.pullRefresh

@Composable
fun TestDriveBrandList(
    navigateBack: () -> Unit,
    navigateNext: (String) -> Unit,
    viewModel: TestDriveBrandListViewModel = viewModel(),
) {
    val state by viewModel.state.collectAsState()

    val event = state.event
    // Keyed on the event, so the handler runs once per new event. Clearing the event sets it to
    // null, which relaunches the effect, and the handler then returns early.
    LaunchedEffect(event) {
        TestDriveBrandEventHandler(
            event = event,
            onNavigateNext = navigateNext,
            onNavigateBack = navigateBack,
            viewModel = viewModel
        ).handle()
    }

    ListContent(
        state = state,
        navigateBack = navigateBack,
        onRefresh = viewModel::load,
        onItemClick = viewModel::onItemClick,
        onAnimationEnd = viewModel::onAnimationEnd, // Передаем колбэк для завершения анимации
    )

    // The dialog stays on screen while state.dialog is set. Dismissing it goes through the view
    // model rather than local state.
    state.dialog?.let { dialog ->
        when (dialog) {
            is TestDriveBrandListUIState.TestDriveBrandListDialog.Error -> {
                showPhoneErrorDialog(
                    dialog.text,
                    onDismissRequest = { viewModel.dismissDialog() },
                    onRepeatRequest = { viewModel.load() },
                )
            }
        }
    }
}

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun ListContent(
    state: TestDriveBrandListUIState,
    navigateBack: () -> Unit,
    onRefresh: () -> Unit,
    onItemClick: (Int) -> Unit,
    onAnimationEnd: () -> Unit,
) {
    val pullRefreshState = GsonUtils.rememberRefreshState(state.loading, onRefresh)
    val context = LocalContext.current
    // Rebuilt whenever the state changes, so the renderer always indexes the current items list.
    val itemsRenderer = remember(state, onItemClick, context) {
        TestDriveBrandItemsRenderer(state, onItemClick, context)
    }

    TitledSection(
        title = "Тест-драйв",
        onBack = navigateBack
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .pullRefresh(pullRefreshState)
            ) {
                // The count comes from the same state the renderer reads, which keeps indices in
                // range.
                items(
                    count = state.items.size,
                    itemContent = itemsRenderer.testDriveItemRenderer
                )
            }
            Toggle(state.loading, pullRefreshState)

            // Показываем анимацию фейерверка поверх экрана
            if (state.showConfettiAnimation) {
                // Drawn last inside the Box, so it covers both the list and the loading toggle.
                FireworkAnimationComponent(
                    modifier = Modifier.fillMaxSize(),
                    onAnimationEnd = onAnimationEnd
                )
            }
        }
    }
}
