/*
 * Connects UpcomingTestDriveViewModel to the UI. It collects the view model's state in a
 * lifecycle-aware way and reloads when the caller's needUpdate check returns true. One-off events
 * go to the navigator, and a dialog is chosen from state.dialog. ScreenContent holds no state of
 * its own: it places the booking card inside a titled section with a back action and passes each
 * callback to it.
 */
package app.testdrive.upcoming

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.callDefaultPhone
import app.dialog.showErrorDialogWithDefaults
import app.dialog.showErrorMessage
import app.effects.LaunchedActionEffect
import app.dialog.ConfirmDialog
import app.ui3.DeleteDialogStyle
import app.ui3.TitledSection

@Composable
internal fun UpcomingTestDriveScreen(
    navigator: UpcomingTestDriveNavigator,
    navigateToTestDriveEditing: (id: String, vin: String, brand: String, model: String) -> Unit,
    viewModel: UpcomingTestDriveViewModel = viewModel(),
    needUpdate: () -> Boolean,
) {
    val context = LocalContext.current

    MapKitHandler.handle(context)

    val state by viewModel.state.collectAsStateWithLifecycle()

    // needUpdate is called again on every recomposition, but only its Boolean result is used as
    // the effect key. A change from false to true, or true on first composition, starts the effect
    // and calls load. Staying true across recompositions does not reload.
    val shouldUpdate = needUpdate()
    LaunchedEffect(shouldUpdate) {
        if (shouldUpdate) viewModel.load()
    }

    // The navigator gets the context and the editing callback along with each event, so it can act
    // on ChangeDate without the screen handling it.
    LaunchedActionEffect(
        viewModel = viewModel,
        event = state.event,
        onEvent = { event -> navigator.handle(context, event, navigateToTestDriveEditing) }
    )

    ScreenContent(
        state = state,
        onBackClick = viewModel::onBackClick,
        onAddToCalendarClick = viewModel::onAddToCalendarClick,
        onChangeDateClick = viewModel::onChangeDateClick,
        onNavigateClick = viewModel::onNavigateClick,
        onCancelClick = viewModel::onCancelClick,
        onAnimationEnd = viewModel::onAnimationEnd
    )

    // A null dialog shows nothing. Error offers retry through load and a phone call through the
    // context. Message can only be dismissed.
    when (val currentDialog = state.dialog) {
        // Confirmation before cancelling the booking
        UpcomingTestDriveUIState.Dialog.NoDialog -> ConfirmDialog(
            title = DeleteDialogStyle.cancelRecord.title, text = DeleteDialogStyle.cancelRecord.subtitle,
            onDismissRequest = viewModel::onDismissDialog,
            onPositiveButtonClick = viewModel::onCancelRequest,
            onNegativeButtonClick = viewModel::onDismissDialog, positiveText = DeleteDialogStyle.cancelRecord.rightButtonTitle,
            negativeText = DeleteDialogStyle.cancelRecord.leftButtonTitle,
        )

        is UpcomingTestDriveUIState.Dialog.Error -> showErrorDialogWithDefaults(
            onDismissRequest = viewModel::onDismissDialog,
            onRepeatRequest = viewModel::load,
            onCallPhoneRequest = context::callDefaultPhone,
            onCancel = viewModel::onDismissDialog,
            text = currentDialog.text
        )

        is UpcomingTestDriveUIState.Dialog.Message -> showErrorMessage(
            text = currentDialog.text,
            onDismissRequest = viewModel::onDismissDialog
        )

        null -> {}
    }
}

@Composable
fun ScreenContent(
    state: UpcomingTestDriveUIState,
    onBackClick: () -> Unit,
    onAddToCalendarClick: () -> Unit,
    onChangeDateClick: () -> Unit,
    onNavigateClick: () -> Unit,
    onCancelClick: () -> Unit,
    onAnimationEnd: () -> Unit,
) {
    TitledSection(
        title = "\u0417\u0430\u043f\u0438\u0441\u044c \u043d\u0430 \u0442\u0435\u0441\u0442-\u0434\u0440\u0430\u0439\u0432",
        onBackClick = onBackClick
    ) {
        // Dismissing an error on the card is wired to onBackClick, so it behaves the same as the
        // back arrow.
        TestDriveBookingCard(
            state = state,
            onErrorDismiss = onBackClick,
            onCancel = onCancelClick,
            onRemind = onAddToCalendarClick,
            onTransfer = onChangeDateClick,
            onDealerAction = onNavigateClick,
            onAnimationEnd = onAnimationEnd
        )
    }
}
