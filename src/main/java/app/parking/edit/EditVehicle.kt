/*
 * Renders a screen for picking a vehicle from a list. EditVehicleScreen collects the view model's
 * state, turns its pending event into back or forward navigation, and shows the dialog selected by
 * state.dialog. It then passes that same state to EditVehicleContent. EditVehicleContent holds no
 * state of its own: it draws state.items through EditVehicleItem, adds a save button, and sends
 * taps back to the view model as a row index or a plain click.
 */
package app.parking.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.bottomPanelStyle as buttonArea
import app.common.callDefaultPhone
import app.common.screenPadding
import app.dialog.showErrorDialogWithDefaults
import app.common.EventEffect
import app.navhost.AuthStateObserver
import app.parking.edit.EmployeeParkingEditVehicleUIState.DialogState
import app.parking.edit.EmployeeParkingEditVehicleUIState.EditVehicleEvent
import app.style.TextStyles
import androidx.compose.foundation.layout.navigationBarsPadding
import app.ui3.IconButton
import app.ui3.Indicator
import app.ui3.TitledSection

@Composable
fun EditVehicleScreen(
    navigateBack: () -> Unit,
    navigateNext: () -> Unit,
    viewModel: EditVehicleViewModel = viewModel(),
) {
    // The delegated read recomposes this function for every new state, so the event, the dialog
    // and the content all come from the same snapshot.
    val state by viewModel.state.collectAsState()
    // This is captured here because callDefaultPhone is an extension on Context, and the error
    // dialog needs a bound reference to it.
    val context = LocalContext.current

    AuthStateObserver(viewModel)

    // The when covers the sealed EditVehicleEvent plus null, so adding a new event type forces a
    // new branch here.
    EventEffect(viewModel, state.event) { event ->
        when (event) {
            EditVehicleEvent.Dismiss -> navigateBack()
            EditVehicleEvent.Complete -> navigateNext()
            null -> Unit
        }
    }

    EditVehicleContent(
        state = state,
        onBackClick = navigateBack,
        onItemClick = viewModel::onItemClick,
        onNextClick = viewModel::onNextClick,
    )

    // A null dialog shows nothing. Error offers a retry through viewModel.load and a phone call.
    // Message hides the call option, and both its confirm and dismiss paths only call
    // dismissDialog.
    when (val dialog = state.dialog) {
        is DialogState.Error -> showErrorDialogWithDefaults(
            text = dialog.text,
            onRepeatRequest = viewModel::load,
            onCallPhoneRequest = context::callDefaultPhone,
            onCancel = { viewModel.dismissDialog() },
            onDismissRequest = { viewModel.dismissDialog() },
        )

        is DialogState.Message -> showErrorDialogWithDefaults(
            text = dialog.text,
            onRepeatRequest = { viewModel.dismissDialog() },
            onCallPhoneRequest = {},
            onDismissRequest = { viewModel.dismissDialog() },
            labelOnRepeat = "Понятно",
            needToCall = false,
        )

        null -> Unit
    }
}

@Composable
fun EditVehicleContent(
    state: EmployeeParkingEditVehicleUIState,
    onBackClick: () -> Unit,
    onItemClick: (index: Int) -> Unit,
    onNextClick: () -> Unit,
) {
    TitledSection(
        title = state.title,
        onClick = onBackClick,
    ) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Column(
                modifier = Modifier.fillMaxSize().navigationBarsPadding()
            ) {
                Text(
                    modifier = Modifier.screenPadding(0),
                    text = "Выберите технику",
                    style = TextStyles.body
                )

                // weight(1f) gives the list the height left over in the Column, so the save button
                // below stays at the bottom instead of being pushed off screen.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(
                        horizontal = 0.dp,
                        vertical = 10.dp,
                    ),
                ) {
                    // Rows are addressed by position only, so each row reads its model and its
                    // selection with the same index that it reports when tapped.
                    items(state.items.size) { index ->
                        EditVehicleItem(
                            state = state,
                            onItemClick = onItemClick,
                            index = index,
                        )
                    }
                }

                // The button is enabled only while not loading and while a row is chosen. Because
                // -1 is the no-selection default, selectedItem 0 with loading false enables it,
                // but selectedItem -1 does not.
                IconButton(
                    modifier = Modifier
                        .buttonArea()
                        .background(Color.White, RectangleShape)
                        .padding(
                            horizontal = 20.dp,
                            vertical = 10.dp,
                        ),
                    enabled = !state.loading && state.selectedItem > -1,
                    text = "Сохранить",
                    onClick = onNextClick,
                )
            }

            // The indicator is placed after the Column inside the Box, so it is drawn over the
            // list and the button and takes no layout space.
            Indicator(state.loading)
        }
    }
}
