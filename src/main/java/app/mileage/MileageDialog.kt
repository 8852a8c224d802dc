/*
 * Shows the mileage-editing dialog, driven by the view model's state flow. User input and button
 * taps go to view model methods. The view model answers through state.event, which
 * LaunchedActionEffect passes to onEvent, and onEvent shows toasts or calls the caller's dismiss
 * and next callbacks. MileageDialogContent keeps no state of its own and renders only from the
 * state and lambdas it is given.
 */
package app.mileage

import androidx.compose.ui.graphics.Color
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.effects.LaunchedActionEffect
import app.ui3.appButtonColors
import app.dialog.DismissableDialog
import app.navhost.AuthStateObserver
import app.style.AppColors
import app.style.TextStyles as AppTextStyle
import app.ui3.AppButton
import app.ui3.Indicator
import app.ui3.TextFieldWithLabel
import app.ui3.ThousandsFormatter

@Composable
fun MileageDialog(
    onDismissRequest: () -> Unit,
    onNextRequest: () -> Unit,
    viewModel: MileageDialogViewModel = viewModel(),
) {

    AuthStateObserver(authViewModel = viewModel)

    val context = LocalContext.current
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // dialog gets no state updates while in the background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    LaunchedActionEffect(
        viewModel = viewModel,
        event = state.event,
        onEvent = {
            when (it) {

                is MileageDialogUIState.MileageDialogEvent.Toast -> {
                    Toast.makeText(context, it.text, Toast.LENGTH_SHORT).show()
                    // The toast is shown before dismissing. loadMileage sets dismiss = true on
                    // errors, so a failed load shows its message and then closes the dialog.
                    if (it.dismiss) onDismissRequest()
                }

                is MileageDialogUIState.MileageDialogEvent.DismissEvent -> {
                    onDismissRequest()
                }

                is MileageDialogUIState.MileageDialogEvent.NextEvent -> {
                    onNextRequest()
                }
                else -> Unit
            }
        },
    )

    // Dismissal from inside the dialog goes through the view model. The caller's onDismissRequest
    // runs only when a DismissEvent, or a Toast that asks to dismiss, arrives.
    MileageDialogContent(
        state = state,
        onDismissRequest = viewModel::dismissDialog,
        onMileageChanged = viewModel::onMileageChanged,
        onNextClick = viewModel::onNextClick,
    )

}

@Suppress("ComposableEventParameterNaming")
@Composable
internal fun MileageDialogContent(
    state: MileageDialogUIState,
    onDismissRequest: () -> Unit,
    onMileageChanged: (TextFieldValue) -> Unit,
    onNextClick: () -> Unit,
) {

    // While loading, the text field and Save button are disabled and the Cancel label turns white.
    // Cancel itself stays enabled, so the user can still leave.
    val cardEnabled = !state.loading

    DismissableDialog(
        onDismissRequest = onDismissRequest,
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
    ) {

        Box(
            contentAlignment = Alignment.TopStart,
        ) {

            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                BasicText(
                    text = "Редактирование пробега",
                    style = AppTextStyle.body,
                )

                // Only the text reaches the field, and each edit is rewrapped in a new
                // TextFieldValue with the default selection, so the selection set by loadMileage
                // is not fed back here. ThousandsFormatter works as a visual transformation, which
                // changes only what is displayed, so state keeps the unformatted input.
                TextFieldWithLabel(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 15.dp, bottom = 20.dp),
                    text = state.mileage.text,
                    onValueChange = { onMileageChanged(TextFieldValue(it)) },
                    label = "пробег, км",
                    enabled = !state.loading,
                    visualTransformation = ThousandsFormatter(),
                )

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {

                    AppButton(
                        modifier = Modifier
                            .weight(weight = 1f, fill = true)
                            .padding(end = 10.dp),
                        enabled = true,
                        onClick = onDismissRequest,
                        colors = appButtonColors(AppColors.secondaryButton),
                    ) {
                        BasicText(
                            text = "Отмена",
                            style = AppTextStyle.labelStyle.copy(
                                color = if (cardEnabled) AppColors.buttonText else Color.White,
                                fontSize = 16.sp,
                            ),
                        )
                    }

                    // Save needs both loading finished and nextEnabled. Its label is the shared
                    // lambda from SaveButtonHolder.
                    AppButton(
                        modifier = Modifier
                            .weight(weight = 1f, fill = true)
                            .padding(start = 10.dp),
                        enabled = cardEnabled && state.nextEnabled,
                        onClick = onNextClick,
                        colors = appButtonColors(AppColors.primaryButton),
                        content = SaveButtonHolder.saveButton,
                    )

                }

            }

            // It is drawn after the Column inside the Box, so the indicator is layered over the
            // dialog content.
            Indicator(enabled = state.loading)

        }

    }

}
