/*
 * The colleague card (route EmployeeItem) as plain composables. The first-commit ColleagueDetails.kt
 * draws it through a missing ColleagueDetailsViewModel and ColleagueDetailsBody and stays out of the
 * build (README).
 */
package app.colleague

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.IntentUtils
import app.common.OnResume
import app.dialog.ConfirmDialog
import app.dialog.showErrorMessage
import app.dialog.showPhoneErrorDialog
import app.effects.LaunchedActionEffect
import app.inventory3.UserAvatar
import app.style.AppColors
import app.style.TextStyles
import app.ui3.BorderedBox
import app.ui3.EmployeeInfoBlock
import app.ui3.TextButton
import app.ui3.TitledSection

/** The colleague's card: who they are, their rating, where they work, how to reach them. */
@Composable
fun ColleagueRoute(
    navigateBack: () -> Unit,
    navigateToRating: (id: Int, rating: Float) -> Unit,
    navigateToDirector: (id: Int) -> Unit,
    navigateToEmployees: (query: String) -> Unit,
    navigateToBirthday: (id: Long, phone: String) -> Unit,
    needUpdate: () -> Boolean = { false },
    viewModel: EmployeeItemViewModel = viewModel(),
) {
    // uistate carries the data, the loading flag, the pending event and the dialog, and any change
    // recomposes the whole card.
    val state by viewModel.uistate.collectAsState()
    // Back from the review: the card shows the new rating.
    OnResume { if (needUpdate()) viewModel.load() }
    // Read during composition, because the event lambda below is not composable and cannot read
    // LocalContext itself.
    val context = LocalContext.current
    // Each one-off event from the view model maps to one navigation callback or one IntentUtils
    // call. Rate narrows the employee id with toInt, so an id outside Int's range wraps around.
    LaunchedActionEffect(viewModel, state.event) { event ->
        when (event) {
            EmployeeItemUiState.Event.NavigateBack -> navigateBack()
            is EmployeeItemUiState.Event.NavigateToEmployees -> navigateToEmployees(event.query)
            is EmployeeItemUiState.Event.NavigateToBirthday -> navigateToBirthday(event.id, event.phone)
            is EmployeeItemUiState.Event.NavigateToDirector -> navigateToDirector(event.id)
            is EmployeeItemUiState.Event.Rate -> navigateToRating(event.employee.id.toInt(), event.rating)
            is EmployeeItemUiState.Event.OpenWhatsApp -> IntentUtils.openWhatsApp(context, event.phone, null)
            is EmployeeItemUiState.Event.SendEmail -> IntentUtils.sendEmail(context, event.email)
            is EmployeeItemUiState.Event.Share -> IntentUtils.shareVcard(context, event.file)
            is EmployeeItemUiState.Event.Save -> IntentUtils.addContact(context, event.contact)
            is EmployeeItemUiState.Event.CallPhone -> IntentUtils.callPhone(context, event.number, null)
            is EmployeeItemUiState.Event.CallWorkPhone -> IntentUtils.callWorkPhone(context, event.extension)
            // These two events reach the card but have no effect here.
            EmployeeItemUiState.Event.NotWorkMessage, is EmployeeItemUiState.Event.OpenGallery -> Unit
        }
    }
    // A tap on the title goes to onBackClick, so leaving the card runs through the view model
    // rather than calling navigateBack directly.
    TitledSection("Коллега", onClick = viewModel::onBackClick) {
        // The body and the spinner share one Box, so a reload that starts while data is already
        // shown draws the spinner over the old card.
        Box(Modifier.fillMaxSize()) {
            // Nothing of the card is drawn until data arrives.
            state.data?.let { data -> ColleagueBody(data, viewModel) }
            if (state.loading) CircularProgressIndicator(Modifier.align(Alignment.Center), AppColors.primary)
        }
    }
    // The dialog field picks at most one dialog, and null shows none. The error dialog passes
    // onSchedule and load on to showPhoneErrorDialog.
    when (val dialog = state.dialog) {
        is EmployeeItemUiState.Dialog.Error -> showPhoneErrorDialog(dialog.text, viewModel::onSchedule, viewModel::load)
        is EmployeeItemUiState.Dialog.Message -> showErrorMessage(dialog.text, onDismissRequest = viewModel::dismissDialog)
        // The positive button asks to replace the earlier rating through onReviewDialogClick. The
        // negative button and a dismiss both only call dismissDialog.
        EmployeeItemUiState.Dialog.Rating -> ConfirmDialog(
            title = "Внимание",
            text = "Вами уже был оценен данный сотрудник.\nЖелаете заменить оценку?",
            onDismissRequest = viewModel::dismissDialog,
            onPositiveButtonClick = viewModel::onReviewDialogClick,
            onNegativeButtonClick = viewModel::dismissDialog,
        )
        null -> Unit
    }
}

/**
 * Lays the loaded card out in one vertical scroll, from top to bottom: the header, the rating and
 * favourite row, the info blocks, a contact box and the optional buttons. Every tap goes straight
 * to a view-model handler.
 */
@Composable
private fun ColleagueBody(data: EmployeeItemUiState.Data, viewModel: EmployeeItemViewModel) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 20.dp)) {
        val header = data.headerModel
        Row(Modifier.padding(20.dp), verticalAlignment = Alignment.CenterVertically) {
            // orEmpty hands UserAvatar a non-null string even when the header has no image.
            UserAvatar(header.image?.value.orEmpty(), Modifier)
            Column(Modifier.padding(start = 15.dp)) {
                BasicText(header.name, style = TextStyles.heading)
                // Job and status lines appear only when their text is non-null, and the status
                // line takes its colour from the status itself.
                header.job?.let { BasicText(it, style = TextStyles.labelStyle) }
                header.status.text?.let { BasicText(it, style = TextStyles.labelStyle.copy(color = header.status.color)) }
            }
        }
        val rating = data.ratingRowModel
        Row(Modifier.padding(horizontal = 20.dp).fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            BasicText("Рейтинг ${rating.rating}", Modifier.clickable(onClick = viewModel::onRatingClick), style = TextStyles.body)
            // Only the label changes with favorite; the same onFavoriteClick handler serves both
            // states.
            BasicText(if (rating.favorite) "В избранном" else "В избранное", Modifier.clickable(onClick = viewModel::onFavoriteClick), style = TextStyles.body.copy(color = AppColors.accent))
        }
        // Every info block gets the same padding, the same true flag and the same onInfoClick
        // handler.
        data.info.forEach { block -> EmployeeInfoBlock(block, true, viewModel::onInfoClick, Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp).fillMaxWidth()) }
        // Builds the contact rows as pairs of label and handler, dropping every pair whose value
        // is null. A personal phone yields two rows: the number and a WhatsApp row. Example: with
        // only an email set, the box shows one row.
        val contacts = listOfNotNull(
            data.workPhone?.let { "Рабочий телефон, доб. $it" to viewModel::onWorkPhoneClick },
            data.personalPhone?.let { it to viewModel::onPersonalPhoneClick },
            data.personalPhone?.let { "WhatsApp" to viewModel::onWhatsAppClick },
            data.email?.let { it to viewModel::onEmailClick },
        )
        // With no work phone, personal phone or email, the list is empty and the whole bordered
        // box is skipped.
        if (contacts.isNotEmpty()) {
            BorderedBox(Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp).fillMaxWidth()) {
                // Each row is clickable across the full width of the box, padding included.
                contacts.forEach { (text, onClick) ->
                    BasicText(text, Modifier.clickable(onClick = onClick).padding(15.dp).fillMaxWidth(), style = TextStyles.body)
                }
            }
        }
        // The share and save buttons appear together under one flag; the birthday button has its
        // own flag.
        if (data.showShareButtons) {
            TextButton(true, Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp), viewModel::onShareClick, "Поделиться контактом")
            TextButton(true, Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp), viewModel::onSaveContactClick, "Сохранить контакт")
        }
        if (data.showBirthdayButton) {
            TextButton(true, Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp), viewModel::onBirthdayClick, "Поздравить с днём рождения")
        }
    }
}
