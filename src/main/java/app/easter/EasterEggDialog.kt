package app.easter

import androidx.compose.runtime.Composable
import app.dialogs.AlertMessage

/** The checkpoint's surprise for shaking the phone with no passes left. */
@Composable
fun EasterEggDialog(onDismiss: () -> Unit) {
    AlertMessage("Шлагбаум не откроется от встряски. Пополните проезды в личном кабинете.", onDismiss)
}
