/*
 * Renders the customer email dialog from view-model state and turns the state's one-shot events
 * into the caller's callbacks. EditEmailDialog collects the state, sends any pending event to the
 * effect, and passes the state and view-model handlers to the stateless EditEmailContent. It also
 * stacks an error dialog on top while an error message is present. Text input, save and cancel all
 * go to the view model, which publishes a new state that drives the next recomposition.
 */
package app.editemail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.callDefaultPhone
import app.dialog.DismissableDialog
import app.dialog.showErrorDialogWithDefaults
import app.effects.LaunchedActionEffect
import app.style.AppColors
import app.style.TextStyles
import app.ui3.TextFieldWithLabel

/*
* Диалог редактирования электронной почты покупателя для чеков
*/
@Composable
fun EditEmailDialog(onDismissRequest: () -> Unit, onResult: () -> Unit,
                    viewModel: EditEmailViewModel = viewModel()) {
    // collectAsState recomposes on each emission, and state.value is read fresh at each use below,
    // so every part of the dialog reflects the same latest snapshot.
    val state = viewModel.state.collectAsState()

    // The when covers both sealed subtypes exhaustively, so adding an event subtype needs a branch
    // here. GoBack closes the dialog and OnSuccess reports the result to the caller.
    val onEvent: (EditEmailDialogUIState.EditEmailDialogEvent) -> Unit = { event ->
        when (event) {
            EditEmailDialogUIState.EditEmailDialogEvent.GoBack -> onDismissRequest()
            EditEmailDialogUIState.EditEmailDialogEvent.OnSuccess -> onResult()
        }
    }
    // Events travel inside the state rather than as direct calls, so the caller's callbacks are
    // reached only through this effect.
    LaunchedActionEffect(viewModel = viewModel, event = state.value.event, onEvent = onEvent)

    // The in-dialog cancel button goes to the view model, while the dialog's own dismiss path
    // calls onDismissRequest directly without involving the view model.
    EditEmailContent(state.value,
        viewModel::onEmailChanged,
        viewModel::onCancelClick,
        viewModel::onChangeEmailClick,
        onDismissRequest
    )

    // The error dialog stays shown while error is non-null. Both dismissing and cancelling call
    // dismissError, and repeat calls onChangeEmailClick again with the current email.
    if (state.value.error != null) {
        // The context supplies the phone-call action offered in the error dialog.
        val context = LocalContext.current
        showErrorDialogWithDefaults(
            onDismissRequest = viewModel::dismissError,
            onRepeatRequest = viewModel::onChangeEmailClick,
            onCallPhoneRequest = context::callDefaultPhone,
            onCancel = viewModel::dismissError,
            dismissOnBackPress = true,
            dismissOnClickOutside = true
        )
    }
}

@Composable
fun EditEmailContent(state: EditEmailDialogUIState, onChangeEmail: (String) -> Unit,
                     onCancelClick: () -> Unit, onClickButton: () -> Unit, onDismissRequest: () -> Unit) {

    // onDismissRequest is passed as both of the first two callbacks.
    DismissableDialog(onDismissRequest, onDismissRequest, true, true) {
        // The Box lets the progress indicator sit centred over the column instead of below it.
        Box {
            Column(modifier = Modifier.padding(20.dp)) {
                // The title depends on editing: true gives the change wording and false gives the
                // add wording.
                Text(
                    text = if(state.editing) "Изменить e-mail" else "Добавить e-mail",
                    style = TextStyles.body
                )
                Text(
                    modifier = Modifier.padding(top = 10.dp),
                    text = "На него будут приходить чеки от Демомаркет",
                    style = TextStyles.labelStyle
                )

                // The field only shows state.email, so typed text appears only after the view
                // model updates the state through onChangeEmail. The field is disabled during
                // loading.
                TextFieldWithLabel(
                    modifier = Modifier
                        .padding(top = 15.dp)
                        .fillMaxWidth(),
                    text = state.email,
                    label = "e-mail",
                    enabled = !state.loading,
                    placeholder = "e-mail",
                    isError = state.isError,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Email,
                        imeAction = ImeAction.Done
                    ),
                    onValueChange = onChangeEmail
                )

                // Both buttons have weight 1f, so they split the row width equally.
                Row(modifier = Modifier.padding(top = 20.dp)) {
                    Button(
                        modifier = Modifier
                            .padding(end = 10.dp)
                            .weight(weight = 1f, fill = true),
                        onClick = onCancelClick,
                        shape = RoundedCornerShape(5.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = AppColors.secondary,
                            contentColor = Color.White
                        ),
                        contentPadding = PaddingValues(10.dp),
                        content = { Text(text = "Отмена") }
                    )
                    // Save requires enabled and not loading. For example, enabled=true with
                    // loading=true still disables it and shows the secondary colour.
                    Button(
                        modifier = Modifier
                            .padding(start = 10.dp)
                            .weight(weight = 1f, fill = true),
                        onClick = onClickButton,
                        shape = RoundedCornerShape(5.dp),
                        enabled = state.enabled && !state.loading,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = AppColors.primary,
                            contentColor = Color.White,
                            disabledContainerColor = AppColors.secondary
                        ),
                        contentPadding = PaddingValues(10.dp),
                        content = saveButtonContent(state)
                    )
                }
            }
            // Drawn last, the spinner overlays the form while a request is in progress.
            if(state.loading) {
                CircularProgressIndicator(modifier = Modifier.align(Alignment.Center),
                    color = AppColors.primary)
            }
        }
    }
}
