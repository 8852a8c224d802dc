/*
 * Builds the employee list screen. Screen subscribes to the ManagerListViewModel state flow,
 * renders it through the stateless Content, and passes the view model's methods down as callbacks.
 * One-shot events in the state are handed to an EventHandler through LaunchedActionEffect. The
 * error dialog takes one of two styles, chosen by showBackButton. Content remembers a pager state
 * for paging and lays out a titled section with a favorite checkbox and the list.
 */
package app.employees

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.viewmodel.compose.viewModel
import app.base.ViewModelLifecycleEffect
import app.common.callDefaultPhone
import app.common.rememberPagerState
import app.dialog.showPhoneErrorDialog
import app.dialog.showRepeatErrorDialog
import app.codeinput.EventHandler
import app.effects.LaunchedActionEffect
import app.ui3.TitledSection

@Composable
fun Screen(
    viewModel: ManagerListViewModel = viewModel(),
    onBack: (() -> Unit)?,
    navigateToItem: (String, String) -> Unit,
    needUpdate: () -> Boolean
) {
    ViewModelLifecycleEffect(viewModel)
    val state = viewModel.uiStateFlow.collectAsState()
    val context = LocalContext.current
    // needUpdate is read on every recomposition. The effect is keyed on its result, so it restarts
    // only when that value changes. For example, false then true triggers onRefresh once; staying
    // true does not repeat it. It also refreshes on first composition if the value starts as true.
    val updatePage = needUpdate()
    LaunchedEffect(updatePage) { if (updatePage) viewModel.onRefresh() }
    // Keyed on context and both callbacks, so the handler is rebuilt whenever the caller passes
    // new lambda instances and is kept otherwise.
    val callback = remember(context, onBack, navigateToItem) { EventHandler(context, onBack, navigateToItem) }
    LaunchedActionEffect(viewModel, state.value.event, callback)

    Box(modifier = Modifier.fillMaxSize()) {
        Content(
            state = state.value,
            onRefreshRequest = viewModel::onRefresh,
            onBackClick = viewModel::onBackClick,
            onFavoriteClick = viewModel::onFavoriteClick,
            onFilterItemSelected = viewModel::onFilterItemSelected,
            onSearchTextChanged = viewModel::onSearchTextChanged,
            onSearchRequest = viewModel::onSearchRequest,
            onSearchClear = viewModel::onSearchClear,
            onLoadMoreRequest = viewModel::onLoadMore,
            onItemClick = viewModel::onItemClick,
            onAnimationEnd = viewModel::onAnimationEnd
        )
        // This branch and the one after the Box test opposite values of showBackButton, so at most
        // one error dialog is shown per composition.
        if (!state.value.showBackButton){
            when (val dialog = state.value.dialog) {
                is ManagerListUiState.ErrorDialog -> {
                    // Remembered so the overlay keeps the same source across recompositions; with
                    // indication set to null, clicks on the overlay show no ripple.
                    val interactionSource = remember { MutableInteractionSource() }
                    // Dimmed overlay that swallows clicks behind the dialog
                    Box(
                        Modifier
                            .fillMaxSize()
                            .clickable(interactionSource = interactionSource, indication = null) { }
                            .background(Color.Black.copy(alpha = 0.1f)),
                        contentAlignment = Alignment.Center
                    ) {
                        // Repeat reloads through the view model, while cancel calls the default
                        // phone through the context; neither path clears the dialog from state
                        // here.
                        showRepeatErrorDialog(
                            repeatAction = viewModel::load,
                            cancelAction = context::callDefaultPhone,
                            text = dialog.text
                        )
                    }
                }
                null -> {}
            }
        }
    }
// With a back button visible, the phone-error dialog is drawn outside the Box, and it offers both
// dismissal and retry.
if (state.value.showBackButton) {
        when (val dialog = state.value.dialog) {
            is ManagerListUiState.ErrorDialog -> showPhoneErrorDialog(
                dialog.text,
                viewModel::dismissDialog,
                retry = viewModel::load
            )

            null -> {}
        }
    }
}


@Suppress("LocalVariableName")
@Composable
internal fun Content(
    state: ManagerListUiState,
    onRefreshRequest: () -> Unit,
    onBackClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onFilterItemSelected: (Int) -> Unit,
    onSearchTextChanged: (String) -> Unit,
    onSearchRequest: () -> Unit,
    onSearchClear: () -> Unit,
    onLoadMoreRequest: () -> Unit,
    onItemClick: (Int) -> Unit,
    onAnimationEnd: () -> Unit,
) {
    val focusManager = LocalFocusManager.current

    // The pager state receives the loading flag and the load-more callback; the same callback is
    // also passed directly to ManagerListContent.
    val pagerState = rememberPagerState(
        loading = state.loading,
        onLoadMoreRequest = onLoadMoreRequest
    )

    // Passing null for onBackClick hides the back action when showBackButton is false, so the view
    // model's back handler is reachable only from here.
    TitledSection(
        title = "Сотрудники",
        onBackClick = if (state.showBackButton) onBackClick else null,
        topEndAction = {
            CheckboxContent(state, onFavoriteClick)
        },
        content = {
            ManagerListContent(
                state = state,
                onAnimationEnd = onAnimationEnd,
                pagerState = pagerState,
                onFilterItemSelected = onFilterItemSelected,
                onSearchTextChanged = onSearchTextChanged,
                focusManager = focusManager,
                onSearchRequest = onSearchRequest,
                onSearchClear = onSearchClear,
                onLoadMoreRequest = onLoadMoreRequest,
                onItemClick = onItemClick
            )
        },
    )
}
