/*
 * The birthday greeting (route EmployeeBirthday) as plain composables. The first-commit ShareDialog.kt
 * draws it with missing dialog, button and icon pieces and stays out of the build (README).
 */
package app.colleague

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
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
import app.effects.LaunchedActionEffect
import app.style.AppColors
import app.style.TextStyles
import app.ui3.TextButton
import app.ui3.TitledSection

/** A greeting written for the colleague: it can be edited, copied, sent by WhatsApp or written anew. */
@Composable
fun BirthdayGreetingRoute(navigateBack: () -> Unit, viewModel: BirthdayDialogViewModel = viewModel()) {
    val state by viewModel.scope.collectAsState()
    val context = LocalContext.current
    LaunchedActionEffect(viewModel, state.event) { event ->
        when (event) {
            BirthdayDialogUIState.Event.NavigateBack -> navigateBack()
            is BirthdayDialogUIState.Event.CopyToClipBoard -> IntentUtils.copyToClipboard(context, event.text)
            is BirthdayDialogUIState.Event.SendToWhatsapp -> IntentUtils.openWhatsApp(context, event.phone, event.text)
        }
    }
    TitledSection("Поздравление", onClick = viewModel::onBackClick) {
        Box(Modifier.fillMaxSize()) {
            Column(Modifier.padding(20.dp)) {
                OutlinedTextField(state.text, viewModel::onTextChanged, Modifier.fillMaxWidth().height(200.dp), enabled = !state.loading, textStyle = TextStyles.body)
                if (state.showCopiedPopup) BasicText("Скопировано", Modifier.padding(top = 5.dp), style = TextStyles.labelStyle.copy(color = AppColors.secondary))
                TextButton(state.text.isNotBlank(), Modifier.padding(top = 20.dp), viewModel::onCopyClick, "Скопировать")
                TextButton(!state.loading, Modifier.padding(top = 10.dp), viewModel::load, "Ещё вариант")
                if (state.showWhatsappButton) {
                    TextButton(state.text.isNotBlank(), Modifier.padding(top = 10.dp), viewModel::onWhatsAppClick, "Отправить в WhatsApp")
                }
            }
            if (state.loading) CircularProgressIndicator(Modifier.align(Alignment.Center), AppColors.primary)
        }
    }
    when (val dialog = state.dialog) {
        is BirthdayDialogUIState.Dialog.Message -> showErrorMessage(dialog.text, onDismissRequest = viewModel::dismissDialog)
        null -> Unit
    }
}
