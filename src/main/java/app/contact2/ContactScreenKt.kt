/*
 * Shows one employee's contact card and wires it to ManagerItemViewModel. The route collects the
 * view model's UI state and hands each user action to the stateless content as a view model method
 * reference. Navigation and other one-off events in the state go to an event handler built from
 * the caller's callbacks. The state's dialog field selects at most one dialog to draw over the
 * content. ContactContent wraps the details in a titled section with a back button.
 */
package app.contact2

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.ConfirmDialog
import app.dialog.showErrorMessage
import app.dialog.showRetryErrorMessage
import app.effects.LaunchedActionEffect
import app.lifecycle.ViewModelLifecycleObserver
import app.ui3.EmployeeInfoBlockModel
import app.ui3.SuccessDialog
import app.ui3.TitledSection

@Composable
fun ContactRoute(
    navigateBack: (Boolean) -> Unit,
    navigateToRating: (PersonArg, Boolean) -> Unit,
    onUrlOpen: (String) -> Unit,
    onTextAction: (String) -> Unit,
    onIndexedAction: (Int, String) -> Unit,
    navigateToManager: (List<String>) -> Unit,
    onTextSelected: () -> Unit,
    viewModel: ManagerItemViewModel = viewModel(),
) {
    ViewModelLifecycleObserver(viewModel)
    // collectAsState() with no initial value only works on a StateFlow, so the first frame uses
    // the flow's current value and each new value recomposes the route.
    val uiState by viewModel.uiState.collectAsState()
    // System back goes to the same view model handler as the toolbar back button, and it is
    // always intercepted.
    BackHandler(onBack = viewModel::onBackClick)
    ContactContent(
        state = uiState,
        onBackClick = viewModel::onBackClick,
        onIconClick = viewModel::onIconClick,
        onRatingClick = viewModel::onRatingClick,
        onFavoriteClick = viewModel::onFavoriteClick,
        onSendMessageClick = viewModel::onSendMessageClick,
        onWorkPhoneClick = viewModel::onWorkPhoneClick,
        onInfoClick = viewModel::onInfoClick,
        onEmailClick = viewModel::onEmailClick,
        onSaveContactClick = viewModel::onSaveContactClick,
        onShareClick = viewModel::onShareClick,
        onServiceClick = viewModel::onServiceClick,
        onCallbackClick = viewModel::onCallbackClick,
    )
    val context = LocalContext.current
    // The handler is rebuilt only when the context or one of the callbacks changes identity. A
    // caller that passes new lambdas on every recomposition therefore gets a new handler each
    // time.
    val onEvent = remember(
        navigateBack,
        context,
        navigateToRating,
        onUrlOpen,
        onTextAction,
        onIndexedAction,
        navigateToManager,
        onTextSelected
    ) {
        ContactEventHandler(
            onNavigateBack = navigateBack,
            context = context,
            onNavigateToRating = navigateToRating,
            onUrlOpen = onUrlOpen,
            onTextAction = onTextAction,
            onIndexedAction = onIndexedAction,
            onNavigateToManager = navigateToManager,
            onTextSelected = onTextSelected
        )
    }
    // The current event from the state and the remembered handler go to LaunchedActionEffect
    // together with the view model, which ties event delivery to the latest state.
    LaunchedActionEffect(viewModel, uiState.event, onEvent)
    // The dialog is read again from state on every recomposition, so a branch shows only while the
    // view model keeps that value set. Each branch closes its dialog through dismissDialog.
    when (val dialog = uiState.dialog) {
        is ManagerItemUIState.Dialog.Error ->
            showRetryErrorMessage(dialog.text, viewModel::dismissDialog, viewModel::load)
        null -> Unit
        // The dialog asks whether to replace a rating already given to this employee. Confirming
        // calls onReviewDialogClick, and both dismiss paths call dismissDialog.
        ManagerItemUIState.Dialog.Rating -> {
            ConfirmDialog(
                title = "Внимание",
                text = "Вами уже был оценен данный сотрудник.\n" +
                        "Желаете заменить оценку?",
                dismiss = viewModel::dismissDialog,
                onConfirm = viewModel::onReviewDialogClick,
                onDismiss = viewModel::dismissDialog,
            )
        }

        is ManagerItemUIState.Dialog.Message ->
            showErrorMessage(text = dialog.text, onDismiss = viewModel::dismissDialog)

        // Confirms that a callback request was sent. Dismissing it only clears the dialog state.
        ManagerItemUIState.Dialog.Callback -> SuccessDialog(
            title = "Запрос отправлен",
            text = "Мы свяжемся с вами в ближайшее время",
            onDismissRequest = {
                viewModel.dismissDialog()
            },
        )
    }
}

@Composable
fun ContactContent(
    state: ManagerItemUIState,
    onBackClick: () -> Unit,
    onIconClick: () -> Unit,
    onRatingClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onSendMessageClick: () -> Unit,
    onWorkPhoneClick: () -> Unit,
    onInfoClick: (EmployeeInfoBlockModel.Item) -> Unit,
    onEmailClick: () -> Unit,
    onSaveContactClick: () -> Unit,
    onShareClick: () -> Unit,
    onServiceClick: () -> Unit,
    onCallbackClick: () -> Unit,
) {
    // The toolbar back button calls the same onBackClick that the route also connects to the
    // system back handler.
    TitledSection(
        title = "Сотрудник",
        onBackClick = onBackClick,
    ) {
        ContactDetails(
            state = state,
            onServiceClick = onServiceClick,
            onIconClick = onIconClick,
            onRatingClick = onRatingClick,
            onSendMessageClick = onSendMessageClick,
            onFavoriteClick = onFavoriteClick,
            onCallbackClick = onCallbackClick,
            onSaveContactClick = onSaveContactClick,
            onShareClick = onShareClick,
            onInfoClick = onInfoClick,
            onWorkPhoneClick = onWorkPhoneClick,
            onEmailClick = onEmailClick,
        )
    }
}
