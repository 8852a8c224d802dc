/*
 * QrCodeSheet gives the dialog a view model from the nearest owner. QrCodeDialog collects its
 * state, turns the NavigateBack event into onDismiss, and forwards the close and reload taps.
 * QrCodeContent draws the state alone and encodes the card number into a QR bitmap only when that
 * number changes.
 */
package app.qrcode

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.effects.LaunchedActionEffect
import app.style.AppColors
import app.style.TextStyles
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

/** The QR dialog with its own view model. */
@Composable
fun QrCodeSheet(onDismiss: () -> Unit) {
    // viewModel() without a key reuses the view model already stored under the current owner,
    // along with the card it last read.
    QrCodeDialog(onDismiss, viewModel())
}

@Composable
fun QrCodeDialog(onDismiss: () -> Unit, viewModel: QrCodeViewModel) {
    val state by viewModel.uiState.collectAsState()
    // Closing goes through the view model's event, so onDismiss runs from this effect, not from
    // the click itself.
    LaunchedActionEffect(viewModel, state.event) { event ->
        when (event) {
            QrCodeUIState.Event.NavigateBack -> onDismiss()
        }
    }
    QrCodeContent(state, viewModel::onCloseClick, viewModel::onReloadClick)
}

/** The card number as a QR code to show at the desk; without a card, a note and a retry. */
@Composable
fun QrCodeContent(state: QrCodeUIState, onCloseClick: () -> Unit, onReloadClick: () -> Unit) {
    // Keyed on the card, so the 512×512 bitmap is encoded again only when the number changes. A
    // blank card gives null and leads to the retry branch.
    val qr = remember(state.card) {
        state.card.takeIf { it.isNotEmpty() }?.let { BarcodeEncoder().encodeBitmap(it, BarcodeFormat.QR_CODE, 512, 512).asImageBitmap() }
    }
    Column(Modifier.background(AppColors.card, RoundedCornerShape(16.dp)).padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        BasicText("Карта клиента", style = TextStyles.title)
        if (qr != null) {
            // The 512-pixel bitmap is scaled down into a 220 dp square, with the number printed
            // under it.
            Image(qr, "QR-код карты", Modifier.padding(vertical = 15.dp).size(220.dp))
            BasicText(state.card, style = TextStyles.body)
        } else {
            BasicText("Номер карты не найден", Modifier.padding(vertical = 15.dp), style = TextStyles.body)
            // Retry reads the signed-in client again, so a card that has appeared since the sheet
            // opened replaces this note.
            BasicText("Повторить", Modifier.clickable(onClick = onReloadClick), style = TextStyles.labelStyle)
        }
        // Close is shown in both branches, so the sheet can always be left.
        BasicText("Закрыть", Modifier.clickable(onClick = onCloseClick).padding(top = 15.dp), style = TextStyles.labelStyle)
    }
}
