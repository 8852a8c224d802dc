/*
 * Renders the detail screen for one employee parking record and connects it to
 * EmployeeParkingItemViewModel. EmployeeParkingItemScreen collects the view model's state with
 * lifecycle awareness, starts EmployeeParkingEffect when the reload flag changes, routes one-off
 * events through a remembered navigation callback and shows an error dialog with retry.
 * EmployeeParkingItemComponent draws everything from ParkingUiState and forwards every click to
 * the lambdas it receives. Its own state covers only the "copied" tooltip: the tap position, the
 * measured tooltip size and a visibility flag.
 */
package app.actions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.viewModel
import ru.zennetix.R
import app.common.callDefaultPhone
import app.common.cardShadow
import app.common.topPadding
import app.dialog.showErrorDialogWithDefaults
import app.effects.LaunchedActionEffect
import app.ui3.BorderedBox
import app.ui3.DirectionalLabel
import app.ui3.showWithFade as FadeVisibilityHost
import app.ui3.Indicator
import app.ui3.LabelPosition
import app.ui3.TitledSection
import app.ui3.IconButton
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

// Inline icons for payment status markers inside the parking info text
private val paymentStatuses = mapOf(
    "coin" to InlineTextContent(
        Placeholder(13.sp, 13.sp, PlaceholderVerticalAlign.Center)
    ) {
        // Placeholder sizes are in sp, so the icons scale with the text; the coin is 13sp and the
        // two status markers are 19sp. The map keys are the ids the annotated text must use for
        // each icon to appear, and a null contentDescription leaves the icons out of
        // accessibility.
        Image(painterResource(R.drawable.ic_coin), contentDescription = null)
    },
    "paid" to InlineTextContent(
        Placeholder(19.sp, 19.sp, PlaceholderVerticalAlign.Center)
    ) {
        Image(painterResource(R.drawable.ic_green_check), contentDescription = null)
    },
    "not_paid" to InlineTextContent(
        Placeholder(19.sp, 19.sp, PlaceholderVerticalAlign.Center)
    ) {
        Image(painterResource(R.drawable.ic_red_one), contentDescription = null)
    }
)

@Composable
fun EmployeeParkingItemScreen(
    navigateBack: () -> Unit,
    navigateToVehicleEditing: (String, String) -> Unit,
    needReload: () -> Boolean,
    navigateToProlongation: (String) -> Unit,
    navigateToCopying: (String) -> Unit,
    viewModel: EmployeeParkingItemViewModel = viewModel()
) {
    val context = LocalContext.current
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // needReload() runs on every recomposition, but its result only keys the effect, so
    // EmployeeParkingEffect restarts only when the value flips (false to true restarts it, true
    // followed by true does not), and the previous run is cancelled.
    val reload = needReload()
    LaunchedEffect(reload) {
        EmployeeParkingEffect(reload, viewModel)
    }

    // Keyed on all five inputs, so paymentCallback builds a new handler only when a lambda or the
    // context changes, not on every recomposition.
    val callback = remember(navigateBack, navigateToVehicleEditing, context, navigateToCopying, navigateToProlongation) {
        paymentCallback(navigateBack, navigateToVehicleEditing, context, navigateToCopying, navigateToProlongation)
    }
    LaunchedActionEffect(viewModel, uiState.event) { callback(it) }

    EmployeeParkingItemComponent(
        state = uiState,
        onBackClick = viewModel::onBackClick,
        onChangeVehicleClick = viewModel::onChangeVehicleClick,
        onAddVehicleClick = viewModel::onAddVehicleClick,
        onSaveClick = viewModel::onSaveClick,
        onCopyClick = viewModel::onCopyClick,
        onSendToWhatsappClick = viewModel::onSendToWhatsappClick,
        onPhoneClick = viewModel::onPhoneClick,
        onProlongClick = viewModel::onProlongClick,
        onCopyDocumentClick = viewModel::onCopyDocumentClick
    )
    // The cast repeats the type check because uiState is a delegated value, so the compiler cannot
    // smart-cast its dialog property.
    if (uiState.dialog is ParkingUiState.Dialog.Error) {
        val message = (uiState.dialog as ParkingUiState.Dialog.Error).text
        // Both dismiss and cancel clear the dialog through the view model; the dialog stays on
        // screen for as long as uiState.dialog remains an Error.
        showErrorDialogWithDefaults(
            onDismissRequest = viewModel::dismissDialog,
            onRepeatRequest = { viewModel.load() }, // retry
            onCallPhoneRequest = context::callDefaultPhone,
            onCancel = {
                viewModel.dismissDialog()
            },
            text = message,
        )
    }
}


/**
 * Renders the whole screen from state plus click lambdas and never loads data itself, so it can be
 * driven with any ParkingUiState.
 */
@Composable
fun EmployeeParkingItemComponent(
    state: ParkingUiState,
    onBackClick: () -> Unit,
    onChangeVehicleClick: (Int) -> Unit,
    onAddVehicleClick: () -> Unit,
    onSaveClick: () -> Unit,
    onCopyClick: () -> Unit,
    onSendToWhatsappClick: () -> Unit,
    onPhoneClick: () -> Unit,
    onProlongClick: () -> Unit,
    onCopyDocumentClick: () -> Unit
) {
    // The hide timer runs in the lifecycle owner's scope rather than the effect's scope, so a key
    // change does not cancel it. Worked case: the flag turns true, the effect waits 2000 ms and
    // sets it false, and the effect reruns with false and does nothing. A second tap while the
    // flag is still true does not change the key, so the two seconds are not restarted.
    val owner = LocalLifecycleOwner.current
    val copiedState = remember { mutableStateOf(false) }
    // Hide the copied tooltip again after two seconds
    LaunchedEffect(copiedState.value) {
        if (copiedState.value) {
            owner.lifecycleScope.launch {
                delay(2000)
                copiedState.value = false
            }
        }
    }
    // Shared with ParkingInfoContent and the tooltip modifiers; the offset lambda reads them
    // during placement, so a new tap or size moves the tooltip without recomposing it.
    val tapOffset = remember { mutableStateOf(Offset.Zero) }
    val tooltipSize = remember { mutableStateOf(IntSize.Zero) }

    TitledSection(state.title, onClick = onBackClick) {
        Box(Modifier.fillMaxSize()) {
            val data = state.data
            if (data != null) {
                Column(Modifier.fillMaxSize()) {
                    // weight(1f) gives the scrolling column only the height left over, which keeps
                    // the button panel below it pinned and visible.
                    Column(
                        Modifier
                            .fillMaxSize()
                            .weight(1f)
                            .verticalScroll(rememberScrollState())
                    ) {
                        Box(Modifier.topPadding(0.dp)) {
                            BorderedBox {
                                ParkingInfoContent(data, paymentStatuses, tapOffset, copiedState)
                            }
                            // Worked case: a tap at (120.4, 80.6) with a 100x30 tooltip gives x =
                            // 120 - 50 = 70 and y = 81 - 30 = 51, so the tooltip's bottom edge
                            // sits on the tapped point. On its first frame tooltipSize is still
                            // zero, so the tooltip's top-left corner starts at the tap until
                            // onSizeChanged reports its size.
                            if (copiedState.value) {
                                DirectionalLabel(
                                    data.tooltip,
                                    Modifier
                                        .align(Alignment.TopStart)
                                        .onSizeChanged { tooltipSize.value = it }
                                        .offset {
                                            // Place the tooltip centered above the tapped point
                                            IntOffset(
                                                tapOffset.value.x.roundToInt() - tooltipSize.value.width / 2,
                                                tapOffset.value.y.roundToInt() - tooltipSize.value.height
                                            )
                                        },
                                    LabelPosition.BOTTOM
                                )
                            }
                        }

                        // One card per vehicle; the index is passed so onChangeVehicleClick
                        // reports the position of the vehicle being changed.
                        for ((index, item) in data.vehicles.withIndex()) {
                            BorderedBox(Modifier.topPadding(0.dp)) {
                                TransportSwapContent(item, state, onChangeVehicleClick, index)
                            }
                        }

                        if (data.showAddVehicleButton) {
                            BorderedBox(Modifier.topPadding(0.dp)) {
                                AddTransportContent(state, onAddVehicleClick)
                            }
                        }

                        // The client card appears only when client is non-null. Its four clicks
                        // map in order to phone, WhatsApp, save and copy.
                        data.client?.let { client ->
                            BorderedBox(Modifier.topPadding(0.dp)) {
                                with(DefaultCardContent(
                                    onFirstClick = onPhoneClick,
                                    onSecondClick = onSendToWhatsappClick,
                                    cardState = client,
                                    onThirdClick = onSaveClick,
                                    onFourthClick = onCopyClick
                                )) { invoke() }
                            }
                        }

                        // Leaves a gap after the last card so it does not end flush with the
                        // bottom of the scroll area.
                        Spacer(Modifier.height(20.dp))
                    }

                    // The panel is composed only when at least one of its buttons applies.
                    if (data.showCopyButton || data.showProlongButton) {
                        Column(
                            Modifier
                                .cardShadow(Color.Black)
                                .background(Color.White, RectangleShape)
                                .padding(horizontal = 20.dp, vertical = 10.dp)
                        ) {
                            // Both buttons are disabled while loading, so a second copy or prolong
                            // request cannot start during one in progress.
                            val enabled = !state.loading
                            // The copy button gets 10dp of bottom padding only when the prolong
                            // button follows it.
                            if (data.showCopyButton) {
                                IconButton(
                                    enabled,
                                    "Создать копированием",
                                    onCopyDocumentClick,
                                    Modifier.padding(bottom = if (data.showProlongButton) 10.dp else 0.dp),
                                    padding = PaddingValues(20.dp, 12.dp, 20.dp, 12.dp)
                                )
                            }
                            if (data.showProlongButton) {
                                IconButton(
                                    enabled,
                                    "Продлить договор",
                                    onProlongClick,
                                    Modifier,
                                    padding = PaddingValues(20.dp, 12.dp, 20.dp, 12.dp)
                                )
                            }
                        }
                    }
                }
            }
            // Drawn after the content in the same Box, so the indicator and the copy popup layer
            // above it, and both show even when data is still null.
            Indicator(state.loading)

            FadeVisibilityHost(state.showCopyPopup, Modifier.align(Alignment.Center))
        }
    }
}
