package ui.qr

import androidx.compose.runtime.Composable
import app.qrcode.QrCodeSheet

/**
 * The home tab's QR button (route "qrcode", ui/main/ComposableContent mode 0): the QR screen of app.qrcode, the
 * signed-in client's card number as a QR code to show at the desk, and a close action.
 */
@Composable
fun QrCodeDialog(onDismiss: () -> Unit) {
    QrCodeSheet(onDismiss)
}
