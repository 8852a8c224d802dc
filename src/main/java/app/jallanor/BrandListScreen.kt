/*
 * Draws a brand-picking screen with pull-to-refresh, a search field, an optional query chip, a
 * list of brand rows and a next button. BrandListRoute collects LLCBrandListViewModel's state and
 * passes it down to BrandListContent, together with the view model's methods as callbacks. It also
 * turns one-shot events from the state into navigation and shows an error dialog when the state
 * carries one. State flows down as LLCBrandListUIState and user actions flow back up only through
 * the callbacks.
 */
package app.jallanor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.jallanor.LLCBrandListUIState.DialogState
import app.jallanor.LLCBrandListUIState.UiEvent
import app.common.EventEffect
import app.common.DEFAULT_ERROR_TEXT
import app.dialog.ErrorDialog
import app.style.AppColors
import app.ui3.AppButton
import app.ui3.IconLabelButton
import app.ui3.IconTextField
import app.ui3.TitledSection
import app.util.bottomBarPadding
import app.common.callDefaultPhone
import app.common.topPadding

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BrandListContent(
    state: LLCBrandListUIState,
    onBackClick: () -> Unit,
    onSearchRequest: (String) -> Unit,
    onClearSearch: () -> Unit,
    onItemClick: (Int) -> Unit,
    onNextClick: () -> Unit,
    onRefreshRequest: () -> Unit
) {
    // The typed text lives only in this composable and is not part of the UI state, so the view
    // model sees it only when the keyboard's search action is pressed.
    var textValue by remember { mutableStateOf("") }
    // While state.loading is true the indicator spins, and a pull gesture calls onRefreshRequest.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = state.loading,
        onRefresh = onRefreshRequest
    )
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    TitledSection("Марка", onBack = onBackClick) {
        Box(modifier = Modifier.pullRefresh(pullRefreshState)) {
            Column {
                IconTextField(modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp)) {
                    TextField(
                        value = textValue,
                        onValueChange = { textValue = it },
                        enabled = state.enabled,
                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                        keyboardActions = KeyboardActions(onSearch = { onSearchRequest(textValue) })
                    )
                }
                // The chip appears only when state.query is non-null; tapping it drops keyboard
                // focus, empties the local field, then calls onClearSearch, and it is disabled
                // while loading.
                state.query?.let { query ->
                    IconLabelButton(
                        modifier = Modifier.topPadding(0), text = query,
                        onClick = {
                            focusManager.clearFocus()
                            textValue = ""
                            onClearSearch()
                        },
                        enabled = state.loading.not()
                    )
                }
                // weight(1f) gives the list the height left over between the search area and the
                // button, which keeps the button at the bottom of the Column.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(vertical = 10.dp)
                ) {
                    // A click reports item.originalIndex, not the row's position in state.items,
                    // so the view model receives that stored index.
                    items(state.items) { item ->
                        BrandItemRow(
                            item = item,
                            context = context,
                            onClick = { onItemClick(item.originalIndex) }
                        )
                    }
                }
                // Next is enabled only when both conditions hold; for example loading=false with
                // buttonEnabled=false leaves it disabled.
                AppButton(
                    modifier = Modifier
                        .bottomBarPadding()
                        .background(Color.White, RectangleShape)
                        .padding(horizontal = 20.dp, vertical = 10.dp),
                    enabled = !state.loading && state.buttonEnabled,
                    onClick = onNextClick
                ) {
                    Text("Далее")
                }
            }
            // Placed after the Column inside the Box so it is drawn over the list, centred at the
            // top.
            PullRefreshIndicator(
                refreshing = state.loading, state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter),
                backgroundColor = Color.Transparent,
                contentColor = AppColors.Primary
            )
        }
    }
}

@Composable
fun BrandListRoute(
    navigateBack: () -> Unit,
    navigateNext: (String) -> Unit,
    viewModel: LLCBrandListViewModel = viewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    // Each UiEvent value maps to exactly one navigation callback: NavigateNext passes its brands
    // string on to navigateNext.
    EventEffect(viewModel, uiState.event) { event ->
        when (event) {
            UiEvent.NavigateBack -> navigateBack()
            is UiEvent.NavigateNext -> navigateNext(event.brands)
        }
    }
    // The back arrow calls navigateBack directly, while the other actions go through the view
    // model.
    BrandListContent(
        state = uiState, onSearchRequest = viewModel::onSearchRequest,
        onClearSearch = viewModel::onClearSearch, onItemClick = viewModel::onItemClick,
        onNextClick = viewModel::onNextClick, onBackClick = navigateBack,
        onRefreshRequest = viewModel::onRefreshRequest
    )
    val context = LocalContext.current
    // Dismiss and cancel both call dismissDialog, retry calls load(false), and a null dialog draws
    // nothing.
    when (uiState.dialog) {
        DialogState.Error -> ErrorDialog(
            text = DEFAULT_ERROR_TEXT,
            onDismiss = viewModel::dismissDialog,
            onCancel = viewModel::dismissDialog,
            onRetry = { viewModel.load(false) },
            onCall = context::callDefaultPhone
        )

        null -> Unit
    }
}
