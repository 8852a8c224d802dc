/*
 * Renders an inventory screen from the InventoryViewModel's ui state. inventoryScreen collects
 * that state, sends one-shot events to the navigation callbacks and shows whichever dialog the
 * state names. InventoryScaffold lays out a pull-to-refresh paged list with an optional bottom
 * button, and its rows come from inventoryItems. User actions go back to the view model as method
 * references. Most ways of leaving a dialog call viewModel.navigateBack.
 */
package app.inventory2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.navhost.AuthStateObserver
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import app.common.IntentUtils
import app.common.UpdateEffect
import app.common.dropShadow as elevationShadow
import app.dialog.ConfirmDialog
import app.dialog.showErrorDialogWithDefaults
import app.effects.LaunchedActionEffect
import app.inventory2.InventoryUiState.Dialog
import app.inventory2.InventoryUiState.Event
import app.inventory3.ItemDetailsDialog
import app.paging.PageFooter
import app.paging.PageLazyColumn
import app.ui3.TextButton
import app.ui3.TitledSection

@Composable
fun inventoryScreen(
    needUpdate: () -> Boolean,
    navigateBack: () -> Unit,
    viewModel: InventoryViewModel = viewModel(),
    navigateToNewItem: (inventoryId: String) -> Unit,
    navigateToSheet: (String) -> Unit
) {
    // needUpdate is called on every recomposition of this function, and its current result is
    // passed to UpdateEffect together with reload.
    UpdateEffect(needUpdate(), viewModel::reload)

    val ctx = LocalContext.current

    AuthStateObserver(viewModel)
    // Each new uiState value recomposes the screen, so the title, the event handling, the scaffold
    // and the dialog all read this same snapshot.
    val model by viewModel.uiState.collectAsState()
    val title = "Инвентаризация № ${model.id}"

    // The lambda turns each event into exactly one navigation callback, passing the event's id
    // where it carries one.
    LaunchedActionEffect(
        viewModel,
        model.event,
        { action ->
            when (action) {
                is Event.AddNewItemEvent -> navigateToNewItem(action.id)
                is Event.ShowNomenclatureSheetListEvent -> navigateToSheet(action.id)
                // Matched without is, so NavigateBackEvent is compared by equality as a single
                // object rather than by type.
                Event.NavigateBackEvent -> navigateBack()
            }
        }
    )

    InventoryScaffold(
        title = title,
        onBackClick = viewModel::onBackClick,
        state = model,
        onEndInventoryClick = viewModel::onEndInventoryClick,
        onShowMoreRequest = viewModel::onShowMoreClick,
        onLoadMoreRequest = viewModel::onLoadMore,
        onNewItemRequest = viewModel::onNewItemRequest,
        onItemClick = viewModel::onItemClick,
        onReloadRequest = viewModel::reload,
    )

    // A null dialog shows nothing. The error dialog's onDismissRequest is empty, so it is left
    // through onCancel (navigateBack), onRepeatRequest (load) or the phone call action.
    when (val d = model.dialog) {
        is Dialog.ErrorDialog ->
            showErrorDialogWithDefaults(
                onDismissRequest = {},
                onCancel = viewModel::navigateBack,
                onRepeatRequest = { viewModel.load() },
                onCallPhoneRequest = { IntentUtils.callDefaultPhone(ctx) },
                text = d.text
            )

        // Only the positive button ends the inventory; the close button, the negative button, back
        // press and a click outside all call navigateBack.
        Dialog.EndDialog ->
            ConfirmDialog(
                title = "Завершение инвентаризации",
                text = "Вы действительно хотите завершить инвентаризацию? Больше её нельзя будет изменить.",
                onDismissClick = viewModel::navigateBack,
                onPositiveButtonClick = viewModel::endInventory,
                onNegativeButtonClick = viewModel::navigateBack,
                onDismissRequest = viewModel::navigateBack,
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
            )

        is Dialog.ItemDialog ->
            app.inventory3.ItemDetailsDialog(d.model, onDismissRequest = viewModel::navigateBack)

        null -> Unit
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InventoryScaffold(
    title: String,
    onBackClick: () -> Unit,
    state: InventoryUiState,
    onEndInventoryClick: () -> Unit,
    onShowMoreRequest: () -> Unit,
    onLoadMoreRequest: () -> Unit,
    onNewItemRequest: () -> Unit,
    onItemClick: (index: Int) -> Unit,
    onReloadRequest: () -> Unit
) {
    // The refresh indicator shows only for a full load. For example, loading true with
    // showLoadMore true gives false, so fetching the next page does not show the pull-refresh
    // spinner.
    val pager = rememberPullRefreshState(state.loadingState.loading && !state.loadingState.showLoadMore, onReloadRequest)

    TitledSection(
        title = title,
        onClick = onBackClick
    ) {
        Box(
            Modifier
                .fillMaxSize()
                .pullRefresh(pager)
        ) {

            val model = state.model
            // While the state has no model, as before the first successful load, only the
            // PageFooter below is drawn in the box.
            if (model != null) {
                Column(
                    Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // weight(1f) makes the list take the height the bottom panel leaves, which
                    // keeps the button pinned below it.
                    PageLazyColumn(
                        pageState = state.loadingState,
                        onLoadMoreRequest = onLoadMoreRequest,
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(1f),
                    ) {
                        inventoryItems(state, onEndInventoryClick, onShowMoreRequest, onItemClick)
                    }
                    if (state.showNewItemButton) {
                        // bottom panel with the button, lifted above the list
                        Box(
                            Modifier
                                .fillMaxWidth()
                                .elevationShadow(10.dp)
                                .background(Color.White)
                        ) {
                            // Any running load, including a next-page load, disables the button.
                            // The label depends on whether the inventory is at its beginning.
                            TextButton(
                                text = if (state.isBeginningOfInventory) "Начать инвентаризацию" else "Продолжить инвентаризацию",
                                modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                                onClick = onNewItemRequest,
                                enabled = !state.loadingState.loading
                            )
                        }
                    }
                }
            }

            // The footer is drawn after the column in the same Box, so it sits on top of the list
            // and still appears when there is no model.
            PageFooter(state.loadingState, pager)

        }
    }
}

/** The inventory's card with its actions, its progress, then the processed items. */
fun LazyListScope.inventoryItems(
    state: InventoryUiState,
    onEndInventoryClick: () -> Unit,
    onShowMoreRequest: () -> Unit,
    onItemClick: (index: Int) -> Unit,
) {
    // The two fixed rows come first, so the item at index i of loadingState.items sits at
    // lazy-list position i + 2.
    item { CardListEntryContent(state, onEndInventoryClick, onShowMoreRequest) }
    item { CardListItemContent(state) }
    // CardItemsListContent gets the index into loadingState.items, not the lazy-list position.
    items(state.loadingState.items.size) { index -> CardItemsListContent(state, index, onItemClick) }
}
