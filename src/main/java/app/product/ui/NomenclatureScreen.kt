/*
 * Renders the nomenclature info screen from the view model's state flow and passes user actions
 * back to it. NomenclatureScreen collects the state, sends the navigate-back event to the
 * navigateBack callback through LaunchedActionEffect, draws NomenclatureContent, and overlays at
 * most one dialog chosen by the dialog subtype. NomenclatureContent only reads the state it is
 * given: it shows the cards section when showData is true and draws the loading indicator over it
 * in the same Box.
 */
package app.product.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.elevatedShadow
import app.common.topPadding
import app.dialog.ConfirmDialog
import app.dialog.showPhoneErrorDialog
import app.effects.LaunchedActionEffect
import app.navhost.AuthStateObserver
import app.ui3.BorderedBox
import app.ui3.ClickableCard
import app.ui3.Indicator
import app.ui3.TitledSection

@Composable
fun NomenclatureScreen(
    navigateBack: () -> Unit,
    viewModel: NomenclatureInfoViewModel = viewModel()
) {
    // Each new state emitted by the view model triggers recomposition, and uiState is read through
    // the delegate every time.
    val uiState by viewModel.stateFlow.collectAsState()
    AuthStateObserver(viewModel)

    // remember, keyed on navigateBack, keeps the same handler lambda across recompositions and
    // rebuilds it only when the callback changes, so the effect receives a stable handler.
    LaunchedActionEffect(
        viewModel,
        uiState.event,
        remember(navigateBack) {
            { event: NomenclatureInfoUIState.Event ->
                when (event) {
                    is NomenclatureInfoUIState.Event.NavigateBack -> {
                        navigateBack()
                    }
                }
            }
        }
    )

    NomenclatureContent(
        state = uiState,
        onBackClick = viewModel::onBackClick
    )

    // Both dialog types retry by calling load and close through dismissDialog. The search error
    // dialog also sends its negative button to dismissDialog. A null dialog draws nothing.
    when (val dialog = uiState.dialog) {
        is NomenclatureInfoUIState.Dialog.Error -> app.dialog.showPhoneErrorDialog(
            dialog.text,
            viewModel::dismissDialog,
            viewModel::load
        )
        is NomenclatureInfoUIState.Dialog.SearchError -> ConfirmDialog(
            title = "Ошибка",
            text = dialog.message,
            onDismissRequest = viewModel::dismissDialog,
            onPositiveButtonClick = viewModel::load,
            onNegativeButtonClick = viewModel::dismissDialog,
            positiveText = "Повторить",
            negativeText = "Отмена"
        )
        null -> Unit
    }
}

@Composable
fun NomenclatureContent(
    state: NomenclatureInfoUIState,
    onBackClick: () -> Unit,
) {
    TitledSection(
        title = "Информация о номенклатуре",
        onClick = onBackClick
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            // When showData is false, the Box holds only the indicator, so no content is drawn.
            if (state.showData) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // weight(1f) gives this scrolling column the space left over after the close
                    // card, which keeps that card at the bottom while the cards scroll above it.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Each card appears only when its data exists: a non-empty list or a
                        // non-null string. For example, a set quantity with a null location shows
                        // the quantity card and skips the location card.
                        if (state.items.isNotEmpty()) {
                            BorderedBox(modifier = Modifier.topPadding(), content = ReceivedDataCard(state).content)
                        }
                        if (state.quantity != null) {
                            BorderedBox(modifier = Modifier.topPadding(), content = QuantityCard(state).content)
                        }
                        if (state.location != null) {
                            BorderedBox(modifier = Modifier.topPadding(), content = IconTextCard(state).content)
                        }
                        if (state.images.isNotEmpty()) {
                            BorderedBox(modifier = Modifier
                                .topPadding()
                                .fillMaxWidth(1f), content = PhotosCard(state).content)
                        }
                        // Leaves a gap below the last card before the end of the scrolling area.
                        Spacer(modifier = Modifier.height(20.dp))
                    }

                    // The close card calls the same onBackClick as the section title.
                    ClickableCard(
                        modifier = Modifier
                            .elevatedShadow()
                            .background(Color.White)
                            .padding(horizontal = 20.dp, vertical = 10.dp)
                            .fillMaxWidth(1f),
                        enabled = true,
                        onClick = onBackClick
                    ) {
                        Icon(imageVector = Icons.Default.Close, contentDescription = null)
                    }
                }
            }
            // This is declared after the content branch, so it stacks on top of it inside the Box.
            // It is present whatever showData is and receives only the loading flag.
            Indicator(state.loading)
        }
    }
}
