/*
 * Draws the PIN-deletion screen from the view model's state and sends keypad input back to the
 * view model. The current event is passed to LaunchedActionEffect together with a
 * DeletePinScreenAction. That action holds the navigation callbacks, the activity and the view
 * model. While loading, the keypad is hidden and a centered spinner is shown instead. An error
 * shows an error dialog, and a separate state flag shows the biometric-changed dialog.
 */
package app.deletepin

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.IntentUtils
import app.dialog.showErrorDialogWithDefaults
import app.events.LaunchedActionEffect
import app.pincode.BiometricChangedDialog
import app.style.AppColors
import androidx.compose.material3.CircularProgressIndicator
import app.ui3.KeypadPanel
import app.ui3.TitledSection

@Composable
internal fun DeletePinScreen(
    onBackClick: () -> Unit,
    viewModel: DeletePinCodeViewModel = viewModel(),
    navigateNext: () -> Unit,
    onLoginClick: () -> Unit
) {
    // collectAsState recomposes the screen each time the view model's flow emits a new state.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // The `as` cast throws ClassCastException if the screen is hosted in a context that is not a
    // FragmentActivity.
    val activity = context as FragmentActivity

    LaunchedActionEffect(
        viewModel,
        uiState.event,
        DeletePinScreenAction(
            navigateNext = navigateNext,
            activity = activity,
            onLoginClick = onLoginClick,
            viewModel = viewModel
        )
    )

    TitledSection(
        title = "Удаление PIN-кода",
        onBack = onBackClick
    ) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // visible is the opposite of loading, so the keypad and the spinner never show at the
            // same time. The left and right buttons go to separate view-model handlers.
            KeypadPanel(
                modifier = Modifier.fillMaxSize(),
                visible = !uiState.loading,
                model = uiState.pinCodeModel,
                onKeyClick = viewModel::onKeyClick,
                onLeftButtonClick = viewModel::onButtonClick,
                onRightButtonClick = viewModel::onRightButtonClick
            )

            if (uiState.loading) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = AppColors.progressIndicator
                )
            }

            // Shown whenever the error is non-null. Dismissing or cancelling leaves through
            // onBackClick, repeat calls the view model's onRepeat, and the call option opens the
            // default phone app from the current context.
            if (uiState.error != null) {
                showErrorDialogWithDefaults(
                    onDismissRequest = onBackClick,
                    onRepeatRequest = viewModel::onRepeat,
                    onCallPhoneRequest = { IntentUtils.callDefaultPhone(context) },
                    onCancel = onBackClick
                )
            }

            // Shown while the state flag is set, and dismissal is reported to the view model's
            // dismissDialog.
            if (uiState.showBiometricInvalidationDialog) {
                BiometricChangedDialog(
                    onDismissRequest = viewModel::dismissDialog
                )
            }
        }
    }
}
