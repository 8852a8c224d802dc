package app.blockpost

import androidx.compose.runtime.Composable
import app.dialogs.AlertMessage

/** How the checkpoint works: choose a barrier, confirm, and it opens. */
@Composable
fun BarrierInfoDialog(onDismiss: () -> Unit) {
    AlertMessage("Выберите шлагбаум и подтвердите открытие. Шлагбаум откроется через несколько секунд.", onDismiss)
}
