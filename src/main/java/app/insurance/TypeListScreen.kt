/*
 * Draws the insurance type list and connects it to InsuranceTypeListViewModel. TypeListScreen
 * collects the view model's state, hands its pending event to LaunchedActionEffect, sends clicks
 * to ItemClickHandler and shows the error dialog. TypeList is the stateless layout that draws the
 * menu blocks, the firework overlay and the spinner from that state.
 */
package app.insurance

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.showPhoneErrorDialog
import app.effects.LaunchedActionEffect
import app.navhost.AuthStateObserver
import app.model.Insurance
import app.style.AppColors
import app.common.listItemPadding as blockPadding
import app.ui3.FireworkAnimationComponent
import app.ui3.SwatchList
import app.ui3.TitledSection

@Composable
internal fun TypeListScreen(
    navigateBack: () -> Unit,
    navigateTo: (Insurance) -> Unit,
    viewModel: InsuranceTypeListViewModel = viewModel(),
) {
    AuthStateObserver(viewModel)
    val typesFlow by viewModel.typesFlow.collectAsState()
    val typesState = typesFlow
    val typesEvent = typesState.event
    // The pending event goes to LaunchedActionEffect along with a ColleagueDetailsBody built from
    // both navigation callbacks. The remember keys rebuild it only when one of those callbacks
    // changes.
    LaunchedActionEffect(
        viewModel,
        typesEvent,
        remember(navigateBack, navigateTo) {
            ColleagueDetailsBody(
                0,
                navigateBack,
                navigateTo,
            )
        },
    )
    // The click handler is remembered per view model, so one instance is kept across
    // recompositions.
    TypeList(
        state = typesState,
        onBackClick = viewModel::onBackClick,
        onItemClick = remember(viewModel) { ItemClickHandler(viewModel) },
        onAnimationEnd = viewModel::onAnimationEnd,
    )
    // Error is the only dialog type. Dismissing it calls dismissDialog, and repeating calls load
    // again. A null dialog draws nothing.
    when (val dialogState = typesState.dialog) {
        is InsuranceTypeListUIState.DialogState.Error ->
            showPhoneErrorDialog(
                text = dialogState.text,
                onDismissRequest = viewModel::dismissDialog,
                onRepeatRequest = viewModel::load,
            )
        null -> {}
    }
}

@Composable
internal fun TypeList(
    state: InsuranceTypeListUIState,
    onBackClick: () -> Unit,
    onItemClick: (block: Int, itemIndex: Int) -> Unit,
    onAnimationEnd: () -> Unit,
) {
    TitledSection(title = "Выберите страховку", onBack = onBackClick) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                // The block's position in state.items is paired with the tapped item index. These
                // are the two indices ItemClickHandler uses for items[block].items[itemIndex].
                state.items.forEachIndexed { index, menuBlock ->
                    SwatchList(
                        model = menuBlock,
                        onClick = { itemIndex ->
                            onItemClick(index, itemIndex)
                        },
                        modifier = Modifier
                            .blockPadding(0),
                    )
                }
                // Leaves 20 dp of empty space below the last block inside the scroll.
                Spacer(modifier = Modifier.height(20.dp))
            }
            // Later children in a Box draw on top, so the firework covers the list, and the
            // centred spinner covers both.
            if (state.showFireworkAnimation) {
                FireworkAnimationComponent(
                    onAnimationEnd = onAnimationEnd,
                    modifier = Modifier.fillMaxSize(),
                )
            }
            if (state.loading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = AppColors.accent)
            }
        }
    }
}
