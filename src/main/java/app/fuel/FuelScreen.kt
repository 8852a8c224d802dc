/*
 * The fuel requests (route GasStation, the staff menu's "Schedule") as plain composables. The
 * first-commit FuelRequestScreenKt.kt and its Section/Body/Entry/Footer content classes draw an
 * older state shape through missing pieces and stay out of the build (README).
 * Each car is drawn by the first commit's `app.vehicle.ui.VehicleCard`, the fuel under it as its footer.
 */
package app.fuel

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.IntentUtils
import app.dialog.showErrorDialogWithDefaults
import app.effects.LaunchedActionEffect
import app.paging.LoadMode
import app.paging.PageLazyColumn
import app.style.AppColors
import app.style.TextStyles
import app.ui3.TitledSection
import app.vehicle.ui.VehicleCard

/** The cars waiting for fuel and those fuelled, with what was poured. */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FuelRequestRoute(navigateBack: () -> Unit, viewModel: GasStationListViewModel = viewModel()) {
    // The screen recomposes on each new state from uiState.
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Only CloseEvent is acted on; any other event reaches no code here.
    LaunchedActionEffect(viewModel, state.event) { event ->
        if (event == GasStationListUIState.Event.CloseEvent) navigateBack()
    }
    // The same page state drives the refresh flag, the list and the indicator.
    val pageState = state.loadingState
    // The spinner counts as refreshing only during a full load, not while more items are appended.
    // A pull reloads in REFRESH mode.
    val refresh = rememberPullRefreshState(pageState.loading && !pageState.showLoadMore, { viewModel.load(LoadMode.REFRESH) })
    TitledSection(title = "Заправка", onClick = navigateBack) {
        Box(Modifier.fillMaxSize().pullRefresh(refresh)) {
            // Reaching the end of the list asks for the next page in MORE mode.
            PageLazyColumn(pageState, { viewModel.load(LoadMode.MORE) }, Modifier.fillMaxSize()) {
                items(pageState.items.size) { index -> FuelCard(pageState.items[index]) }
            }
            // This uses the same condition as the pull state above, so the indicator and the
            // gesture agree.
            PullRefreshIndicator(pageState.loading && !pageState.showLoadMore, refresh, Modifier.align(Alignment.TopCenter))
        }
    }
    // Repeat restarts loading in FROM_SCRATCH mode, the call action opens the default phone, and
    // cancel clears the error. onDismissRequest is empty, so only the dialog's buttons change the
    // state.
    when (val dialog = state.dialog) {
        is GasStationListUIState.DialogState.Error -> showErrorDialogWithDefaults(
            onDismissRequest = {},
            onRepeatRequest = { viewModel.load(LoadMode.FROM_SCRATCH) },
            onCallPhoneRequest = { IntentUtils.callDefaultPhone(context) },
            onCancel = viewModel::dismissError,
            text = dialog.text,
        )
        // With no dialog in the state, nothing is drawn.
        null -> Unit
    }
}

/**
 * Draws the car card with its fuel as the footer; a car with no fuel data gets an empty footer.
 */
@Composable
private fun FuelCard(item: GasStationListUIState.Item) {
    VehicleCard(item.model, Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp).fillMaxWidth(), null) {
        Column(Modifier.padding(horizontal = 20.dp)) {
            when (val fuel = item.fuel) {
                is GasStationListUIState.Item.ItemContent.Tank -> {
                    // The text joins type, title and volume; for example, type "АИ-95", title "20
                    // л" and volume "60 л" read "АИ-95: 20 л из 60 л". The bar shows fuel.value as
                    // its progress.
                    BasicText("${fuel.type}: ${fuel.title} из ${fuel.volume}", Modifier.padding(top = 10.dp), style = TextStyles.body)
                    LinearProgressIndicator({ fuel.value }, Modifier.padding(top = 5.dp).fillMaxWidth(), color = AppColors.accent)
                }
                is GasStationListUIState.Item.ItemContent.Data -> fuel.items.forEach { row ->
                    Row(Modifier.padding(top = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                        // In the data case, each row shows its type, a bar and its volume on one
                        // line.
                        BasicText(row.type, style = TextStyles.body)
                        // weight(1f) gives the bar all the width the two labels leave, and each
                        // row's bar has its own color.
                        LinearProgressIndicator({ row.value }, Modifier.weight(1f).padding(horizontal = 20.dp), color = row.color)
                        BasicText(row.volume, style = TextStyles.body)
                    }
                }
                // No fuel data leaves the column empty under the card.
                null -> Unit
            }
        }
    }
}
