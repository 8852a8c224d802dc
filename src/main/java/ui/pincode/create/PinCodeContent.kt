/*
 * Draws the keypad, a centred progress spinner and an error dialog from the screen state. Keypad
 * and dialog actions go to the view model or to back navigation.
 */
package ui.pincode.create

import android.content.Context

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import androidx.compose.material3.CircularProgressIndicator
import app.style.AppColors
import app.ui3.KeypadPanel
import app.common.IntentUtils
import app.dialog.showErrorDialogWithDefaults

@Composable
internal fun PinCodeContent(
    state: State<CreatePinCodeUIState>,
    viewModel: CreatePinCodeViewModel,
    context: Context,
    onBackClick: () -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // The keypad is hidden exactly while loading is set, which is also when the spinner shows.
        // The right button does nothing.
        KeypadPanel(
            visible = !state.value.loading,
            model = state.value.pinCodeModel,
            onKeyClick = viewModel::onKeyClick,
            onRightButtonClick = {},
            onLeftButtonClick = viewModel::onDeleteClick
        )

        if (state.value.loading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = AppColors.accent)
        }

        if (state.value.error != null) {
            // Retry replaces the whole state with a fresh one, which clears error, so this branch
            // no longer runs. Dismissing or cancelling leaves the screen.
            showErrorDialogWithDefaults(
                onDismissRequest = onBackClick,
                onRepeatRequest = viewModel::repeat,
                onCallPhoneRequest = { IntentUtils.callDefaultPhone(context) },
                onCancel = onBackClick,
            )
        }
    }
}
