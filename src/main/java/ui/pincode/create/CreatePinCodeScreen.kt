/*
 * Runs the PIN setup screen. It collects the view model's state, shows the keypad content inside a
 * titled section and handles one-off events. GoBack leaves the screen. ShowBiometricPrompt opens
 * the system biometric prompt, whose callback reports to the same view model.
 */
package ui.pincode.create

import androidx.biometric.BiometricPrompt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewmodel.compose.viewModel

import app.effects.LaunchedActionEffect
import app.ui3.TitledSection
import ui.pincode.create.CreatePinCodeUIState.CreatePinCodeEvent

@Composable
internal fun CreatePinCodeScreen(
    onBackClick: () -> Unit,
    viewModel: CreatePinCodeViewModel = viewModel()
) {
    val state = viewModel.state.collectAsState()
    // The cast throws ClassCastException unless the composition's context is a FragmentActivity,
    // which BiometricPrompt needs.
    val activity = LocalContext.current as FragmentActivity

    LaunchedActionEffect(viewModel, state.value.event) { event ->
        when (event) {
            is CreatePinCodeEvent.GoBack -> onBackClick()
            is CreatePinCodeEvent.ShowBiometricPrompt -> {
                val biometricPrompt = BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), PromptCallback(viewModel))
                val promptInfo = BiometricPrompt.PromptInfo.Builder()
                    .setTitle("Авторизация по биометрии")
                    .setNegativeButtonText("Отмена")
                    .build()
                // Wrapping the event's cipher in a CryptoObject ties it to this authentication, so
                // on success the callback gets that cipher back in the result.
                biometricPrompt.authenticate(promptInfo, BiometricPrompt.CryptoObject(event.cipher))
            }
        }
    }

    TitledSection(
        title = "Установка PIN-кода",
        onBackClick = onBackClick
    ) {
        PinCodeContent(
            state = state,
            viewModel = viewModel,
            context = LocalContext.current,
            onBackClick = onBackClick
        )
    }

}
