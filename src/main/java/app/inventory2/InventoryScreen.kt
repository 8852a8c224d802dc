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
import app.common.UpdateEffect
import app.common.callDefaultPhone
import app.common.elevationShadow
import app.common.rememberPagerState
import app.dialog.ConfirmDialog
import app.dialog.showErrorDialogWithDefaults
import app.effect.LaunchedActionEffect
import app.inventory2.InventoryViewModel.UiState.Dialog2
import app.inventory2.InventoryViewModel.UiState.Event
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
    navigateToNewItem: (inventoryId: Int) -> Unit,
    navigateToSheet: (String) -> Unit
) {
    // needUpdate() is called on every recomposition, and its current result goes to UpdateEffect,
    // which decides whether refresh runs.
    UpdateEffect(needUpdate(), viewModel::refresh)

    val ctx = LocalContext.current

    AuthStateObserver(viewModel)
    val model by viewModel.uiState.collectAsState()
    val title = "Инвентаризация № ${model.id}"

    LaunchedActionEffect(
        uiStateFlow = viewModel,
        actionFlow = model.event,
        onAction = { action ->
            when (action) {
                is Event.NewItem -> navigateToNewItem(action.invenId)
                is Event.OnShowSheet -> navigateToSheet(action.dsrId)
                Event.Back -> navigateBack()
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
        onReloadRequest = viewModel::refresh,
    )

    // The state holds at most one dialog at a time, and null means none is shown.
    when (val d = model.dialog) {
        is Dialog2.ErrorDialog ->
            showErrorDialogWithDefaults(
                onDismissRequest = {},
                onCloseRequest = viewModel::onCloseDialogClick,
                onRefreshClick = viewModel::load,
                onCallClick = ctx::callDefaultPhone,
                text = d.text
            )

        // Back press, outside tap, close and decline all go to onCloseDialogClick, so only the
        // confirm button calls endInventory.
        Dialog2.EndDialog ->
            ConfirmDialog(
                title = "Завершение инвентаризации",
                description = "Вы действительно хотите завершить инвентаризацию? Больше её нельзя будет изменить.",
                onCloseDialogClick = viewModel::onCloseDialogClick,
                onConfirmClick = viewModel::endInventory,
                onDeclineClick = viewModel::onCloseDialogClick,
                onDismissRequest = viewModel::onCloseDialogClick,
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
            )

        is Dialog2.ItemDetails ->
            app.inventory3.ItemDetailsDialog(onCloseDialogClick = viewModel::onCloseDialogClick)

        null -> Unit
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InventoryScaffold(
    title: String,
    onBackClick: () -> Unit,
    state: InventoryViewModel.UiState,
    onEndInventoryClick: () -> Unit,
    onShowMoreRequest: () -> Unit,
    onLoadMoreRequest: () -> Unit,
    onNewItemRequest: () -> Unit,
    onItemClick: (id: Int) -> Unit,
    onReloadRequest: () -> Unit
) {
    // One pager feeds both pull-to-refresh and the footer, so a pull gesture and the footer's
    // reload share the same loading state.
    val pager = rememberPagerState(state.loadingState, onReloadRequest)

    TitledSection(
        title = title,
        onBackClick = onBackClick
    ) {
        Box(
            Modifier
                .fillMaxSize()
                .pullRefresh(pager)
        ) {

            val model = state.model
            // The list and the bottom button appear only once a model is loaded. PageFooter sits
            // outside this check, so loading and error feedback still show before the first data
            // arrives.
            if (model != null) {
                Column(
                    Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    PageLazyColumn(
                        state = state.loadingState,
                        onLoadMore = onLoadMoreRequest,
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

            // Placed after the Column in the Box, the footer is drawn on top of the list.
            PageFooter(state = state.loadingState, pager = pager)

        }
    }
}
