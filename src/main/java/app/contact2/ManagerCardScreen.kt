/*
 * The manager's card (route ManagerItem) as plain composables. The first-commit ContactScreenKt.kt
 * draws it through missing pieces (ContactDetails, ContactEventHandler ...) and stays out of the build
 * (README); its panel, PanelContent.kt, is built but nothing calls it.
 */
package app.contact2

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
import app.dialog.showErrorMessage
import app.dialog.showPhoneErrorDialog
import app.effects.LaunchedActionEffect
import app.inventory3.UserAvatar
import app.style.AppColors
import app.style.TextStyles
import app.ui3.BorderedBox
import app.ui3.SuccessDialog
import app.ui3.TextButton
import app.ui3.TitledSection

/**
 * The manager's card: who they are, their rating and favourite mark, where they work, how to reach
 * them; a registered client can ask for a call-back. [navigateBack] gets whether the list should
 * reload the row.
 */
@Composable
fun ManagerCardRoute(
    navigateBack: (needUpdate: Boolean) -> Unit,
    navigateToRating: (id: String, rating: Float) -> Unit,
    navigateToManager: (id: String) -> Unit,
    onCallback: (managerId: String) -> Unit,
    onService: (managerId: String) -> Unit,
    onLoginWarning: () -> Unit,
    viewModel: ManagerItemViewModel = viewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    LaunchedActionEffect(viewModel, state.event) { event ->
        when (event) {
            is ManagerItemUIState.Event.NavigateBack -> navigateBack(event.needUpdate)
            is ManagerItemUIState.Event.Rate -> navigateToRating(event.id, event.rating)
            is ManagerItemUIState.Event.NavigateToManager -> navigateToManager(event.id)
            is ManagerItemUIState.Event.SendMessage -> onCallback(event.manager)
            is ManagerItemUIState.Event.Service -> onService(event.manager)
            ManagerItemUIState.Event.NavigateToLoginWarning -> onLoginWarning()
            is ManagerItemUIState.Event.CallWorkPhone -> IntentUtils.callWorkPhone(context, event.extension)
            is ManagerItemUIState.Event.CallPhone -> event.number?.let { IntentUtils.callPhone(context, it, null) }
            is ManagerItemUIState.Event.SendEmail -> IntentUtils.sendEmail(context, event.email)
            is ManagerItemUIState.Event.Share -> IntentUtils.shareVcard(context, event.file)
            is ManagerItemUIState.Event.Save -> IntentUtils.addContact(context, event.contact)
            ManagerItemUIState.Event.NotWorkMessage, is ManagerItemUIState.Event.OpenGallery -> Unit
        }
    }
    TitledSection("Сотрудник", onClick = viewModel::onBackClick) {
        Box(Modifier.fillMaxSize()) {
            state.data?.let { data -> ManagerBody(data, viewModel) }
            if (state.loading) CircularProgressIndicator(Modifier.align(Alignment.Center), AppColors.primary)
        }
    }
    when (val dialog = state.dialog) {
        is ManagerItemUIState.Dialog.Error -> showPhoneErrorDialog(dialog.text, viewModel::dismissDialog) { viewModel.load(state.needReload) }
        is ManagerItemUIState.Dialog.Message -> showErrorMessage(dialog.text, onDismissRequest = viewModel::dismissDialog)
        ManagerItemUIState.Dialog.Callback -> SuccessDialog("Запрос отправлен", "Мы свяжемся с вами в ближайшее время", viewModel::dismissDialog)
        ManagerItemUIState.Dialog.Rating, null -> Unit
    }
}

@Composable
private fun ManagerBody(data: ManagerItemUIState.Data, viewModel: ManagerItemViewModel) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 20.dp)) {
        val header = data.headerModel
        Row(Modifier.padding(20.dp), verticalAlignment = Alignment.CenterVertically) {
            UserAvatar(header.image?.value.orEmpty(), Modifier)
            Column(Modifier.padding(start = 15.dp)) {
                BasicText(header.name, style = TextStyles.heading)
                header.job?.let { BasicText(it, style = TextStyles.labelStyle) }
                header.status.text?.let { BasicText(it, style = TextStyles.labelStyle.copy(color = header.status.color)) }
            }
        }
        val rating = data.ratingRowModel
        Row(Modifier.padding(horizontal = 20.dp).fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            BasicText("Рейтинг ${rating.rating}", Modifier.clickable(onClick = viewModel::onRatingClick), style = TextStyles.body)
            BasicText(if (rating.favorite) "В избранном" else "В избранное", Modifier.clickable(onClick = viewModel::onFavoriteClick), style = TextStyles.body.copy(color = AppColors.accent))
        }
        data.info.forEach { block ->
            BorderedBox(Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp).fillMaxWidth()) {
                block.items.forEach { item ->
                    Column(Modifier.clickable(enabled = item.payload != null) { viewModel.onInfoClick(item) }.padding(15.dp).fillMaxWidth()) {
                        BasicText(item.title, style = TextStyles.labelStyle.copy(color = AppColors.secondary))
                        BasicText(listOfNotNull(item.prefix?.takeIf { it.isNotBlank() }, item.value).joinToString(" "), style = TextStyles.body.copy(color = item.statusColor ?: AppColors.text))
                    }
                }
            }
        }
        data.workPhone?.let {
            TextButton(true, Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp), viewModel::onWorkPhoneClick, "Позвонить, доб. $it")
        }
        data.email?.let { TextButton(true, Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp), viewModel::onEmailClick, it) }
        if (data.showCallbackButton) {
            TextButton(true, Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp), viewModel::onCallbackClick, "Заказать обратный звонок")
        }
        if (data.showServiceButton) {
            TextButton(true, Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp), viewModel::onServiceClick, "Записаться на сервис")
        }
        if (data.showShareButtons) {
            TextButton(true, Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp), viewModel::onShareClick, "Поделиться контактом")
            TextButton(true, Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp), viewModel::onSaveContactClick, "Сохранить контакт")
        }
    }
}
