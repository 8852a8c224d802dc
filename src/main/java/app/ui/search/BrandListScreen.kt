/*
 * Shows a searchable list with pull-to-refresh and connects it to BrandListViewModel.
 * BrandListScreen collects the view model's state, turns its event into navigation callbacks, and
 * shows an error dialog while the state holds one. BrandListContent only renders the state it is
 * given and sends every user action back through the lambdas passed to it. Data moves one way:
 * view model state goes down into the content, and user actions come back up as view model method
 * references.
 */
package app.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.bottomPanelStyle as bottomPanel
import app.common.callDefaultPhone
import app.common.topPadding
import app.dialog.showErrorDialogWithDefaults
import app.base.ViewModelEffects as ViewModelEffect
import app.effects.LaunchedActionEffect
import app.style.AppColors.accent as AccentColor
import app.ui.search.BrandListUiState as BrandListUIState
import app.ui3.ClickableCard
import app.ui3.IconLabelButton
import app.ui3.IconTextField as SearchCard
import app.ui3.TitledSection

@Composable
fun BrandListScreen(
    navigateBack: () -> Unit,
    onNavigateNext: (brand: String, model: String?) -> Unit,
    factory: ViewModelProvider.Factory? = null,
    brandListViewModel: BrandListViewModel = viewModel<BrandListViewModel>(factory = factory),
) {
    val viewModel = brandListViewModel
    ViewModelEffect(viewModel)
    // collectAsState recomposes the screen whenever uiState emits, so every read below sees the
    // latest state.
    val uiState by viewModel.uiState.collectAsState()

    // The event's brands and models fields are passed on as the callback's brand and model. A null
    // event falls into the empty branch and does nothing.
    LaunchedActionEffect(viewModel, uiState.event) {
        when (it) {
            null -> {}
            is BrandListUIState.Event.NavigateBack -> navigateBack()
            is BrandListUIState.Event.NavigateNext -> onNavigateNext(it.brands, it.models)
        }
    }

    // Passing method references keeps the view model out of the content. Back clicks skip the view
    // model and call navigateBack directly.
    BrandListContent(
        state = uiState,
        onBackClick = navigateBack,
        onSearchRequest = viewModel::onSearchRequest,
        onClearSearch = viewModel::onClearSearch,
        onItemClick = viewModel::onItemClick,
        onNextClick = viewModel::onNextClick,
        onRefreshRequest = viewModel::onRefreshRequest,
    )

    // Needed here because the dialog's phone action is bound to this Context through
    // callDefaultPhone.
    val context = LocalContext.current

    when (uiState.dialog) {
        null -> { }
        // Repeat calls load(false). Both dismiss and cancel clear the dialog through
        // dismissDialog.
        BrandListUIState.Dialog.ErrorDialog -> showErrorDialogWithDefaults(
            onDismissRequest = viewModel::dismissDialog,
            onRepeatRequest = { viewModel.load(false) },
            onCallPhoneRequest = context::callDefaultPhone,
            onCancel = viewModel::dismissDialog,
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BrandListContent(
    state: BrandListUIState,
    onBackClick: () -> Unit,
    onSearchRequest: (query: String) -> Unit,
    onClearSearch: () -> Unit,
    onItemClick: (position: Int) -> Unit,
    onNextClick: () -> Unit,
    onRefreshRequest: () -> Unit,
) {
    // The typed text is remembered in this composition rather than kept in the view model.
    // SearchField and ClearSearchAction share this same holder, and the text is lost if the
    // composable leaves the tree.
    val text = remember { mutableStateOf("") }
    // The refresh stays shown as active until the view model sets loading back to false.
    val refreshState = rememberPullRefreshState(state.loading, onRefreshRequest)
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current

    TitledSection(
        title = "Марка",
        onBackClick = onBackClick,
    ) {
        Box(modifier = Modifier.pullRefresh(refreshState, enabled = true)) {
            Column {
                SearchCard(modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp)) {
                    SearchField(
                        text = text,
                        state = state,
                        onSearchRequest = onSearchRequest,
                    )
                }

                // The current query is shown as a button only while the state holds one, and it is
                // disabled during loading.
                if (state.query != null) {
                    IconLabelButton(
                        modifier = Modifier.topPadding(0),
                        text = state.query,
                        onClick = ClearSearchAction(focusManager, text, onClearSearch),
                        enabled = !state.loading,
                    )
                }

                // weight(1f) gives the list all the height left between the search card and the
                // bottom panel.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(vertical = 10.dp),
                ) {
                    SearchListContent(state, onItemClick, context)
                }

                // Next is clickable only when nothing is loading and the state reports a
                // selection.
                ClickableCard(
                    modifier = Modifier
                        .bottomPanel()
                        .background(Color.White)
                        .padding(horizontal = 20.dp, vertical = 10.dp),
                    enabled = !state.loading && state.hasSelection,
                    onClick = onNextClick,
                    content = { SelectButton() },
                )
            }

            // It is placed after the Column inside the Box, so it draws over the list at the top
            // center.
            PullRefreshIndicator(
                modifier = Modifier.align(Alignment.TopCenter),
                refreshing = state.loading,
                state = refreshState,
                backgroundColor = Color.Transparent,
                contentColor = AccentColor,
            )
        }
    }
}
