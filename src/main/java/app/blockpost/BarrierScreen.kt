/*
 * Builds the barrier management screen from the view model's state. It forwards one-off events to
 * navigation, enables shake detection when the state asks for it, draws the pull-to-refresh list,
 * and then overlays whichever dialog the state holds. Every list and dialog callback is routed
 * back to the view model.
 */
package app.blockpost

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialogs.AlertMessage
import app.dialog.ConfirmDialog
import app.dialogs.DialogHost
import app.easter.EasterEggDialog
import app.effects.LifecycleEffect
import app.effects.ShakeDetector
import app.events.ObserveEvents
import app.priceinfo.PriceInfoSheet
import app.ui3.FireworkAnimationComponent as FireworkAnimation
import app.ui3.Indicator
import app.ui3.TitledSection

@Composable
fun showBarrierScreen(
    onBackClick: () -> Unit,
    viewModel: BlockPostListViewModel = viewModel(),
    navigateToDialog: (String, Int) -> Unit,
    needReload: () -> Boolean,
) {
    val context = LocalContext.current
    // The needReload callback is handed to the view model on every resume rather than checked
    // here.
    LifecycleEffect(onResume = { viewModel.onResume(needReload) })
    val state by viewModel.state.collectAsState()
    val uiState = state
    val dialog = uiState.dialog

    // Events are dispatched through a new EventDispatchLambda built with the current context and
    // navigation callbacks.
    ObserveEvents(viewModel, uiState.event) { event ->
        EventDispatchLambda(context, onBackClick, navigateToDialog).invoke(event)
    }
    if (uiState.detectShakes) {
        // The shake listener exists only while detectShakes is true, so it leaves composition once
        // the flag is cleared.
        ShakeDetector { viewModel.onShake() }
    }

    showBarrierList(
        state = uiState,
        onBackClick = { viewModel.onBackClick() },
        onRefresh = { viewModel.onRefresh() },
        onItemClick = viewModel::onBarrierClick,
        onAnimationEnd = { viewModel.onAnimationEnd() }
    )

    val currentDialogValue = dialog ?: return
    when (currentDialogValue) {
        is BlockPostListState.Dialog.ErrorDialog -> {
            // The positive button retries by calling load without arguments.
            ConfirmDialog(
                title = "Ошибка!",
                text = currentDialogValue.text,
                onDismissRequest = { viewModel.dismissDialog() },
                onPositiveButtonClick = { viewModel.load() }
            )
        }
        BlockPostListState.Dialog.InfoDialog -> {
            BarrierInfoDialog { viewModel.dismissDialog() }
        }
        is BlockPostListState.Dialog.EasterDialog -> {
            EasterEggDialog { viewModel.dismissDialog() }
        }
        is BlockPostListState.Dialog.MessageDialog -> {
            AlertMessage("Не удалось открыть шлагбаум") { viewModel.dismissDialog() }
        }
        BlockPostListState.Dialog.PriceInfoDialog -> {
            PriceInfoSheet { viewModel.dismissDialog() }
        }
        is BlockPostListState.Dialog.NotificationSettingsWarningDialog -> {
            // The host's own dismiss request does nothing, so this dialog closes only through
            // callbacks inside NotificationDialogContent.
            DialogHost({}) {
                NotificationDialogContent(currentDialogValue, viewModel)
            }
        }
    }
}

/**
 * Draws the titled list with pull-to-refresh and one card per group from state.items. An optional
 * firework overlay and a loading indicator are stacked on top, in that order.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun showBarrierList(
    state: BlockPostListState,
    onBackClick: () -> Unit,
    onRefresh: () -> Unit,
    onItemClick: (Int, Int) -> Unit,
    onAnimationEnd: () -> Unit
) {
    // The refresh spinner follows state.loading, so a pull keeps it shown until loading is
    // cleared.
    val pullRefreshState = rememberPullRefreshState(state.loading, onRefresh)

    TitledSection(
        title = "Управление шлагбаумами",
        onClick = onBackClick,
        content = {
            Box(modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(vertical = 10.dp)
                ) {
                    val items = state.items
                    // Each row receives its position as the group index, which the card later
                    // pairs with an item index.
                    items(items.size) { index ->
                        BarrierListItemContent(items, state, onItemClick, index)
                    }
                }
                if (state.showFireworkAnimation) {
                    FireworkAnimation(Modifier.fillMaxSize(), onAnimationEnd)
                }
                // Drawn last in the Box, the indicator sits above both the list and the animation.
                Indicator(state.loading)
            }
        }
    )
}
