package app.priceinfo

import androidx.compose.runtime.Composable
import app.dialogs.AlertMessage

/** What passes cost: a day pass is spent per pass through a paid barrier, a perpetual pass is never spent. */
@Composable
fun PriceInfoSheet(onDismiss: () -> Unit) {
    AlertMessage("Каждый проезд через платный шлагбаум списывает один проезд на день. Бессрочный проезд не списывается.", onDismiss)
}
