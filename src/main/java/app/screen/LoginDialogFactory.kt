/*
 * Builds the BiometricPrompt info for biometric login, with a fixed title, subtitle and cancel
 * button and no explicit confirmation after a passive match.
 */
package app.screen

import androidx.biometric.BiometricPrompt

internal object LoginDialogFactory {

    fun buildLoginDialog(): BiometricPrompt.PromptInfo {
        val builder = BiometricPrompt.PromptInfo.Builder().apply {
            setTitle("Вход по биометрии")
            setSubtitle("Предоставьте данные для входа")
            setNegativeButtonText("Отмена")
            setConfirmationRequired(false)
        }
        return builder.build()
    }
}
