/*
 * Shows one colleague's details by collecting the view model's UI state, drawing it inside a
 * titled section, and turning one-shot events from that state into navigation callbacks or Android
 * actions. ColleagueDetailsScreen wires view model methods into ColleagueDetailsContent, builds an
 * event handler over the navigation lambdas and context, and passes state.event to
 * LaunchedActionEffect. It also shows whichever dialog the state holds. Every dialog button calls
 * back into the view model, so any change to the dialog comes back through new state.
 */
package app.colleague

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.LaunchedActionEffect
import app.dialog.ConfirmDialog
import app.dialog.showErrorMessage
import app.dialog.showPhoneErrorDialog
import app.ui3.TitledSection

@Composable
fun ColleagueDetailsScreen(
    onBackClick: (() -> Unit)?,
    navigateToRating: (Int, Int) -> Unit,
    navigateToProfile: ((id: Int, userId: Int) -> Unit)?,
    navigateToDirector: (String) -> Unit,
    navigateToEmployees: (String) -> Unit,
    navigateToBirthday: (from: Int, to: Int) -> Unit,
    viewModel: ColleagueDetailsViewModel = viewModel(),
) {
    // The delegate reads the latest emitted value, so each new uiState emission recomposes the
    // screen and its dialog branch.
    val state by viewModel.uiState.collectAsState()

    ColleagueDetailsContent(
        state = state,
        onBackClick = onBackClick,
        onIconClick = viewModel::onIconClick,
        onRatingClick = viewModel::onRatingClick,
        onFavoriteClick = viewModel::onFavoriteClick,
        onBirthdayClick = viewModel::onBirthdayClick,
        onInfoClick = viewModel::onInfoClick,
        onWorkPhoneClick = viewModel::onWorkPhoneClick,
        onPersonalPhoneClick = viewModel::onPersonalPhoneClick,
        onEmailClick = viewModel::onEmailClick,
        onWhatsAppClick = viewModel::onWhatsAppClick,
        onSaveContactClick = viewModel::onSaveContactClick,
        onShareClick = viewModel::onShareClick,
    )

    val context = LocalContext.current

    // Keyed on every callback and the context, so the handler lambda is rebuilt only when one of
    // them changes and otherwise stays the same instance across recompositions.
    val eventHandler = remember(
        onBackClick,
        context,
        navigateToRating,
        navigateToProfile,
        navigateToDirector,
        navigateToEmployees,
        navigateToBirthday,
    ) {
        EventHandler(
            onBackClick,
            context,
            navigateToRating,
            navigateToProfile,
            navigateToDirector,
            navigateToEmployees,
            navigateToBirthday
        )
    }

    // The pending event, the view model and the handler all go to LaunchedActionEffect, which is
    // what calls the handler for state.event.
    LaunchedActionEffect(viewModel, state.event, eventHandler)

    // The Error dialog's outlined button calls viewModel::load, so it reloads instead of just
    // closing.
    when (val dialog = state.dialog) {
        is EmployeeItemUiState.Dialog.Error -> showPhoneErrorDialog(dialog.text, viewModel::dismissDialog, onOutlinedClick = viewModel::load)
        is EmployeeItemUiState.Dialog.Message -> showErrorMessage(dialog.text, onConfirmClick = viewModel::dismissDialog)
        // The confirm and outlined buttons only dismiss, while the dismiss button calls
        // onReviewDialogClick to go on with replacing the earlier rating.
        EmployeeItemUiState.Dialog.Rating -> ConfirmDialog(
            title = "Внимание",
            text = "Вами уже был оценен данный сотрудник.\nЖелаете заменить оценку?",
            onConfirmClick = viewModel::dismissDialog,
            onDismissClick = viewModel::onReviewDialogClick,
            onOutlinedClick = viewModel::dismissDialog
        )
        // A null dialog draws nothing.
        null -> {}
    }
}

@Composable
fun ColleagueDetailsContent(
    state: EmployeeItemUiState,
    onBackClick: (() -> Unit)?,
    onIconClick: () -> Unit,
    onRatingClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onBirthdayClick: () -> Unit,
    onInfoClick: (Int, Int) -> Unit,
    onWorkPhoneClick: () -> Unit,
    onPersonalPhoneClick: () -> Unit,
    onEmailClick: () -> Unit,
    onWhatsAppClick: () -> Unit,
    onSaveContactClick: () -> Unit,
    onShareClick: () -> Unit
) = TitledSection("Коллега", onBackClick = onBackClick) {
    // Gets state.data and the whole state, so the body can read both the loaded item and the other
    // state fields.
    ColleagueDetailsBody(
        item = state.data,
        state = state,
        onIconClick = onIconClick,
        onShareClick = onShareClick,
        onFavoriteClick = onFavoriteClick,
        onWhatsAppClick = onWhatsAppClick,
        onRatingClick = onRatingClick,
        onSaveContactClick = onSaveContactClick,
        onBirthdayClick = onBirthdayClick,
        onInfoClick = onInfoClick,
        onWorkPhoneClick = onWorkPhoneClick,
        onPersonalPhoneClick = onPersonalPhoneClick,
        onEmailClick = onEmailClick
    )
}


/**
 * Returns a lambda that turns each Event2 into one side effect: share, save-contact, WhatsApp,
 * call and email actions use the context, and the rest call the navigation lambdas with ids or
 * titles from the event.
 */
private fun EventHandler(
    onBackClick: (() -> Unit)?,
    context: Context,
    navigateToRating: (Int, Int) -> Unit,
    navigateToProfile: ((id: Int, userId: Int) -> Unit)?,
    navigateToDirector: (String) -> Unit,
    navigateToEmployees: (String) -> Unit,
    navigateToBirthday: (from: Int, to: Int) -> Unit
): (EmployeeItemUiState.Event2) -> Unit = { event ->
    when (event) {
        is EmployeeItemUiState.Event2.Share -> shareContact(event.item, context)
        is EmployeeItemUiState.Event2.SaveContact -> saveContact(
            context, event.item, true
        )
        is EmployeeItemUiState.Event2.WhatsAppClick -> openWhatsApp(
            context,
            event.phone
        )
        is EmployeeItemUiState.Event2.RatingClick -> navigateToRating(event.id, event.userId)
        is EmployeeItemUiState.Event2.BirthdayClick -> navigateToBirthday(event.id, event.userId)
        // With a null onBackClick this event and ProfileClosed do nothing.
        EmployeeItemUiState.Event2.FavoriteClick -> onBackClick?.invoke()
        is EmployeeItemUiState.Event2.InfoClick -> when (event.id) {
            1 -> navigateToDirector(event.title)
            2 -> navigateToEmployees(event.title)
        }
        is EmployeeItemUiState.Event2.WorkPhoneClick -> call(event.phone, context)
        is EmployeeItemUiState.Event2.PersonalPhoneClick -> call(event.phone, context)
        is EmployeeItemUiState.Event2.EmailClick -> sendEmail(event.email, context)

        is EmployeeItemUiState.Event2.ShowSubordinates -> navigateToEmployees(event.id.toString())
        is EmployeeItemUiState.Event2.ProfileOpen -> navigateToProfile?.invoke(
            event.account.id,
            event.account.userId
        )
        // Closing the profile leaves the screen through the same optional back callback as
        // FavoriteClick.
        EmployeeItemUiState.Event2.ProfileClosed -> onBackClick?.invoke()
    }
}
