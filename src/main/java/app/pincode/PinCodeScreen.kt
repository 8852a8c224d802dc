/*
 * Builds the PIN entry screen from the view model's UI state: a keypad or loading spinner under a
 * titled header, plus the dialog the state names. The state's event goes to LaunchedActionEffect
 * together with a PinCodeAction that bundles navigation, the host activity, the finish callback
 * and the view model. Key and button presses call view-model methods directly.
 * BiometricChangedDialog is the notice shown for the biometric-invalidation dialog state.
 */
package app.pincode

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common.callDefaultPhone
import app.dialog.ConfirmDialog
import app.dialog.DismissableDialog
import app.dialog.showErrorDialogWithDefaults
import app.effect.LaunchedActionEffect
import app.navigation.PinCodeAction
import pincode.EnterPinCodeUIState.Dialog
import pincode.EnterPinCodeViewModel
import ru.zennetix.ui.pincode.update.EnterPinCodeMode
import app.style.AppColors
import app.style.TextStyles
import app.ui3.KeypadPanel
import app.ui3.TextButton
import app.ui3.TitledSection
import ru.zennetix.R

@Composable
fun PinCodeScreen(
    onBackClick: () -> Unit,
    viewModel: EnterPinCodeViewModel = viewModel(),
    navigateNext: (EnterPinCodeMode) -> Unit,
    onFinish: (() -> Unit)?,
) {
    // collectAsState recomposes the screen for each new UI state.
    val uiState by viewModel.uiState.collectAsState()
    // The screen must be hosted in a FragmentActivity; any other context makes this cast throw
    // ClassCastException.
    val activity = LocalContext.current as FragmentActivity
    // Keyed on its four inputs, the action is rebuilt only when one of them changes. Otherwise the
    // same instance is reused across recompositions.
    val action = remember(navigateNext, activity, viewModel, onFinish) {
        PinCodeAction(navigateNext, activity, onFinish, viewModel)
    }
    // Hands the view model, the state's current event and the action to the effect.
    LaunchedActionEffect(
        viewModel,
        uiState.event,
        action,
    )
    // Used only by the error dialog to start a call to the default phone.
    val context = LocalContext.current
    TitledSection(
        title = uiState.title,
        onBackClick = onBackClick,
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The keypad hides while loading. Its left button calls onButtonClick and its right
            // button calls onRightButtonClick.
            KeypadPanel(
                visible = !uiState.loading,
                modifier = Modifier.fillMaxSize(),
                model = uiState.pinCodeModel,
                onKeyClick = viewModel::onKeyClick,
                onLeftButtonClick = viewModel::onButtonClick,
                onRightButtonClick = viewModel::onRightButtonClick
            )
            // The spinner is centred over the area the hidden keypad leaves.
            if (uiState.loading) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = AppColors.accent,
                )
            }
            val dialog = uiState.dialog
            // Because the branches cover every Dialog case and null, a new Dialog case needs a
            // branch here.
            when (dialog) {
                // Forgot-PIN prompt offering phone-number login: confirming calls onLoginClick,
                // and both cancelling and dismissing only close the dialog.
                Dialog.NewLogin -> ConfirmDialog(
                    title = "Забыли PIN-код",
                    text = "Можете войти по номеру телефона",
                    onDismissRequest = viewModel::dismissDialog,
                    onPositiveButtonClick = viewModel::onLoginClick,
                    onNegativeButtonClick = viewModel::dismissDialog,
                )
                is Dialog.Error -> {
                    // Both dismissing and cancelling leave the screen through onBackClick, while
                    // repeat retries through the view model. The Error case's contents are not
                    // read here.
                    showErrorDialogWithDefaults(
                        onDismissRequest = onBackClick,
                        onRepeatRequest = viewModel::onRepeat,
                        onCallPhoneRequest = context::callDefaultPhone,
                        onCancel = onBackClick,
                    )
                }
                // Closing the notice only clears the dialog through the view model.
                Dialog.BiometricInvalidation -> BiometricChangedDialog(
                    onDismissRequest = viewModel::dismissDialog
                )
                // No dialog is shown when the state holds none.
                null -> Unit
            }
        }
    }
}

/**
 * Explains that biometric data changed and the PIN must be entered once before biometrics work
 * again. Both the button and an outside dismissal call onDismissRequest.
 */
@Composable
fun BiometricChangedDialog(
    onDismissRequest: () -> Unit
) = DismissableDialog(
    onDismissRequest = onDismissRequest,
) {
    Column(
        modifier = Modifier.padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = "Пожалуйста, введите PIN-код",
            style = TextStyles.body
        )
        Text(
            modifier = Modifier.padding(top = 20.dp, bottom = 13.dp),
            text = "Данные биометрии в телефоне изменились - мы должны удостовериться, что с нами именно вы." +
                    "\n\n" + "Дальше сможете опять входить, используя биометрию.",
            style = TextStyles.labelStyle
        )
        // A null content description marks the image as decorative for accessibility services.
        Image(
            painter = painterResource(id = R.drawable.image_pincode),
            contentDescription = null,
        )
        // The button is always enabled, so the user can close the notice at any time.
        TextButton(
            modifier = Modifier
                .padding(top = 20.dp)
                .fillMaxWidth(),
            text = "Понятно",
            enabled = true,
            onClick = onDismissRequest
        )
    }
}
