package ui.qr

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.unit.dp
import app.repository.ApiRequests
import app.style.AppColors
import app.style.TextStyles
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

/**
 * The home tab's QR button (route "qrcode", ui/main/ComposableContent mode 0): the signed-in client's card number as
 * a QR code to show at the desk, and a close action.
 */
@Composable
fun QrCodeDialog(onDismiss: () -> Unit) {
    val card = ApiRequests.currentUser?.card.orEmpty()
    val qr = remember(card) { card.takeIf { it.isNotEmpty() }?.let { BarcodeEncoder().encodeBitmap(it, BarcodeFormat.QR_CODE, 512, 512).asImageBitmap() } }
    Column(Modifier.background(AppColors.card, RoundedCornerShape(16.dp)).padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        BasicText("Карта клиента", style = TextStyles.title)
        qr?.let { Image(it, "QR-код карты", Modifier.padding(vertical = 15.dp).size(220.dp)) }
        BasicText(card, style = TextStyles.body)
        BasicText("Закрыть", Modifier.clickable(onClick = onDismiss).padding(top = 15.dp), style = TextStyles.labelStyle)
    }
}
