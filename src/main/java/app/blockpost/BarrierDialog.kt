/*
 * Shows the barrier-opening dialog. OpenBarrierDialog collects the view model's state, forwards
 * clicks and timer ends to it, and passes a Close event's update flag to onBackClick.
 * BarrierDialogContent holds no state and picks one layout from the state it is given: the success
 * animation, the number with a loader, or the number with buttons. When the state holds an error
 * message, an error dialog is drawn over it.
 */
package app.blockpost

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.DismissableDialog
import app.dialog.showErrorMessage
import app.effects.LaunchedActionEffect

@Composable
fun OpenBarrierDialog(
    onBackClick: (Boolean) -> Unit,
    viewModel: OpenBarrierDialogViewModel = viewModel(),
) {
    val state by viewModel.state.collectAsState()
    val event = state.event

    // The cast holds because Close is the only BarrierEvent subtype. Its update flag is true after
    // a successful open and false after cancel.
    LaunchedActionEffect(viewModel, event) { onBackClick((it as OpenBarrierDialogUIState.BarrierEvent.Close).update) }

    BarrierDialogContent(
        state = state,
        onCancelClick = viewModel::onCancelClick,
        onOpenClick = viewModel::onOpenClick,
        onTimerCompleted = viewModel::onTimerCompleted,
    )

    when (val dialog = state.dialog) {
        null -> {

        }

        is OpenBarrierDialogUIState.BarrierDialog.Message -> {
            // Dismissing the error clears it and also turns the countdown off, so the buttons come
            // back without the cancel option.
            showErrorMessage(dialog.text, onDismissRequest = viewModel::dismissDialog)
        }
    }
}

@Composable
fun BarrierDialogContent(
    state: OpenBarrierDialogUIState,
    onCancelClick: () -> Unit,
    onOpenClick: () -> Unit,
    onTimerCompleted: () -> Unit,
) {
    // The dismiss handler is empty, so the dialog closes only through the view model's Close
    // event.
    DismissableDialog(onDismissRequest = {}) {
        MaterialTheme {
            Column(modifier = Modifier.animateContentSize()) {
                // This is checked first, so after a successful open the animation replaces
                // everything else. Its end also calls onTimerCompleted, which the view model
                // ignores at that point.
                if (state.showAnimation) {
                    LottieLoaderAnimation(
                        state = LoaderState.Loading(stopWhenCompleted = true),
                        modifier = Modifier.size(80.dp).align(Alignment.CenterHorizontally),
                        onAnimationCompleted = onTimerCompleted,
                    )
                    return@Column
                }

                DialogHeader(title = "Номер шлагбаума")
                Text(
                    text = state.number,
                    fontSize = 24.sp,
                    color = MaterialTheme.colorScheme.success,
                )

                // While the request runs, the buttons and timer are hidden, so no second open
                // starts from here.
                if (state.loading) {
                    Loader(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 12.dp),
                        containerColor = MaterialTheme.colorScheme.container2,
                        color = MaterialTheme.colorScheme.success,
                    )
                    return@Column
                }

                // The cancel button and countdown show only while showTimer is true. Once an open
                // has been tried, only the open button remains.
                DialogButtons(
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .padding(bottom = 32.dp),
                    positiveText = "ОТКРЫТЬ",
                    positiveColor = MaterialTheme.colorScheme.success,
                    negativeText = if (state.showTimer) "ОТМЕНА" else null,
                    onPositiveClick = onOpenClick,
                    onNegativeClick = onCancelClick,
                    showTimer = state.showTimer,
                    onTimerCompleted = onTimerCompleted,
                    onGradient = false,
                )
            }
        }
    }
}
