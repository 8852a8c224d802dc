/*
 * Draws one survey question from QuizViewModel's state: a spinner while loading, an error dialog
 * on failure, and otherwise a scrolling column. The column holds the title, an optional subtitle,
 * whichever answer widgets the state carries, then the back and «Следующий» buttons and
 * «Продолжить позже». Every user input goes to a view model method. The view model answers through
 * state.event, which a LaunchedEffect turns into a navigation callback before acknowledging it.
 * The screen, the question content and the button row are measured on layout, and a spacer uses
 * those heights to push the buttons towards the bottom.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.AppButton
import app.dialog.showConfirmDialog
import app.dialog.showErrorDialogWithDefaults
import app.dialog.MultiOptionItem
import app.dialog.showRating as RatingSection
import app.dialog.ScaleComponent
import app.dialog.SingleOptionItem
import app.dialog.showSmilePicker as SmilePicker
import app.dialog.showTextField as TextInputField
import app.style.AppColors
import app.style.TextStyles
import app.ui3.IconButton
import app.ui3.TextButton
import survey.model.SurveyUIState

/**
 * The «Следующий» button never calls navigateNext directly; it reaches it only when the view model
 * sets the CancelClick event. Likewise, navigateToStart runs on SubmitClick and onDismiss on
 * RetryClick.
 */
@Composable
fun SurveyPageScreen(
    navigateNext: () -> Unit,
    navigateBack: () -> Unit,
    onDismiss: () -> Unit,
    onCallPhoneRequest: () -> Unit,
    viewModel: QuizViewModel = viewModel(),
    navigateToStart: () -> Unit
) {
    // Collected as state, so every new uiState recomposes the whole page.
    val state by viewModel.uiState.collectAsState()
    // A new MutableState is made on each recomposition, holding the view model's current answer
    // for the option items to read. Choices go back only through updateAnswerText and return here
    // with the next collected value.
    val answerText = mutableStateOf(viewModel.answerText.collectAsState().value)
    // Wrapped the same way as answerText; the multiple choice items read it, and taps go back
    // through toggleSelectedAnswer.
    val selectedAnswers = mutableStateOf(viewModel.selectedAnswers.collectAsState().value)
    // Drives only the «Следующий» button's enabled flag.
    val nextEnabled by viewModel.canContinue.collectAsState()
    // Null when the view model has no textInput flow; otherwise its current value is wrapped like
    // answerText, and edits go to onTextChanged.
    val textInput = viewModel.textInput?.let { mutableStateOf(it.collectAsState().value) }
    // The position of the chosen smile; each smile compares its own index with it.
    val selectedIndex by viewModel.selectedIndex.collectAsState()
    // The pending event in the state; it keys the LaunchedEffect below.
    val sideEffect = state.event
    // Remembered, so it survives recomposition; DismissClick sets it and the dialog's positive
    // click clears it.
    var showExitDialog by remember { mutableStateOf(false) }

    // Keyed on the effect value, so this runs again only when the effect changes; any effect not
    // listed returns early and is never acknowledged.
    LaunchedEffect(sideEffect) {
        // SubmitClick returns to the start and CancelClick moves on through navigateNext.
        // DismissClick opens the exit confirmation, and RetryClick calls onDismiss.
        when (sideEffect) {
            SurveyUIState.SurveyEvent.SubmitClick -> navigateToStart()
            SurveyUIState.SurveyEvent.CancelClick -> navigateNext()
            SurveyUIState.SurveyEvent.DismissClick -> showExitDialog = true
            SurveyUIState.SurveyEvent.RetryClick -> onDismiss()
            else -> return@LaunchedEffect
        }
        // Acknowledging clears the pending effect, so the same effect can fire again later instead
        // of being skipped because the key did not change.
        viewModel.refresh()
    }

    // Measured heights in px, used to push the buttons to the bottom of the screen
    var screenHeight by remember { mutableStateOf(0) }
    // Height in px of the question content only, excluding the spacer and the buttons; it stays 0
    // until first laid out.
    var contentHeight by remember { mutableStateOf(0) }
    // Height in px of the back and next row; it stays 0 until first laid out.
    var buttonsHeight by remember { mutableStateOf(0) }

    // Fills the available space, and its measured height becomes screenHeight for the spacer
    // calculation.
    Box(modifier = Modifier.fillMaxWidth().fillMaxHeight().onSizeChanged { screenHeight = it.height }) {
        // The spinner is centred in the full-size box and is its only visible child while loading.
        if (state.loading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = AppColors.primary)
        }

        // Content is hidden while loading or in error, so the spinner and the error dialog each
        // show over an empty screen.
        if (!state.error && !state.loading) {
            // Capped at the screen's height but scrollable, it holds the content, the spacer and
            // the buttons in that order.
            Column(modifier = Modifier.fillMaxHeight().verticalScroll(rememberScrollState())) {
                // Wraps only the question widgets, so its height alone is reported as
                // contentHeight.
                Column(modifier = Modifier.onSizeChanged { contentHeight = it.height }) {
                    Text(
                        state.title,
                        modifier = Modifier.padding(start = 20.dp, top = 10.dp, end = 20.dp),
                        style = TextStyles.heading
                    )
                    // Left out entirely when the state has no subtitle.
                    state.subtitle?.let {
                        Text(
                            it,
                            modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp),
                            style = TextStyles.caption.copy(fontSize = 18.sp)
                        )
                    }
                    // First item gets 20dp top padding and last item 20dp bottom, with 10dp
                    // between items; a single item gets 20dp on both sides.
                    state.selectionItems.forEachIndexed { index, item ->
                        SingleOptionItem(
                            title = item,
                            state = answerText,
                            id = item,
                            onClick = {
                                viewModel.updateAnswerText(it)
                            },
                            modifier = Modifier.padding(
                                20.dp,
                                if (index == 0) {
                                    // With three items, the tops are 20, 10 and 10 dp and the
                                    // bottoms 10, 10 and 20 dp, so neighbouring items sit 20 dp
                                    // apart.
                                    20
                                } else {
                                    10
                                }.dp,
                                20.dp,
                                if (state.selectionItems.size - 1 == index) {
                                    20
                                } else {
                                    10
                                }.dp
                            )
                        )
                    }

                    // Laid out with the same padding rule as the single choice items. Here several
                    // items can be on at once, tracked in selectedAnswers.
                    state.multipleSelectionItems.forEachIndexed { index, item ->
                        MultiOptionItem(
                            title = item,
                            state = selectedAnswers,
                            id = item,
                            onClick = {
                                viewModel.toggleSelectedAnswer(it)
                            },
                            modifier = Modifier.padding(
                                20.dp,
                                if (index == 0) {
                                    20
                                } else {
                                    10
                                }.dp,
                                20.dp,
                                if (state.multipleSelectionItems.size - 1 == index) {
                                    20
                                } else {
                                    10
                                }.dp
                            )
                        )
                    }

                    // The text field is shown only when the view model exposes a non-null
                    // textInput.
                    textInput?.let {
                        // maxTextLength serves as both the visible limit and the maximum length of
                        // the input.
                        TextInputField(
                            modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp),
                            value = it,
                            hint = state.textHint,
                            maxVisible = state.maxTextLength,
                            maxLength = state.maxTextLength,
                            onValueChange = viewModel::onTextChanged
                        )
                    }

                    // The smile row appears only when the state has smile items, with the smiles
                    // centred in it.
                    if (state.smileItems.isNotEmpty()) {
                        Row(modifier = Modifier.fillMaxWidth().padding(20.dp), horizontalArrangement = Arrangement.Center) {
                            // Each smile sends its index to onSmileSelected. Since selectedIndex
                            // is a single value, at most one smile shows as selected.
                            state.smileItems.forEachIndexed { smileIndex, item ->
                                SmilePicker(
                                    icon = item.imageResource,
                                    smileDescription = item.description,
                                    onClick = { viewModel.onSmileSelected(smileIndex) },
                                    isSelected = selectedIndex == smileIndex
                                )
                            }
                        }
                    }

                    // One rating row per star item, each out of 5. The index goes back with the
                    // value so the view model knows which rating changed.
                    state.stars.forEachIndexed { index, item ->
                        RatingSection(
                            modifier = Modifier.padding(20.dp),
                            title = item.title,
                            state = item.value,
                            maxStars = 5,
                            onChanged = { viewModel.onStarValueChanged(index, it) })
                    }

                    // Shown only when scaleModel asks for it, starting at scaleModel.page; each
                    // page change goes to onScaleValueChanged.
                    if (state.scaleModel.showScaleComponent) {
                        ScaleComponent(
                            modifier = Modifier.padding(top = 137.dp),
                            initialPage = state.scaleModel.page,
                            onPageChanged = { viewModel.onScaleValueChanged(it) })
                    }
                }

                // screenHeight stays 0 until the Box has been measured, so the spacer is left out
                // on the first frame and appears after measuring causes a recomposition.
                if (screenHeight > 0) {
                    // Fills the gap between content and buttons, but never less than 20dp. At
                    // density 2.5, a 2000px screen with 1200px of content and 150px of buttons
                    // gives 650px = 260dp, minus 20 = 240dp. When content overflows, the result
                    // falls back to 20dp and the column scrolls.
                    Spacer(
                        modifier = Modifier.height(
                            max(
                                with(LocalDensity.current) {
                                    (screenHeight - contentHeight - buttonsHeight).toDp()
                                } - 20.dp,
                                20.dp
                            )
                        )
                    )
                }

                // Sits after the spacer, outside the measured content column, so the buttons
                // follow the content or the gap.
                Column(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Only this Row is measured as buttonsHeight; the TextButton below is not part
                    // of it.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier.onSizeChanged { buttonsHeight = it.height }
                    ) {

                        // A 45 dp button with empty content that calls navigateBack directly,
                        // bypassing the view model.
                        AppButton(
                            modifier = Modifier.size(45.dp),
                            onClick = navigateBack
                        ) {}

                        // Goes through onNextClick; moving on happens only once the view model
                        // emits CancelClick.
                        IconButton(
                            text = "Следующий",
                            enabled = nextEnabled,
                            onClick = viewModel::onNextClick,
                            modifier = Modifier.padding(start = 10.dp)
                        )
                    }

                    // Always enabled; onGoAwayClick decides what follows. Its 30 dp top and 20 dp
                    // bottom padding are not counted in buttonsHeight.
                    TextButton(
                        enabled = true,
                        onClick = viewModel::onGoAwayClick,
                        text = "Продолжить позже",
                        modifier = Modifier.padding(20.dp, 30.dp, 20.dp, 20.dp)
                    )
                }
            }
        }

        // Shown instead of the content. Repeat calls retry; cancel clears the error before
        // navigating back; tapping outside does nothing.
        if (state.error) {
            showErrorDialogWithDefaults(
                onDismissRequest = {},
                onRepeatRequest = viewModel::retry,
                onCallPhoneRequest = onCallPhoneRequest,
                onCancel = {
                    viewModel.clearError()
                    navigateBack()
                }
            )
        }

        // A tap outside keeps the dialog. The positive click hides it and calls
        // onExitDialogDismissed, while the negative click calls onExitConfirmed without changing
        // showExitDialog.
        if (showExitDialog) {
            showConfirmDialog(
                onDismissRequest = {},
                onPositiveClick = {
                    showExitDialog = false
                    viewModel.onExitDialogDismissed()
                },
                onNegativeClick = viewModel::onExitConfirmed
            )
        }
    }
}
