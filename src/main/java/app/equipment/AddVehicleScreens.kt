/*
 * Shows a screen for picking a vehicle for a new parking contract, driven by the state flow of a
 * CreditViewModel. The screen collects uiState, passes it to the stateless AddVehicleContent, and
 * sends item clicks and the next button back to the view model. When the view model sets a
 * NavigateNext event, the effect turns it into a navigateNext(clientId, vehicle1) call. An error
 * in the state shows a dialog whose actions also call back into the view model.
 */
@file:JvmName("AddVehicleScreens")

package app.equipment

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.callDefaultPhone
import app.common.bottomPanelStyle
import app.dialog.showErrorDialogWithDefaults
import app.effects.LaunchedActionEffect
import app.navhost.AuthStateObserver
import app.ui3.IconButton
import app.ui3.Indicator
import app.ui3.TitledSection

@Composable
internal fun AddVehicleScreen(
    navigateBack: () -> Unit,
    navigateNext: (String, String) -> Unit,
    viewModel: CreditViewModel = viewModel()
) {
    AuthStateObserver(viewModel)
    val context = LocalContext.current
    // Each new uiState value recomposes the screen, so every state change shows up here.
    val state by viewModel.uiState.collectAsState()

    // Hands one-shot events from the view model over to navigation
    LaunchedActionEffect(viewModel, state.event) { event ->
        when (event) {
            // NoEvent and a missing event both leave navigation alone; only NavigateNext leaves
            // the screen.
            EmployeeParkingAddVehicleUIState.Event.NoEvent -> Unit
            is EmployeeParkingAddVehicleUIState.Event.NavigateNext -> navigateNext(
                event.clientId,
                event.vehicle1
            )

            null -> Unit
        }
    }

    AddVehicleContent(
        state = state,
        onBackClick = navigateBack,
        onItemClick = viewModel::onItemClick,
        onNextClick = viewModel::onNextClick
    )

    // The dialog shows only while state.dialog holds an Error. Dismiss and cancel both go to
    // dismissDialog, while repeat calls load again.
    when (val dialog = state.dialog) {
        is EmployeeParkingAddVehicleUIState.Dialog.Error -> showErrorDialogWithDefaults(
            onDismissRequest = viewModel::dismissDialog,
            onRepeatRequest = viewModel::load,
            onCallPhoneRequest = context::callDefaultPhone,
            onCancel = viewModel::dismissDialog,
            text = dialog.text,
        )

        null -> Unit
    }
}

@Composable
internal fun AddVehicleContent(
    state: EmployeeParkingAddVehicleUIState,
    onBackClick: () -> Unit,
    onItemClick: (Int) -> Unit,
    onNextClick: () -> Unit
) = TitledSection(
    title = "Новый договор парковки",
    onClick = onBackClick
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // While data is null, no list or button is drawn and only the loading indicator can
        // appear.
        state.data?.let {
            Column {
                // weight(1f) gives the list all the height the button leaves, which keeps the
                // button at the bottom.
                LazyColumn(
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .weight(1f),
                    contentPadding = PaddingValues(bottom = 20.dp)
                ) {
                    // selected is passed as selectedId, so the item whose id matches it is shown
                    // as chosen.
                    vehicleItems(
                        items = it.items,
                        selectedId = it.selected,
                        onClick = onItemClick
                    )
                }

                // -1 means nothing is selected. For example, selected = 0 with loading false
                // enables the button, but selected = -1 or any loading state disables it.
                IconButton(
                    text = "Далее",
                    enabled = !state.loading && it.selected > -1,
                    onClick = onNextClick,
                    modifier = Modifier
                        .bottomPanelStyle()
                        .background(Color.White, RectangleShape)
                        .padding(horizontal = 20.dp, vertical = 10.dp),
                    padding = PaddingValues(horizontal = 20.dp, vertical = 13.dp)
                )
            }
        }

        // The indicator is the last child of the Box, so it is drawn over the list and button.
        Indicator(state.loading)
    }
}
