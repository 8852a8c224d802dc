/*
 * Shows a vehicle's decoded data as read-only fields, takes the mileage as the only user input,
 * and draws whichever dialog the view model's UI state currently holds. VehicleAddScreen collects
 * the VehicleDataViewModel state and writes a derived flag back into the caller's shared
 * formState. It sends clicks, mileage focus, mileage edits and dialog buttons to view model
 * methods, and hands each navigation event the three navigation callbacks it receives.
 * VehicleDataComponent only reads the state snapshot it is given; its one piece of local state is
 * the interaction source that tracks focus on the mileage field.
 */
package ui.vehicledata

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.addvehicle.AddVehicleScreen as NextButton
import app.addvehicle.AddVehiclePageState as VehicleFormState
import ru.zennetix.ui.vehicle.AddVehicleType
import app.ui3.DefaultCard
import app.common.OutlinedFieldStyle
import app.common.OutlinedTextField
import app.dialog.ButtonType
import app.dialog.ErrorDialog
import app.dialog.showErrorMessage as MessageDialog
import app.loading.LoadingDialog
import app.navhost.AuthStateObserver
import app.effects.LaunchedActionEffect as HandleNavigation
import app.style.AppColors
import app.style.TextStyles
import app.ui.registration.confirmDialog as ConfirmDialog
import app.ui.registration.showSuccessDialog as SuccessDialog
import app.common.callDefaultPhone
import app.common.topPadding
import app.util.verticalPadding
import ui.vehicledata.VehicleDataUIState.ResultState

/**
 * formState is shared with the caller, and every recomposition of this function overwrites its
 * isNextEnabled and photo fields. The default view model comes from viewModel(), so it is scoped
 * to the current ViewModelStoreOwner, not created fresh on each recomposition.
 */
@Composable
fun VehicleAddScreen(
    formState: MutableState<VehicleFormState>,
    viewModel: VehicleDataViewModel = viewModel(),
    navigateNext: (String) -> Unit,
    navigateBack: () -> Unit,
    navigateToConfirmation: (AddVehicleType, String, Int, String) -> Unit,
) {
    // Runs on every composition with the same view model instance that the rest of the screen
    // reads and calls.
    AuthStateObserver(viewModel)

    // Reading uiState.value below subscribes this composable, so each new emission recomposes the
    // screen; collection runs only while the lifecycle is at least STARTED.
    val uiState = viewModel.uiStateLiveData.collectAsStateWithLifecycle()

    // Captured during composition so the click lambda below can use it later, outside composition.
    val focusManager = LocalFocusManager.current
    // The lambda clears focus before calling onNextClick, so the mileage field stops being focused
    // before the view model acts on the click.
    NextButton(formState) {
        focusManager.clearFocus()
        viewModel.onNextClick()
    }

    // "Next" is enabled only while nothing is loading and the entered data is valid
    formState.value = formState.value.copy(
        isNextEnabled = !uiState.value.loading && uiState.value.isValid.value,
        photo = null,
    )

    // Only the mileage callbacks are passed down, so the view model hears about nothing else the
    // component shows.
    VehicleDataComponent(
        uiState.value,
        onMileageFocused = viewModel::onMileageFocused,
        onMileageChanged = viewModel::onMileageChanged
    )

    // Needed only by the error dialog's call action, which runs callDefaultPhone on this context.
    val context = LocalContext.current

    // The event picks which of navigateNext, navigateBack or navigateToConfirmation to invoke
    // through its own navigate method; this screen only supplies all three.
    HandleNavigation(viewModel, uiState.value.navigationEvent) { event ->
        event.navigate(navigateNext, navigateBack, navigateToConfirmation)
    }

    // The state holds a single dialog value, so at most one dialog is drawn at a time; every
    // button in these dialogs leads back to a view model method.
    when (val dialog = uiState.value.dialog) {
        is ResultState.Error -> {
            // Dismiss and cancel both go to dismissDialog, while retry calls load again, so
            // retrying re-runs the load instead of just closing the dialog.
            ErrorDialog(
                text = dialog.text,
                onDismiss = viewModel::dismissDialog,
                onCancel = viewModel::dismissDialog,
                onRetry = viewModel::load,
                onCall = context::callDefaultPhone,
            )
        }

        is ResultState.Loading -> {
            // Takes no callbacks, so it stays on screen until the view model replaces or clears
            // the dialog value.
            LoadingDialog()
        }

        // DoubleState is matched by equality, not with is, so it is a single instance; confirming
        // goes to onConfirmationClick and dismissing clears the dialog.
        ResultState.DoubleState -> {
            ConfirmDialog(
                onDismissRequest = viewModel::dismissDialog,
                onConfirmationClick = viewModel::onConfirmationClick,
            )
        }

        is ResultState.DecodingError -> {
            // Unlike the general error, retry here only dismisses and never calls load; the call
            // button is hidden and onCall is empty, and the button shows a back icon with the
            // Russian label for "Back".
            ErrorDialog(
                text = dialog.text,
                onRetry = viewModel::dismissDialog,
                onDismiss = viewModel::dismissDialog,
                icon = ButtonType.BACK,
                onCall = {},
                showCallButton = false,
                buttonText = "Назад",
            )
        }

        // Its only action is dismissing, which clears the dialog value in the view model.
        ResultState.Success -> {
            SuccessDialog(
                onDismissRequest = viewModel::dismissDialog,
            )
        }

        // No dialog is pending, so nothing is drawn over the form.
        null -> {}

        is ResultState.Message -> {
            // A text-only dialog; closing it goes through the same dismissDialog as every other
            // branch.
            MessageDialog(
                text = dialog.text,
                onDismissRequest = viewModel::dismissDialog,
            )
        }
    }
}

/**
 * Draws no form while state.data is null, only the optional spinner. Every vehicle field is
 * disabled and has a no-op onValueChange, so mileage is the only value the user can change, and
 * its text always comes back from state.mileage.
 */
@Composable
fun VehicleDataComponent(
    state: VehicleDataUIState,
    onMileageFocused: ()->Unit,
    onMileageChanged: (String)->Unit,
) {
    val vehicle = state.data
    // Remembered so the same source lives across recompositions; it is also passed to the mileage
    // field, so isFocused reflects that field alone.
    val interactionSource = remember { MutableInteractionSource() }
    // Reading .value here makes focus changes trigger recomposition, which restarts the effect
    // below with the new key.
    val isFocused = interactionSource.collectIsFocusedAsState().value

    // Notify once the mileage field gains focus
    LaunchedEffect(isFocused) {
        // The effect restarts on every focus change, and the block does nothing on loss of focus.
        // For example, focus, blur, focus gives two calls to onMileageFocused.
        if (isFocused) {
            onMileageFocused()
        }
    }

    // The Box lets the progress indicator sit over the content, centered, without taking layout
    // space from it.
    Box(Modifier.fillMaxSize()) {
        // Inside this block, it is the non-null vehicle data; the later let blocks shadow it with
        // each field's value.
        vehicle?.let {
            Column(Modifier.fillMaxSize()) {
                // weight(1f) gives this box all the height left in the outer column, and the
                // scrolling column fills it.
                Box(
                    Modifier
                        .weight(1f)
                        .fillMaxSize()
                ) {
                    // Lets both cards scroll when they are taller than the screen;
                    // rememberScrollState keeps the scroll position across recompositions.
                    Column(
                        Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState())
                    ) {
                        DefaultCard(Modifier.topPadding(0.dp)) {
                            BasicText(
                                "Проверьте правильность данных",
                                Modifier.topPadding(0.dp),
                                style = TextStyles.body,
                            )

                            // run makes the vehicle's properties (type, vin, model, year and the
                            // rest) resolve without a qualifier inside this block.
                            it.run {
                                // When type is absent its field is skipped, and the VIN field
                                // takes over the 15dp top gap.
                                type?.let {
                                    OutlinedTextField(value = it,
                                        onValueChange = {},
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .padding(start = 20.dp, top = 15.dp, end = 20.dp),
                                        label = "Техника",
                                        placeholder = "Техника",
                                        enabled = false,
                                        maxLines = 1,
                                        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                                    )
                                }
                                // The VIN and model fields are always drawn. Top padding is 15dp
                                // when the type field is missing, and 2.5dp when it sits above.
                                OutlinedTextField(value = vin,
                                    onValueChange = {},
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(
                                            start = 20.dp,
                                            top = if (type == null) 15.dp else 2.5.dp,
                                            end = 20.dp
                                        ),
                                    label = "VIN-номер",
                                    placeholder = "VIN-номер",
                                    enabled = false,
                                    maxLines = 1,
                                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                                )
                                OutlinedTextField(value = model,
                                    onValueChange = {},
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(horizontal = 20.dp, vertical = 2.5.dp),
                                    label = "Марка и модель",
                                    placeholder = "Марка и модель",
                                    enabled = false,
                                    maxLines = 1,
                                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                                )
                                // The row is drawn when at least one of the pair exists; both
                                // fields use weight(1f), so a lone field fills the row and two
                                // fields split it in half.
                                if (year != null || number != null) {
                                    Row(Modifier.padding(horizontal = 20.dp, vertical = 2.5.dp)) {
                                        // Year always keeps 5dp end padding, even when number is
                                        // missing, so a lone year field ends 5dp short of the
                                        // row's edge.
                                        year?.let{
                                            OutlinedTextField(value = it,
                                                onValueChange = {},
                                                modifier = Modifier
                                                    .weight(1f)
                                                    .padding(end = 5.dp),
                                                label = "год выпуска",
                                                placeholder = "год выпуска",
                                                enabled = false,
                                                keyboardOptions = KeyboardOptions(
                                                    keyboardType = KeyboardType.Decimal,
                                                    imeAction = ImeAction.Next
                                                ),
                                            )
                                        }
                                        // The start padding is 5dp only when a year field sits
                                        // beside it. With both present the gap is 5 + 5 = 10dp; a
                                        // lone number field starts flush.
                                        number?.let{
                                            OutlinedTextField(value = it,
                                                onValueChange = {},
                                                modifier = Modifier
                                                    .weight(1f)
                                                    .padding(start = if (year != null) 5.dp else 0.dp),
                                                label = "гос.номер",
                                                placeholder = "гос.номер",
                                                enabled = false,
                                                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
                                            )
                                        }
                                    }
                                }
                                // Each side adds 5dp only when its partner exists, so two fields
                                // get a 10dp gap and a lone field spans the full row.
                                if (transmission != null || drive != null) {
                                    Row(Modifier.padding(horizontal = 20.dp, vertical = 2.5.dp)) {
                                        transmission?.let{
                                            OutlinedTextField(value = it,
                                                onValueChange = {},
                                                modifier = Modifier
                                                    .weight(1f)
                                                    .padding(end = if (drive != null) 5.dp else 0.dp),
                                                label = "кпп",
                                                placeholder = "кпп",
                                                enabled = false,
                                            )
                                        }
                                        drive?.let{
                                            OutlinedTextField(value = it,
                                                onValueChange = {},
                                                modifier = Modifier
                                                    .weight(1f)
                                                    .padding(start = if (transmission != null) 5.dp else 0.dp),
                                                label = "привод",
                                                placeholder = "привод",
                                                enabled = false,
                                            )
                                        }
                                    }
                                }
                                // Same pairing rule as the rows above: engine's end padding and
                                // fuel's start padding each depend on the other being present.
                                if (engine != null || fuel != null) {
                                    Row(Modifier.padding(horizontal = 20.dp, vertical = 2.5.dp)) {
                                        engine?.let{
                                            OutlinedTextField(value = it,
                                                onValueChange = {},
                                                modifier = Modifier
                                                    .weight(1f)
                                                    .padding(end = if (fuel != null) 5.dp else 0.dp),
                                                label = "двигатель",
                                                placeholder = "двигатель",
                                                enabled = false,
                                            )
                                        }
                                        fuel?.let{
                                            OutlinedTextField(value = it,
                                                onValueChange = {},
                                                modifier = Modifier
                                                    .weight(1f)
                                                    .padding(start = if (engine != null) 5.dp else 0.dp),
                                                label = "топливо",
                                                placeholder = "топливо",
                                                enabled = false,
                                            )
                                        }
                                    }
                                }
                                // This row has only vertical padding and no 20dp horizontal inset,
                                // and wheel is drawn before color even though the condition names
                                // color first.
                                if (color != null || wheel != null) {
                                    Row(Modifier.verticalPadding(2.5.dp)) {
                                        wheel?.let{
                                            OutlinedTextField(value = it,
                                                onValueChange = {},
                                                modifier = Modifier
                                                    .weight(1f)
                                                    .padding(end = if (color != null) 5.dp else 0.dp),
                                                label = "руль",
                                                placeholder = "руль",
                                                enabled = false,
                                            )
                                        }
                                        color?.let{
                                            OutlinedTextField(value = it,
                                                onValueChange = {},
                                                modifier = Modifier
                                                    .weight(1f)
                                                    .padding(start = if (wheel != null) 5.dp else 0.dp),
                                                label = "цвет",
                                                placeholder = "цвет",
                                                enabled = false,
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        // The second card holds the only editable input and sits 70dp below the
                        // data card.
                        DefaultCard(
                            Modifier
                                .topPadding(70.dp)
                                .fillMaxWidth()
                        ) {
                            BasicText(
                                "Введите пробег",
                                Modifier.topPadding(0.dp),
                                style = TextStyles.body,
                            )

                            // The field shows state.mileage and sends each edit to
                            // onMileageChanged without keeping text of its own, so typed
                            // characters appear only after the view model updates the state. The
                            // decimal keyboard does not filter input here.
                            OutlinedTextField(value = state.mileage,
                                onValueChange = onMileageChanged,
                                modifier = Modifier
                                    .verticalPadding(15.dp)
                                    .fillMaxWidth(),
                                label = "пробег, км",
                                placeholder = "пробег, км",
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Decimal,
                                    imeAction = ImeAction.Done
                                ),
                                interactionSource = interactionSource,
                                style = OutlinedFieldStyle,
                            )
                        }
                    }
                }
            }
        }

        // Drawn after the content, so it appears on top. It shows whenever state.loading is true,
        // even when data is still null.
        if (state.loading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = AppColors.primary,
            )
        }
    }
}
