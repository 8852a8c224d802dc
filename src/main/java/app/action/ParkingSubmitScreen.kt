/*
 * Draws the parking contract confirmation screen from the view model's state flow: four cards
 * built from the submit data, a continue button and a loading overlay. One-shot UI events become
 * the caller's navigation callbacks, and each dialog state selects one dialog, all dismissed
 * through the view model. The view model comes from the lifecycle library's viewModel() unless the
 * caller passes one.
 */
package app.action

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
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.action.ParkingSubmitState.DialogState
import app.action.ParkingSubmitState.UiEvent
import app.client.showIconLabel
import app.coin.CoinIcon
import app.common.defaultPadding
import app.common.topPadding
import app.dialog.showErrorMessage
import app.dialog.showPhoneErrorDialog
import app.effects.LaunchedActionEffect
import app.navhost.AuthStateObserver
import app.ui3.BorderedBox
import app.ui3.ConfirmationDialog
import app.ui3.PrimaryButton as ContinueButton
import app.ui3.LoadingOverlay as LoadingBox
import app.ui3.TitledSection

// Inline text content for the "coin" placeholder
val paymentMethods =
    mapOf(
        "coin" to
            InlineTextContent(
                Placeholder(
                    width = 13.sp,
                    height = 13.sp,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.Center,
                ),
            ) {
                // The icon is drawn inside a 13 by 13 sp placeholder centred on the text line,
                // wherever text refers to the inline content id "coin".
                CoinIcon()
            },
    )

@Composable
fun SubmitScreen(
    navigateBack: () -> Unit,
    navigateNext: () -> Unit,
    viewModel: EmployeeParkingSubmitViewModel = viewModel(),
) {
    AuthStateObserver(viewModel)

    // collectAsState recomposes this function each time the view model emits a new state.
    val state by viewModel.state.collectAsState()

    // A null event needs the explicit branch because the when is exhaustive over the sealed
    // UiEvent and null.
    LaunchedActionEffect(viewModel, state.event) {
        when (it) {
            UiEvent.NavigateBackEvent -> navigateBack.invoke()
            UiEvent.NavigateNextEvent -> navigateNext.invoke()
            null -> Unit
        }
    }

    // The content is drawn on every state; the dialog below is chosen separately, so a dialog can
    // appear over filled cards or over an empty screen.
    SubmitContent(state, onBackClick = viewModel::onBackClick, onNextClick = viewModel::onNextClick)

    // The when covers every DialogState subtype plus null, so a new subtype will not compile until
    // it gets a branch here; the error dialog's repeat action calls load again.
    when (val dialog = state.dialog) {
        is DialogState.ErrorDialog ->
            showPhoneErrorDialog(
                text = dialog.text,
                onDismissRequest = viewModel::dismissDialog,
                onRepeatRequest = viewModel::load,
            )

        is DialogState.MessageDialog ->
            showErrorMessage(
                text = dialog.text,
                onDismissRequest = viewModel::dismissDialog,
            )

        // Closing the success dialog only calls dismissDialog; this screen navigates only when the
        // view model sends an event.
        DialogState.SuccessDialog ->
            ConfirmationDialog(
                onDismissRequest = viewModel::dismissDialog,
                title = "Документ сформирован",
                text = "И ожидает оплаты в мобильном приложении или кассе",
            )

        null -> Unit
    }
}

@Composable
private fun SubmitContent(
    state: ParkingSubmitState,
    onBackClick: () -> Unit,
    onNextClick: () -> Unit,
) {
    // Reading data into a local once lets the null check below smart-cast it for all four cards.
    val submitData = state.data
    TitledSection(
        "Новый договор парковки",
        onClick = onBackClick,
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            // While data is null, only the loading overlay is drawn inside the section, so the
            // screen stays empty until data arrives.
            if (submitData != null) {
                Column {
                    // weight(1f) gives the scrolling cards the height left after the button, which
                    // keeps the button fixed at the bottom however long the cards are.
                    Column(
                        modifier =
                            Modifier
                                .weight(1f)
                                .verticalScroll(rememberScrollState()),
                    ) {
                        showIconLabel(
                            modifier = Modifier.topPadding(0.dp),
                            text = "Проверьте корректность данных перед формированием документа",
                        )
                        BorderedBox(modifier = Modifier.topPadding(0.dp).fillMaxWidth()) {
                            ServiceCardContent(submitData)
                        }
                        BorderedBox(modifier = Modifier.topPadding(0.dp).fillMaxWidth()) {
                            CarCardContent(submitData)
                        }
                        BorderedBox(modifier = Modifier.topPadding(0.dp).fillMaxWidth()) {
                            // The call returns a function, which is then invoked with this box's
                            // scope as its receiver.
                            ParkingCardContent(submitData)(this)
                        }
                        BorderedBox(modifier = Modifier.topPadding(0.dp).fillMaxWidth()) {
                            // The tariff card gets the place info on its own as well as the whole
                            // submit data.
                            TariffCardContent(submitData.place, submitData)(this)
                        }
                        Spacer(modifier = Modifier.height(20.dp))
                    }

                    // The button is disabled while loading is true, so a second click cannot send
                    // another submit during a request.
                    ContinueButton(
                        enabled = !state.loading,
                        text = "Сформировать документ",
                        onClick = onNextClick,
                        modifier =
                            defaultPadding()
                                .background(Color.White, RectangleShape)
                                .padding(horizontal = 20.dp),
                        contentPadding = PaddingValues(start = 20.dp, top = 13.dp, end = 20.dp, bottom = 13.dp),
                    )
                }
            }
            // Placed last in the Box, the overlay is drawn above the cards and button whenever
            // loading is shown.
            LoadingBox(state.loading)
        }
    }
}
