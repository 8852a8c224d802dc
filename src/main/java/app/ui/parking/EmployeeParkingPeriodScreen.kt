/*
 * Drives the employee step that picks a parking zone and period, rendered entirely from the view
 * model's state flow. ParkingPeriodScreen collects EmployeeParkingPeriodUIState, turns its
 * one-shot events into the navigation callbacks and shows an error dialog whenever state.dialog is
 * set. ParkingPeriodContent holds no state of its own: it only reads the state and reports taps
 * back through view model method references. Selections travel down as integer indices, where -1
 * means nothing is chosen, and clicks travel up through onParkingItemSelected, onPeriodItemClick
 * and onNextClick.
 */
package app.ui.parking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.bottomPanelStyle as bottomBarStyle
import app.common.callDefaultPhone
import app.common.sectionPadding as sectionStyle
import app.dialog.showErrorDialogWithDefaults
import app.effects.LaunchedActionEffect
import app.navhost.AuthStateObserver
import app.ui3.LoadingOverlay
import app.ui3.TitledSection
import app.ui3.IconButton
import app.ui3.BorderedBox

@Composable
fun ParkingPeriodScreen(
    navigateBack: () -> Unit,
    navigateNext: (String, String, String, Int) -> Unit,
    viewModel: EmployeeParkingPeriodViewModel = viewModel(),
) {
    AuthStateObserver(viewModel)
    val context = LocalContext.current
    // collectAsState recomposes the screen on every new state value, and the by delegate always
    // reads the latest one.
    val state by viewModel.state.collectAsState()
    // Forwards one-shot navigation events from the view model.
    LaunchedActionEffect(viewModel, state.event) { event ->
        when (event) {
            is EmployeeParkingPeriodUIState.Event.NavigateNext -> navigateNext(
                event.clientId,
                event.vehicleId,
                event.locationId,
                event.period
            )

            // NavigateNext hands over its three ids and the period in the same order that
            // navigateNext declares its parameters.
            EmployeeParkingPeriodUIState.Event.Dismissed -> navigateBack()
        }
    }
    ParkingPeriodContent(
        state = state,
        onBackClick = viewModel::onBackClick,
        onParkingItemSelected = viewModel::onParkingItemSelected,
        onPeriodItemClick = viewModel::onPeriodItemClick,
        onNextClick = viewModel::onNextClick
    )
    // The dialog is drawn alongside the content, not in place of it, and a null dialog draws
    // nothing. Both the repeat action and the cancel action call load, while dismissing calls
    // dismissDialog.
    when (val dialog = state.dialog) {
        is EmployeeParkingPeriodUIState.Dialog.Error -> showErrorDialogWithDefaults(
            onDismissRequest = viewModel::dismissDialog,
            onRepeatRequest = viewModel::load,
            onCallPhoneRequest = context::callDefaultPhone,
            onCancel = viewModel::load,
            text = dialog.text
        )

        null ->  {}
    }
}

@Composable
fun ParkingPeriodContent(
    state: EmployeeParkingPeriodUIState,
    onBackClick: () -> Unit,
    onParkingItemSelected: (Int) -> Unit,
    onPeriodItemClick: (Int) -> Unit,
    onNextClick: () -> Unit
) {
    // The title's click is wired to onBackClick, so leaving the screen goes through the view model
    // instead of navigating back directly.
    TitledSection(title = "Новый договор парковки", onClick = onBackClick) {
        // The Box lets LoadingOverlay stack on top of the whole column.
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                // weight(1f) gives this scrolling column all the height the button leaves free, so
                // the button stays pinned at the bottom while the sections scroll.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {
                    // While showData is false, none of the sections render, and only the button
                    // and the loading overlay remain.
                    if (state.showData) {
                        state.client?.let { data ->
                            BorderedBox(modifier = Modifier.sectionStyle(0.dp).fillMaxWidth()) {
                                Text("Данные клиента")
                                // These fields are read-only because enabled is false and
                                // onValueChange drops the input, so the shown values change only
                                // when the state does.
                                SimpleTextInput(
                                    value = data.surname,
                                    onValueChange = { },
                                    keyboardType = KeyboardType.Text,
                                    label = "Фамилия",
                                    enabled = false,
                                    modifier = Modifier.padding(bottom = 8.dp)
                                )
                                SimpleTextInput(
                                    value = data.firstName,
                                    onValueChange = { },
                                    keyboardType = KeyboardType.Text,
                                    label = "Имя",
                                    enabled = false,
                                    modifier = Modifier
                                        .padding(bottom = 8.dp)
                                        .fillMaxWidth()
                                )
                                SimpleTextInput(
                                    value = data.secondName,
                                    onValueChange = { },
                                    keyboardType = KeyboardType.Text,
                                    label = "Отчество",
                                    enabled = false,
                                    modifier = Modifier
                                        .padding(bottom = 8.dp)
                                        .fillMaxWidth()
                                )
                            }
                        }
                        // The vehicle block follows the same read-only pattern and appears only
                        // when vehicle is non-null.
                        state.vehicle?.let { data ->
                            BorderedBox(modifier = Modifier.sectionStyle(0.dp).fillMaxWidth()) {
                                Text("Данные транспорта")
                                SimpleTextInput(
                                    value = data.id,
                                    onValueChange = { },
                                    keyboardType = KeyboardType.Text,
                                    label = "ГРЗ",
                                    enabled = false,
                                    modifier = Modifier
                                        .padding(bottom = 8.dp)
                                        .fillMaxWidth()
                                )
                                SimpleTextInput(
                                    value = data.brand,
                                    onValueChange = { },
                                    keyboardType = KeyboardType.Text,
                                    label = "Марка",
                                    enabled = false,
                                    modifier = Modifier
                                        .padding(bottom = 8.dp)
                                        .fillMaxWidth()
                                )
                                SimpleTextInput(
                                    value = data.model,
                                    onValueChange = { },
                                    keyboardType = KeyboardType.Text,
                                    label = "Модель",
                                    enabled = false,
                                    modifier = Modifier
                                        .padding(bottom = 8.dp)
                                        .fillMaxWidth()
                                )
                            }
                        }
                        BorderedBox(modifier = Modifier.sectionStyle(0.dp).fillMaxWidth()) {
                            Text(text = "Выберите зону парковки")
                            // While loading, -1 is passed so that no zone looks selected. For
                            // example, selectedLocation 2 with loading true renders no highlight,
                            // and the highlight returns once loading is false.
                            list(
                                items = state.locationItems,
                                selectedItem = if (state.loading) -1 else state.selectedLocation,
                                onItemClick = onParkingItemSelected,
                            )
                        }
                        // The period section appears only after periods becomes non-null. An empty
                        // list still shows the header, just with no rows.
                        state.periods?.let { data ->
                            BorderedBox(modifier = Modifier.sectionStyle(0.dp).fillMaxWidth()) {
                                Text(text = "Выберите период парковки")
                                list(
                                    items = data,
                                    selectedItem = state.selectedPeriod,
                                    onItemClick = onPeriodItemClick
                                ) {
                                    // The title's colour is derived from the description. The
                                    // second line is added only when the description has visible
                                    // text.
                                    Text(text = it.title, color = it.description.toColor())
                                    if (it.description.isNotBlank())
                                        Text(text = it.description)
                                }
                            }
                            // The spacer sits inside the let block, so it is added only when the
                            // period section is shown.
                            Spacer(modifier = Modifier.height(20.dp))
                        }
                    }
                }
                // This flag drives enabled, not visibility. For example, selectedPeriod 0 with
                // loading false enables the button, while selectedPeriod -1, or any loading state,
                // disables it.
                val isNextVisible = !state.loading && state.selectedPeriod > -1
                IconButton(
                    enabled = isNextVisible,
                    text = "Далее",
                    onClick = onNextClick,
                    modifier = Modifier
                        .bottomBarStyle()
                        .background(Color.White, RectangleShape)
                        .padding(start = 20.dp, end = 20.dp),
                    padding = PaddingValues(
                        horizontal = 20.dp,
                        vertical = 13.dp
                    )
                )
            }
            // LoadingOverlay is the last child of the Box, so it draws above the content and the
            // button.
            LoadingOverlay(state.loading)
        }
    }
}
