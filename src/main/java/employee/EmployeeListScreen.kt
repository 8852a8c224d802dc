/*
 * Shows the list of all employees of the holding. The outer composable collects the view model's
 * state, passes it with the view model's handlers to a stateless content composable, then acts on
 * one-shot events and shows the error dialogs. The content composable keeps local UI state (search
 * text, list scroll position, header state) and hands it with the callbacks to the list body
 * inside a titled section. Navigation and activity events are acknowledged through onEventHandled
 * once they have been handled.
 */
package employee

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.viewmodel.compose.viewModel
import base.ViewModelLifecycleEffect
import common.callDefaultPhone
import common.rememberPagingRefreshState
import app.ui3.TitledSection
import components.rememberHeaderState
import dialogs.ErrorDialogWithDefaults
import employee.EmployeeListState.EmployeeListDialogState
import kotlinx.coroutines.launch

/** Экран «Все сотрудники холдинга». */
@Composable
fun EmployeeListScreen(
    onBack: (() -> Unit)?,
    viewModel: EmployeeListViewModel = viewModel(),
    /** Колбэк перехода на профиль сотрудника с указанным employeeId. */
    navigateToEmployee: (Int) -> Unit
) {
    ViewModelLifecycleEffect(viewModel)
    // Each new state emission recomposes the screen, and the event and dialog checks below run
    // against that snapshot.
    val state by viewModel.state.collectAsState()
    EmployeeListContent(
        state = state,
        onBack = onBack,
        onRefreshRequest = viewModel::refresh,
        onLoadMoreRequest = viewModel::onLoadMore,
        onItemClick = viewModel::onItemClick,
        onSearchRequest = viewModel::onSearchRequest,
        onClearSearchRequest = viewModel::onClearSearchRequest,
        onEmailClick = viewModel::onEmailClick,
        onWhatsAppClick = viewModel::onWhatsAppClick,
        onPhoneClick = viewModel::onPhoneClick,
        onAnimationEnd = viewModel::onAnimationEnd,
        onFavoriteClick = viewModel::onFavoriteClick
    )

    val focusManager = LocalFocusManager.current
    val event = state.event
    val context = LocalContext.current
    // One-shot events emitted by the view model
    LaunchedEffect(event) {
        when (event) {
            is EmployeeListState.Event.OpenEmployee -> {
                // Drops any focused input before the screen navigates away.
                focusManager.clearFocus()
                navigateToEmployee(event.employeeId)
                // Acknowledging clears the event, so re-entering composition with the same event
                // cannot navigate twice.
                viewModel.onEventHandled()
            }

            is EmployeeListState.Event.StartActivity -> {
                context.startActivity(event.intent)
                viewModel.onEventHandled()
            }

            // With a null onBack this case does nothing.
            EmployeeListState.Event.Close -> onBack?.invoke()

            else -> Unit
        }
    }

    // A dialog appears while state.dialog holds one; dismissing through either path calls
    // dismissDialog to clear it.
    when (val dialog = state.dialog) {
        is EmployeeListDialogState.ErrorDialog -> {
            // Retry reloads through load, and the call button dials the device's default phone via
            // the context.
            ErrorDialogWithDefaults(
                onDismiss = viewModel::dismissDialog,
                onRetry = viewModel::load,
                onCall = context::callDefaultPhone,
                onClose = viewModel::dismissDialog,
                message = dialog.message
            )
        }

        EmployeeListDialogState.SearchErrorDialog -> {
            // The search error is informational only: retry just closes it, there is no close
            // action, and the call button is hidden.
            ErrorDialogWithDefaults(
                onDismiss = viewModel::dismissDialog,
                onRetry = viewModel::dismissDialog,
                onCall = { },
                onClose = null,
                message = "Поиск коллег возможен только по ФИО в данный момент. Мы работаем над улучшением функционала.",
                showCallButton = false,
                confirmText = "Понятно",
                title = "Ничего не нашлось"
            )
        }

        else -> {}
    }
}

@Composable
fun EmployeeListContent(
    state: EmployeeListState,
    onBack: (() -> Unit)?,
    onRefreshRequest: () -> Unit,
    onLoadMoreRequest: () -> Unit,
    onItemClick: (Int) -> Unit,
    onSearchRequest: (String) -> Unit,
    onClearSearchRequest: () -> Unit,
    onEmailClick: (Int) -> Unit,
    onWhatsAppClick: (Int) -> Unit,
    onPhoneClick: (Int) -> Unit,
    onAnimationEnd: () -> Unit,
    onFavoriteClick: () -> Unit,
    ) {
    // Held with remember, so the typed query survives recomposition but not a configuration
    // change.
    val searchQuery = remember { mutableStateOf("") }
    val lazyListState = rememberLazyListState()
    val focusManager = LocalFocusManager.current
    val coroutineScope = rememberCoroutineScope()
    val paging = state.paging
    val refreshState = rememberPagingRefreshState(paging, onRefreshRequest)
    // The lambda is re-evaluated on each read, so collapsing is allowed only while no refresh runs
    // and the list can still scroll forward.
    val headerState = rememberHeaderState {
        !refreshState.isRefreshing && lazyListState.canScrollForward
    }
    // Tapping the title animates the list back to item 0 in a coroutine tied to this composition.
    TitledSection(
        title = "Все сотрудники холдинга",
        onBack = onBack,
        actions = {
            FavoriteFilterButton(state = state, onClick = onFavoriteClick)
        },
        onTitleClick = {
            // Scroll the list back to the top
            coroutineScope.launch { lazyListState.animateScrollToItem(0) }
        },
        content = {
            EmployeeListBody(
                headerState = headerState,
                state = state,
                refreshState = refreshState,
                onAnimationEnd = onAnimationEnd,
                focusManager = focusManager,
                onClearSearchRequest = onClearSearchRequest,
                searchQuery = searchQuery,
                onSearchRequest = onSearchRequest,
                onLoadMoreRequest = onLoadMoreRequest,
                lazyListState = lazyListState,
                onItemClick = onItemClick,
                onEmailClick = onEmailClick,
                onWhatsAppClick = onWhatsAppClick,
                onPhoneClick = onPhoneClick
            )
        }
    )
    // Keyed on emptiness, the effect runs on first composition and again each time the list flips
    // between empty and non-empty. For example, a search that returns zero items changes the key
    // from false to true and re-expands the header, because an empty list cannot be scrolled to
    // reveal it.
    LaunchedEffect(paging.items.isEmpty()) {
        if (state.paging.items.isEmpty()) {
            headerState.expand()
        }
    }
}
