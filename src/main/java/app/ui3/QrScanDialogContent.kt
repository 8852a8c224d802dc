/*
 * Builds, rather than renders, the body of a dialog card. The returned lambda runs in the card's
 * ColumnScope and shows a heading above a QR scanner view. The scanner's result text is handed
 * directly to onClick.
 */
package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.TextStyles as AppTypography

// Содержимое карточки диалога со сканером QR-кода
fun qrScanDialogContent(
    onClick: (String) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Box {
        Column(
            modifier = Modifier
                .padding(20.dp)
                .wrapContentHeight()
        ) {
            Text(
                modifier = Modifier.padding(bottom = 20.dp),
                text = "Отсканируйте QR-код",
                style = AppTypography.heading
            )
            // weight(1f, fill = false) lets the scanner take at most the height left in the inner
            // column after the heading, so the heading stays visible. fillMaxSize then stretches
            // the scanner within that bounded share.
            QrScannerView(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .fillMaxSize(),
                onResult = onClick
            )
        }
    }
}
