/*
 * Shows a modal form for writing an employee review and rating it, driven by the state flow of
 * EmployeeReviewViewModel. ReviewDialog collects that state, forwards text, rating, submit and
 * retry actions to the view model, and passes dismissal up to the caller. ReviewForm holds no
 * review data itself: it draws what the state says and reports user input through callbacks. While
 * state.loading is true, input and buttons are disabled and a loading indicator covers the form.
 */
package app.review

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.clickableWithAlpha
import app.common.topPadding
import androidx.compose.foundation.border
import app.dialog.DismissableDialog
import app.dialog.showErrorMessage
import app.dialog.showPhoneErrorDialog
import app.effect.LaunchedActionEffect
import androidx.compose.foundation.interaction.collectIsFocusedAsState as collectFocusedState
import androidx.compose.material3.ButtonDefaults
import app.style.AppColors
import app.style.TextStyles
import app.dialog.AppButton
import app.ui3.Corners
import app.ui3.IconRow
import app.ui3.Indicator
import app.ui3.PlateSection
import app.ui3.SuccessDialog

@Composable
fun ReviewDialog(
    onDismissRequest: () -> Unit,
    viewModel: EmployeeReviewViewModel = viewModel(),
) {
    // collectAsState recomposes the dialog each time the view model publishes a new state, so
    // event and dialog below always reflect the latest state.
    val uiState by viewModel.uiState.collectAsState()
    val event = uiState.event
    val dialog = uiState.dialog
    // onEvent ignores what the event carries and only closes the form, so any event the view model
    // emits ends the dialog.
    LaunchedActionEffect(
        viewModel = viewModel,
        event = event,
        onEvent = { onDismissRequest() },
    )
    // Back press and outside taps call onDismissRequest directly without notifying the view model.
    DismissableDialog(
        onDismissRequest = onDismissRequest,
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
    ) {
        ReviewForm(
            state = uiState,
            onTextChanged = viewModel::onTextChanged,
            onRatingClick = viewModel::onRatingClick,
            onCancelClick = onDismissRequest,
            onSubmitClick = viewModel::onSubmitClick,
        )
    }
    // The follow-up dialog is drawn outside DismissableDialog, so it appears independently of the
    // form's own dismissal.
    when (dialog) {
        is EmployeeReviewUIState.Dialog.Error -> {
            // Retry calls viewModel.load rather than resubmitting, and dismissal clears the dialog
            // through onDialogDismissed, as in the other two branches.
            showPhoneErrorDialog(
                dialog.text,
                onDismissRequest = viewModel::onDialogDismissed,
                onRepeatRequest = viewModel::load
            )
        }

        is EmployeeReviewUIState.Dialog.Message -> {
            showErrorMessage(
                text = dialog.text,
                onDismissRequest = viewModel::onDialogDismissed,
            )
        }

        is EmployeeReviewUIState.Dialog.Success -> {
            SuccessDialog(
                title = "Успешно отправлено",
                text = dialog.text,
                onDismissRequest = viewModel::onDialogDismissed
            )
        }

        // A null dialog draws nothing extra.
        null -> {}
    }
}

@Composable
fun ReviewForm(
    state: EmployeeReviewUIState,
    onTextChanged: (String) -> Unit,
    onRatingClick: (Int) -> Unit,
    onCancelClick: () -> Unit,
    onSubmitClick: () -> Unit,
) {
    // The same source is passed to the text field below, so its focus state can drive the border
    // color.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // Lets a tap anywhere in the bordered box move focus into the text field.
    val focusRequester = remember {
        FocusRequester()
    }
    // Loading disables input, the tap-to-focus box and both buttons.
    val enabled = state.loading.not()
    Box {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            BasicText(
                text = "Новый отзыв",
                modifier = Modifier.topPadding(0.dp),
                style = TextStyles.body,
            )
            // The employee plate is drawn only when the state has an employee.
            state.employee?.also { employee ->
                PlateSection(
                    modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp),
                    model = employee,
                )
            }
            // Border shows whether text was entered, otherwise whether the field has focus
            val isFocused by interactionSource.collectFocusedState()
            // isNotBlank treats whitespace-only text as empty, so "   " still gets the focused or
            // default color.
            val borderColor = if (state.text.isNotBlank()) {
                AppColors.borderFilled
            } else if (isFocused) {
                AppColors.borderFocused
            } else {
                AppColors.borderDefault
            }
            // The box is fixed at 167dp, taller than one text line, so the click handler makes the
            // whole area focus the field; the handler is off while loading.
            Box(
                modifier = Modifier
                    .topPadding(0.dp)
                    .clickableWithAlpha(
                        enabled = enabled,
                        onClick = { focusRequester.requestFocus() },
                    )
                    .height(167.dp)
                    .border(
                        width = 1.dp,
                        color = borderColor,
                        shape = Corners.cornerSmall,
                    )
                    .padding(horizontal = 20.dp, vertical = 10.dp)
            ) {
                // The hint sits underneath the text field in the same Box and disappears once
                // non-blank text exists; with only spaces typed, the hint still shows behind them.
                if (state.text.isBlank()) {
                    BasicText(
                        text = "Напишите отзыв и выберите от 1 до 5 звёзд",
                        style = TextStyles.labelStyle.copy(
                            color = AppColors.secondaryText,
                        )
                    )
                }
                // The field shows state.text, so a keystroke appears only after onTextChanged
                // leads the view model to publish updated text.
                BasicTextField(
                    value = state.text,
                    onValueChange = onTextChanged,
                    enabled = enabled,
                    textStyle = TextStyles.labelStyle,
                    interactionSource = interactionSource,
                    modifier = Modifier
                        .focusRequester(focusRequester)
                        .fillMaxWidth(),
                )
            }
            // Taps go straight to onRatingClick, and the highlighted rating comes from
            // state.currentRating.
            IconRow(
                onRatingClick,
                Modifier.topPadding(0.dp),
                0,
                state.currentRating,
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(20.dp),
            ) {
                AppButton(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 10.dp),
                    enabled = enabled,
                    onClick = onCancelClick,
                    colors = ButtonDefaults.buttonColors(AppColors.secondaryButton, AppColors.secondaryText),
                ) {
                    // The cancel label turns white while loading and otherwise uses the secondary
                    // text color.
                    BasicText(
                        text = "Отмена",
                        style = TextStyles.labelStyle
                            .copy(color = if (state.loading) androidx.compose.ui.graphics.Color.White else AppColors.secondaryText)
                    )
                }
                // Saving needs a rating above 0 but no text. For example, rating 0 with text keeps
                // it disabled, while rating 3 with empty text enables it.
                AppButton(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 10.dp),
                    enabled = enabled && state.currentRating > 0,
                    onClick = onSubmitClick,
                ) {
                    BasicText(
                        text = "Сохранить",
                        style = TextStyles.labelStyle.copy(color = androidx.compose.ui.graphics.Color.White)
                    )
                }
            }
        }
        // Drawn last in the Box, the indicator is layered over the whole form.
        Indicator(state.loading)
    }
}
