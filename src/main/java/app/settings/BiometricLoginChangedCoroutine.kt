package app.settings

import app.repository.AppBiometric
import app.repository.InitialState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

/**
 * Coroutine that handles biometric login changes.
 *
 * Waits one second, then switches the setting off and shows a notice
 * when the fingerprint scanner is unavailable or has no fingerprints.
 */
class BiometricLoginChangedCoroutine(
    private val viewModel: AppSettingsViewModel,
) {
    suspend fun run() {
        // The scanner state is read only after this 1000 ms wait.
        delay(1000)
        viewModel.uiState.update {
            // This read sits inside update, so a retried update reads it again.
            val biometricMessage = when (AppBiometric.instance.currentState()) {
                InitialState.FINGER_NO_SET -> "Необходимо добавить отпечатки"
                InitialState.NO_HAS_HARDWARE -> "Сканер отпечатков не доступен"
                else -> null
            }

            // autoIconActive always goes false. Any other scanner state clears activeSection to
            // null.
            it.copy(
                autoIconActive = false,
                activeSection = biometricMessage?.let { msg -> PaymentRepository.MessageState(msg) },
            )
        }
    }
}
