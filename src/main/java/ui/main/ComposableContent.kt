/*
 * Renders by mode, using unchecked casts, so content must match the mode. With a nonzero mode,
 * content is called as a padding-taking composable with the argument. With zero, the QR code
 * dialog is shown, and dismissing it pops content as a nav controller.
 */
package ui.main

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import ui.qr.QrCodeDialog

class ComposableContent(
        private val mode: Int,
        private val content: Any,  // nav controller or composable content
) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(argument: Any) {
        if (mode != 0) {
            (content as @Composable (PaddingValues) -> Unit)(argument as PaddingValues)
        } else {
            QrCodeDialog(
                    onDismiss = (content as NavController)::popBackStack,
            )
        }
    }
}
