/*
 * Draws the review form inside a dismissable dialog and wires it to ManagerReviewViewModel.
 * ReviewDialog collects the view model's uiState and passes that snapshot, plus view-model
 * callbacks, into ReviewContent. ReviewContent is stateless: it only reports text edits, rating
 * taps and button presses upward. Whichever dialog the state carries is drawn after the form, with
 * its dismiss and retry callbacks routed back to the view model, so only state changes open or
 * close those dialogs.
 */
package app.review2

import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.LaunchedActionEffect
import app.common.clickableWithAlpha
import app.common.topPadding as defaultPadding
import app.dialog.DismissableDialog
import app.dialog.showErrorMessage
import app.dialog.showPhoneErrorDialog
import app.dialog.AppButton
import app.ui3.PlateSection as EmployeeCard
import app.ui3.Corners
import app.ui3.Indicator
import app.ui3.IconRow as RatingBar
import app.ui3.SuccessDialog
import app.style.AppColors
import app.style.TextStyles

@Composable
fun ReviewContent(
    state: ManagerReviewUiState,
    onTextChanged: (String) -> Unit,
    onRatingClick: (Int) -> Unit,
    onCancelClick: () -> Unit,
    onSubmitClick: () -> Unit,
) {
    // The text field and the focus check below share this source, so the border colour follows
    // focus. It is remembered so it survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    // Lets a tap anywhere in the bordered box move focus into the text field.
    val focusRequester = remember { FocusRequester() }
    Box {
        Column {
            BasicText(
                text = "Новый отзыв",
                modifier = Modifier.defaultPadding(0.dp),
                style = TextStyles.title
            )
            // The employee card is skipped while the state's employee is null.
            state.employee?.let { employee ->
                EmployeeCard(Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp), employee)
            }
            // This one flag disables the text box, the field and the cancel button while loading.
            val enabled = !state.loading
            val isFocused by interactionSource.collectIsFocusedAsState()
            // Рамка поля зависит от наличия текста и фокуса
            val borderColor = if (state.text.isNotBlank()) {
                // Text takes priority over focus, and whitespace-only text counts as blank. For
                // example, "ok" while focused gives borderFilled, and "   " while focused gives
                // borderFocused.
                AppColors.borderFilled
            } else if (isFocused) {
                AppColors.borderFocused
            } else {
                AppColors.border
            }
            Box(
                modifier = Modifier
                    .defaultPadding(0.dp)
                    .clickableWithAlpha(enabled) { focusRequester.requestFocus() }
                    .height(167.dp)
                    .border(1.dp, borderColor, Corners.cornerSmall)
                    .padding(horizontal = 20.dp, vertical = 10.dp)
            ) {
                // The placeholder sits in the same Box as the field. It shows only while the text
                // is blank, so whitespace-only text still shows it.
                if (state.text.isBlank()) {
                    BasicText(
                        text = "Напишите отзыв и выберите от 1 до 5 звёзд",
                        style = TextStyles.body.copy(color = AppColors.textSecondary)
                    )
                }
                // The field is fully controlled. It displays state.text and only reports edits, so
                // typed characters appear once the view model updates the state.
                BasicTextField(
                    value = state.text,
                    onValueChange = onTextChanged,
                    modifier = Modifier.focusRequester(focusRequester).fillMaxSize(),
                    enabled = enabled,
                    textStyle = TextStyles.body,
                    interactionSource = interactionSource
                )
            }
            // Shows state.currentRating and reports taps upward. The highlighted stars change only
            // when a new state arrives.
            RatingBar(onRatingClick, Modifier.defaultPadding(0.dp), 0, state.currentRating)
            Row(modifier = Modifier.padding(20.dp)) {
                AppButton(
                    modifier = Modifier.weight(1f).padding(end = 10.dp),
                    enabled = enabled,
                    onClick = onCancelClick,
                    colors = ButtonDefaults.buttonColors(AppColors.buttonSecondary, AppColors.textSecondary)
                ) {
                    BasicText(
                        text = "Отмена",
                        style = TextStyles.body.copy(
                            color = if (state.loading) Color.White else AppColors.textSecondary
                        )
                    )
                }
                // Saving requires both no loading and a rating above zero. Text with rating 0
                // stays unsubmittable, while rating 3 with loading false enables the button.
                AppButton(
                    modifier = Modifier.weight(1f).padding(start = 10.dp),
                    enabled = !state.loading && state.currentRating > 0,
                    onClick = onSubmitClick
                ) {
                    BasicText(text = "Сохранить", style = TextStyles.body.copy(color = Color.White))
                }
            }
        }
        // Declared after the Column in the same Box, so the indicator is layered over the form
        // rather than laid out below it.
        Indicator(state.loading)
    }
}

/**
 * Экран оставления нового отзыва
 */
@Composable
fun ReviewDialog(
    onDismissRequest: () -> Unit,
    viewModel: ManagerReviewViewModel = viewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    LaunchedActionEffect(viewModel, uiState.event) {
        when (it) {
            ManagerReviewUiState.ManagerReviewEvent.NavigateBack -> onDismissRequest()
        }
    }
    // A back press or an outside tap calls onDismissRequest directly, bypassing the view model's
    // cancel handler.
    DismissableDialog(
        onDismissRequest = onDismissRequest,
        dismissOnBackPress = true,
        dismissOnClickOutside = true,
        content = {
            ReviewContent(
                state = uiState,
                onTextChanged = viewModel::onTextChanged,
                onRatingClick = viewModel::onRatingClick,
                onCancelClick = viewModel::onCancelClick,
                onSubmitClick = viewModel::onSubmitClick
            )
        }
    )
    // Exactly one dialog is drawn per dialog state. A message closes through dismissDialog. An
    // error closes through onDialogDismiss and retries through load. A success also closes through
    // onDialogDismiss.
    when (val dialog = uiState.dialog) {
        null -> {}
        is ManagerReviewUiState.DialogState.DialogMessage -> showErrorMessage(
            text = dialog.text,
            onDismissRequest = viewModel::dismissDialog,
        )
        is ManagerReviewUiState.DialogState.DialogError -> showPhoneErrorDialog(
            dialog.text,
            onDismissRequest = viewModel::onDialogDismiss,
            onRepeatRequest = viewModel::load
        )
        is ManagerReviewUiState.DialogState.DialogSuccess -> SuccessDialog(
            title = "Успешно отправлено",
            text = dialog.text,
            onDismissRequest = viewModel::onDialogDismiss,
        )
    }
}
