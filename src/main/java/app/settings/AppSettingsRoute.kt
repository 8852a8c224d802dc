package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.clickableWithRipple
import app.repository.AppBiometric
import app.repository.PinSettings
import app.style.AppColors
import app.style.TextStyles
import app.ui3.TitledSection

/**
 * The app settings' security card (route [AppSettings] of the cabinet's graph), drawn as AppSettingsViewModel's
 * buildMenuItems and BiometryCard describe it: with a PIN set, the fingerprint switch (when the device has a scanner)
 * and «Изменить PIN-код» / «Удалить PIN-код»; without one, «Задать PIN-код». The view model and the other cards
 * (cache, icon, region) stay out of the build (README).
 */
@Composable
fun AppSettingsRoute(
    onBack: () -> Unit,
    navigateToPinCodeCreation: () -> Unit,
    navigateToPinCodeDeletion: () -> Unit,
    navigateToPinCodeUpdating: () -> Unit,
    navigateToCreateBiometric: () -> Unit,
) {
    val settings = PinSettings.instance ?: PinSettings().also { PinSettings.instance = it }
    val pin by settings.state.collectAsState()
    val biometry = if (pin.isPinEnabled && AppBiometric.instance?.isEnabled() == true) pin.isBiometricEnabled else null
    TitledSection(title = "Настройки приложения", onBackClick = onBack) {
        Column(Modifier.fillMaxWidth().padding(20.dp)) {
            BasicText("Безопасность", style = TextStyles.body)
            // Switching the fingerprint on asks for the PIN first (EnterPinCode BIOMETRIC); off drops its key.
            biometry?.let { enabled ->
                Row("Вход по биометрии: " + if (enabled) "вкл." else "выкл.") {
                    if (enabled) settings.clearBiometricKey() else navigateToCreateBiometric()
                }
            }
            if (pin.isPinEnabled) {
                Row("Изменить PIN-код", onClick = navigateToPinCodeUpdating)
                Row("Удалить PIN-код", destructive = true, onClick = navigateToPinCodeDeletion)
            } else {
                Row("Задать PIN-код", onClick = navigateToPinCodeCreation)
            }
        }
    }
}

@Composable
private fun Row(text: String, destructive: Boolean = false, onClick: () -> Unit) = BasicText(
    text,
    Modifier.fillMaxWidth().clickableWithRipple(onClick = onClick).padding(vertical = 15.dp),
    style = TextStyles.body.copy(color = if (destructive) AppColors.error else AppColors.primaryText),
)
