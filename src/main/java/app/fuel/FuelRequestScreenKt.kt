/*
 * Shows a paged, pull-to-refresh list of fuel entries backed by GasStationListViewModel.
 * FuelRequestScreen collects the view model's uiState, sends its navigation events to the caller's
 * lambdas and shows an error dialog whenever the state holds one. FuelRequestContent draws the
 * list and a bottom button from that state and hands each row to FuelTypeList or FuelTankCard by
 * its content type. User actions go back to the view model as method references, so what is drawn
 * always follows the collected state. Fixed sample FuelRequest and ItemDetail values are defined
 * at the end.
 */
package app.fuel

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.navhost.AuthStateObserver
import app.ui3.AppButton
import components.AppExtendedTopAppBar
import components.AppPullRefreshIndicator
import app.ui3.EmployeeModel
import components.LabeledBar
import app.ui3.ProgressBar
import dialogs.ErrorDialog
import app.fuel.GasStationListUiState.DialogState
import app.fuel.GasStationListUiState.ListItem.ItemContent
import app.fuel.GasStationListUiState.ListItem.ItemContent.Items
import app.fuel.GasStationListUiState.ListItem.ItemContent.Items.ItemDetail
import app.fuel.GasStationListUiState.ListItem.ItemContent.TankContent
import navigation.NavigationEventHandler
import app.paging.PageLazyColumn
import requests.FuelRequest
import app.style.AppColors
import app.style.TextStyles
import utils.bottomBar
import utils.callDefaultPhone

@Composable
fun FuelTypeList(items: Items, modifier: Modifier) {
    Column(modifier) {
        // One row per detail: item.value drives the bar, with the type text on its left and the
        // volume text on its right. An empty items list gives an empty column.
        items.items.forEach { item ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                BasicText(text = item.type, style = TextStyles.body)
                ProgressBar(
                    value = item.value,
                    modifier = Modifier
                        .padding(horizontal = 30.dp)
                        .weight(1f),
                    color = item.color
                )
                // Запас топлива
                BasicText(text = item.volume, style = TextStyles.body)
            }
        }
    }
}

@Composable
fun FuelRequestScreen(
    navigateBack: () -> Unit,
    navigateToItem: (Int) -> Unit,
    navigateToNew: () -> Unit,
    viewModel: GasStationListViewModel = viewModel()
) {
    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsState()
    AuthStateObserver(viewModel)

    // Forwards navigation events of the view model to the host navigation
    NavigationEventHandler(viewModel, uiState.event) { event ->
        when (event) {
            // The when covers all three event kinds, and only OpenItem carries an id for
            // navigateToItem.
            GasStationListUiState.NavigationEvent.Back -> navigateBack()
            is GasStationListUiState.NavigationEvent.OpenItem -> navigateToItem(event.id)
            GasStationListUiState.NavigationEvent.CreateNew -> navigateToNew()
        }
    }

    FuelRequestContent(
        state = uiState,
        onRefreshRequest = viewModel::onRefresh,
        onBackClick = viewModel::onBackClick,
        onItemClick = viewModel::onItemClick,
        onLoadMoreRequest = viewModel::onLoadMore,
        onNextClick = viewModel::onNextClick
    )
    // The dialog is composed after the content, so it sits on top of it. A null dialog shows
    // nothing. Dismiss and OK both clear the dialog, Retry calls load again, and Repair dials
    // through callDefaultPhone on the current context.
    uiState.dialog?.let { dialog ->
        when (dialog) {
            is DialogState.ErrorDialog -> ErrorDialog(
                message = dialog.text,
                onDismiss = viewModel::dismissDialog,
                onOkClick = viewModel::dismissDialog,
                onRetry = viewModel::load,
                onRepair = context::callDefaultPhone
            )
        }
    }
}

@Composable
fun FuelTankCard(item: TankContent, modifier: Modifier) {
    val title = buildAnnotatedString {
        append("АИ-95")
    }
    // Only the label part of the subtitle takes the secondary text colour. The appended value
    // keeps the default style.
    val subtitle = buildAnnotatedString {
        withStyle(SpanStyle(color = AppColors.textSecondary)) {
            append("объём бака ")
        }
        append("87 л")
    }
    LabeledBar(
        0.2f,
        modifier,
        "15 л.",
        title,
        subtitle,
        Color.Transparent,
        Color.Transparent,
        0f
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FuelRequestContent(
    state: GasStationListUiState,
    onRefreshRequest: () -> Unit,
    onBackClick: () -> Unit,
    onItemClick: (Int) -> Unit,
    onLoadMoreRequest: () -> Unit,
    onNextClick: () -> Unit
) {
    // Собираем данные из состояния
    val pageState = state.items
    // True only for a full reload, not for appending a page. For example, isLoading true with
    // isLoadingMore true gives false, so the top indicator stays hidden while the next page loads
    // at the bottom.
    val isRefreshing = pageState.isLoading && !pageState.isLoadingMore
    // The state calls onRefreshRequest when the user pulls past the threshold and releases.
    val pullRefreshState = rememberPullRefreshState(isRefreshing, onRefreshRequest)

    AppExtendedTopAppBar(
        title = "Заправка",
        onBackClick = onBackClick
    ) {
        // The Box lets the refresh indicator overlay the list instead of taking a slot in the
        // column.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize()) {
                // weight(1f) gives the list the height left above the button. pullRefresh attaches
                // the gesture to this list only.
                PageLazyColumn(
                    pageState = state.items,
                    onLoadMore = onLoadMoreRequest,
                    modifier = Modifier
                        .weight(1f)
                        .pullRefresh(pullRefreshState)
                ) {
                    // Every row is clickable and passes its own id to onItemClick, whatever its
                    // content type.
                    items(state.items.items) { item ->
                        val itemModifier = Modifier.clickable { onItemClick(item.id) }
                        when (val content = item.content) {
                            is ItemContent.Items -> FuelTypeList(content, itemModifier)
                            is ItemContent.TankContent -> FuelTankCard(content, itemModifier)
                        }
                    }
                }
                // The button is disabled during any load, including loading more pages.
                AppButton(
                    enabled = !state.items.isLoading,
                    text = "Заявка на заправку",
                    onClick = onNextClick,
                    modifier = Modifier
                        .bottomBar()
                        .background(Color.White, RectangleShape)
                        .padding(horizontal = 20.dp, vertical = 10.dp)
                )
            }
            // This uses the same condition as isRefreshing, so the indicator and the gesture state
            // agree.
            AppPullRefreshIndicator(
                refreshing = state.items.isLoading && !state.items.isLoadingMore,
                state = pullRefreshState
            )
        }
    }
}

/**
 * A sample request in REQUEST status with one consultant and no accrualEnergy.
 */
val sampleRequest = FuelRequest(
    status = FuelRequest.Status.REQUEST,
    employees = listOf(
        EmployeeModel(
            fullName = "Петров Пётр",
            post = "мастер-консультант",
            accrualEnergy = null,
            role = EmployeeModel.Role.CONSULTANT
        )
    )
)

/**
 * A sample request in FUELED_UP status with two identical consultant entries.
 */
val sampleFueledUpRequest = FuelRequest(
    status = FuelRequest.Status.FUELED_UP,
    employees = listOf(
        EmployeeModel(
            fullName = "Петров Пётр",
            post = "мастер-консультант",
            accrualEnergy = null,
            role = EmployeeModel.Role.CONSULTANT
        ),
        EmployeeModel(
            fullName = "Петров Пётр",
            post = "мастер-консультант",
            accrualEnergy = null,
            role = EmployeeModel.Role.CONSULTANT
        )
    )
)

/**
 * A value of 1.0f fills the bar completely, and 0.75f fills three quarters of it.
 */
val sampleDetails = listOf(
    ItemDetail(
        type = "АИ-92",
        color = AppColors.chartPrimary,
        volume = "15 л",
        value = 1.0f
    ),
    ItemDetail(
        type = "АИ-95",
        color = AppColors.chartSecondary,
        volume = "10 л",
        value = 0.75f
    )
)
