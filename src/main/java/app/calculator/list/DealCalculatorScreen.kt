/*
 * The deal calculator's list (route DealCalculator) as a plain composable over
 * DealCalculatorListViewModel: status tabs, search, the cards (the first commit's DealListPaddedContent
 * and DealItemContent), paging and pull to refresh. The first-commit DealCalculatorList.kt and
 * DealListContent.kt draw it through missing pieces and stay out of the build (README).
 */
package app.calculator.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.IntentUtils
import app.common.OnResume
import app.dialog.showErrorDialogWithDefaults
import app.effects.LaunchedActionEffect
import app.ui3.IconLabelButton
import app.ui3.ItemChips
import app.ui3.SearchButton
import app.ui3.SearchDialog
import app.ui3.TitledSection

/**
 * The given model is used when there is one. Otherwise a view model comes from the current owner.
 * Its state flow drives the tabs, the search label, the cards and the dialogs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DealCalculatorScreen(onBack: () -> Unit, navigateToItem: (String) -> Unit, model: DealCalculatorListViewModel?) {
    val viewModel = model ?: viewModel()
    val state by viewModel.stateFlow.collectAsState()
    val context = LocalContext.current
    // Back from a calculation that was approved or rejected shows its new status.
    OnResume { viewModel.load() }
    // NavigateBack calls onBack, and NavigateNext hands the calculation's id to navigateToItem.
    LaunchedActionEffect(viewModel, state.event) { event ->
        when (event) {
            DealCalculatorListUIState.Event.NavigateBack -> onBack()
            is DealCalculatorListUIState.Event.NavigateNext -> navigateToItem(event.id)
        }
    }
    val page = state.loadingState
    // Only a full load counts as refreshing. When showLoadMore is set, loading means a next page,
    // so the pull indicator stays hidden. For example, loading true with showLoadMore true gives
    // refreshing false.
    val refreshing = page.loading && !page.showLoadMore
    // Pulling down calls load, the same method used on resume and for a retry after an error.
    val refresh = rememberPullRefreshState(refreshing, viewModel::load)
    TitledSection(
        title = "Калькулятор сделки",
        onBackClick = viewModel::onBackClick,
        trailing = { SearchButton(modifier = Modifier.padding(end = 20.dp), onClick = viewModel::onSearchClick) },
    ) {
        Column(Modifier.fillMaxSize()) {
            ItemChips(Modifier.padding(top = 20.dp, bottom = 10.dp).fillMaxWidth(), state.filter, false, state.selectedFilterIndex, viewModel::onFilterItemChanged)
            // A non-null query shows as a label, and tapping it calls onSearch with an empty
            // string.
            state.query?.let { query ->
                IconLabelButton(text = query, onClick = { viewModel.onSearch("") }, modifier = Modifier.padding(start = 20.dp, bottom = 10.dp))
            }
            Box(Modifier.fillMaxSize()) {
                // The list gets zero content padding and a fresh remembered scroll state. loadMore
                // is handed in for paging and onItemClick for a card tap.
                DealListPaddedContent(state, refresh, viewModel::loadMore, rememberLazyListState(), viewModel::onItemClick, PaddingValues())
                // Inside the Box, the indicator is drawn over the list at the top centre.
                PullRefreshIndicator(refreshing, refresh, Modifier.align(Alignment.TopCenter))
            }
        }
    }
    // In the error dialog, dismissing and cancelling both call updateSelectedDeal, repeat calls
    // load, and the call button dials the default phone.
    when (val dialog = state.dialog) {
        is DealCalculatorListUIState.Dialog.Search -> SearchDialog(dialog.model)
        is DealCalculatorListUIState.Dialog.Error -> showErrorDialogWithDefaults(
            onDismissRequest = viewModel::updateSelectedDeal,
            onRepeatRequest = viewModel::load,
            onCallPhoneRequest = { IntentUtils.callDefaultPhone(context) },
            onCancel = viewModel::updateSelectedDeal,
            text = dialog.text,
        )
        null -> Unit
    }
}
