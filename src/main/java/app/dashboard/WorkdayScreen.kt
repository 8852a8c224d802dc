/*
 * Builds the Compose screen where an employee records the start and end of a workday, driven by
 * one ui state that EmployeeTimeViewModel exposes as a flow. WorkdayScreen collects that state,
 * passes it down with view-model callbacks as plain lambdas, and shows an error or message dialog
 * from the state's dialog field. Content lays out info and status blocks and up to two TimeField
 * rows inside a pull-to-refresh box, with a firework overlay on top. Each TimeField confirms its
 * value by a full-width horizontal swipe, which calls its onSwipe callback, and slides back when
 * the state reports an input error.
 */
package app.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.HashCombiner
import app.dialog.ErrorDialogWithDefaults
import app.dialog.ShowErrorMessage
import app.shared.EventEffect
import app.style.AppColors
import app.style.TextStyles
import app.ui.LifecycleEffects
import app.ui.topPadding
import app.ui3.BorderedBox
import app.ui3.FireworkPlayer
import app.ui3.TitledSection

val layoutSpec = HashCombiner(2)

// Shifts cursor offsets past the second character by one position
val stepper: OffsetMapping = object : OffsetMapping {
    // Traced examples: originalToTransformed(2) is 3 and originalToTransformed(1) is 1;
    // transformedToOriginal(3) is 2 and transformedToOriginal(2) is 1, so offsets 0 and 1 pass
    // through unchanged in both directions.
    override fun transformedToOriginal(offset: Int) = if (offset > 1) offset - 1 else offset
    override fun originalToTransformed(offset: Int) = if (offset > 1) offset + 1 else offset
}

/**
 * Connects the view model to the stateless Content: every emission of stateFlow recomposes the
 * screen, each user action is forwarded as a method reference, and on resume the time is refreshed
 * through updateTime.
 */
@Composable
fun WorkdayScreen(
    navigateBack: () -> Unit,
    viewModel: EmployeeTimeViewModel = viewModel()
) {
    val state by viewModel.stateFlow.collectAsState()

    LifecycleEffects(onResume = viewModel::updateTime)

    Content(
        state = state,
        onBackClick = navigateBack,
        onStartTextChanged = viewModel::onStartTextChanged,
        onEndTextChanged = viewModel::onEndTextChanged,
        onStartSwiped = viewModel::onStartSwiped,
        onEndSwiped = viewModel::onEndSwiped,
        onRefresh = viewModel::load,
        onAnimationEnd = viewModel::onAnimationEnd
    )

    // The lambda calls navigateBack and is handed to EventEffect along with the view model and the
    // state's current event.
    EventEffect(viewModel, state.event) { navigateBack() }

    // At most one dialog is shown, chosen by the subtype of state.dialog; dismissing either dialog
    // calls dismissDialog, the error dialog's retry reruns load, and null shows nothing.
    when (val dlg = state.dialog) {
        is EmployeeTimeUiState.DialogState.ErrorDialog ->
            ErrorDialogWithDefaults(
                message = dlg.text,
                onDismiss = { viewModel.dismissDialog() },
                onRetry = { viewModel.load() }
            )

        is EmployeeTimeUiState.DialogState.MessageDialog ->
            ShowErrorMessage(
                text = dlg.text,
                onDismis = { viewModel.dismissDialog() }
            )

        null -> {}
    }
}

/**
 * Stateless layout that reads only its state argument and reports every interaction through its
 * lambdas, so it can be driven by any EmployeeTimeUiState.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Content(
    state: EmployeeTimeUiState,
    onBackClick: () -> Unit,
    onStartTextChanged: (TextFieldValue) -> Unit,
    onEndTextChanged: (TextFieldValue) -> Unit,
    onStartSwiped: () -> Unit,
    onEndSwiped: () -> Unit,
    onRefresh: () -> Unit,
    onAnimationEnd: () -> Unit
) {
    // Refreshing is tied to state.loading, so the spinner stays up until the view model clears
    // loading after a pull calls onRefresh.
    val pullRefreshState = rememberPullRefreshState(refreshing = state.loading, onRefresh = onRefresh)

    TitledSection(
        title = "СУРВ",
        onBackClick = onBackClick,
        content = {
            Box(modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
                // When showData is false, only the refresh indicator and possibly the firework
                // remain inside the box.
                if (state.showData) {
                    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                        BorderedBox(modifier = Modifier.topPadding(0.dp).fillMaxWidth()) { InfoBlock(state) }
                        // The status block's border switches to the highlight color whenever
                        // state.highlighted is true.
                        BorderedBox(
                            modifier = Modifier.topPadding(0.dp),
                            borderColor = if (state.highlighted) AppColors.Highlight else AppColors.Neutral
                        ) { StatusBlock(state) }

                        // Each field appears only when its flag is set, and both fields are
                        // disabled while loading, which also disables their swipe.
                        if (state.startEnabled)
                            TimeField(
                                title = "Начало рабочего дня",
                                hint = "время начала рабочего дня",
                                text = state.startValue,
                                enabled = !state.loading,
                                isError = state.startTextError,
                                onTextChanged = onStartTextChanged,
                                modifier = Modifier.topPadding(0.dp),
                                onSwipe = onStartSwiped
                            )

                        if (state.endEnabled)
                            TimeField(
                                title = "Завершение рабочего дня",
                                hint = "время завершения рабочего дня",
                                text = state.endValue,
                                enabled = !state.loading,
                                isError = state.endTextError,
                                onTextChanged = onEndTextChanged,
                                modifier = Modifier.topPadding(0.dp),
                                onSwipe = onEndSwiped
                            )
                    }
                }

                // Declared after the column, so it draws over the content at the top center of the
                // box.
                PullRefreshIndicator(
                    refreshing = state.loading,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                    contentColor = AppColors.Primary
                )

                // The overlay sits centered above everything else; onAnimationEnd lets the view
                // model clear showFireworkAnimation.
                if (state.showFireworkAnimation)
                    FireworkPlayer(
                        modifier = Modifier.align(Alignment.Center),
                        onAnimationEnd = onAnimationEnd
                    )
            }
        }
    )
}

/**
 * Renders a label row with an optional marker dot above a secondary-colored value line.
 */
@Composable
private fun LabeledValue(
    label: String?,
    value: String,
    modifier: Modifier,
    color: Color = Color.Unspecified,
    markerColor: Color? = null
) {
    Column(modifier = modifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A missing label keeps its place in the layout but stays invisible
            Text(
                text = label.toString(),
                modifier = Modifier.alpha(if (label == null) 0f else 1f),
                color = color,
                style = TextStyles.Body
            )
            // An 8 dp square clipped with 4 dp corners, which makes a round dot 5 dp after the
            // label.
            if (markerColor != null) {
                Spacer(
                    modifier = Modifier
                        .padding(start = 5.dp)
                        .size(8.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(markerColor)
                )
            }
        }
        Text(text = value, color = AppColors.SecondaryText, style = TextStyles.Body)
    }
}

/**
 * A titled text input that also acts as a swipe control: dragging the whole column to the right
 * edge settles it at anchor 1 and triggers onSwipe.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TimeField(
    title: String,
    hint: String,
    text: TextFieldValue,
    enabled: Boolean,
    isError: Boolean,
    onTextChanged: (TextFieldValue) -> Unit,
    modifier: Modifier,
    onSwipe: () -> Unit
) {
    // State 0 is the resting position and 1 is the swiped position, matching the anchor map below.
    val swipeState = rememberSwipeableState(initialValue = 0)
    val focusManager = LocalFocusManager.current

    BorderedBox(modifier = modifier) {
        BoxWithConstraints {
            // Anchors are in pixels, so on a 1080 px wide box the column rests at offset 0 and is
            // swiped at offset 1080.
            val swipeWidth = constraints.maxWidth.toFloat()
            Column(
                modifier = Modifier.swipeable(
                    state = swipeState,
                    anchors = mapOf(0f to 0, swipeWidth to 1),
                    orientation = Orientation.Horizontal,
                    enabled = enabled
                )
            ) {
                LabeledValue(label = title, value = hint, modifier = Modifier)
                OutlinedTextField(
                    value = text,
                    onValueChange = onTextChanged,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = enabled,
                    isError = isError,
                    singleLine = true,
                    keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
                )
            }
        }
    }

    // Keyed on currentValue, the effect reruns only when the settled anchor changes, so onSwipe
    // fires once per move to 1, not on every recomposition.
    val swipePosition = swipeState.currentValue
    LaunchedEffect(swipePosition) {
        if (swipePosition == 1) {
            onSwipe()
        }
    }

    // Runs when isError changes; on a new error the row animates back to 0, so the next swipe
    // changes currentValue again and fires onSwipe anew, while a false value leaves the row in
    // place.
    LaunchedEffect(isError) {
        if (isError) {
            swipeState.animateTo(0)
        }
    }
}
