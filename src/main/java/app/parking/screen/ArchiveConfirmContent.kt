/*
 * Builds the body of the archive confirmation dialog. It shows a title, a question that names the
 * vehicle model from the dialog state, and a note that an archived car can no longer be booked for
 * service, insured or given parking. The two action buttons follow inside a dialog button row.
 */
package app.parking.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.parking.screen.VehicleItemUiState.Dialog.Archive as ArchiveDialog
import app.style.TextStyles
import app.ui3.DialogButtonsRow

@Composable
internal fun ArchiveConfirmContent(item: ArchiveDialog, sendToArchiveClick: VehicleItemViewModel) {
    Column(modifier = Modifier.padding(20.dp)) {
        BasicText(
            text = "Архивировать автомобиль",
            style = TextStyles.body
        )
        BasicText(
            text = "Вы действительно хотите отправить ${item.model} в архив?",
            modifier = Modifier.padding(top = 10.dp),
            style = TextStyles.labelStyle
        )
        BasicText(
            text = "Вы больше не сможете записывать его на сервис, оформить страховку или арендовать парковку для этого автомобиля.",
            modifier = Modifier.padding(vertical = 20.dp),
            style = TextStyles.labelStyle
        )
        DialogButtonsRow {
            // Both buttons act on the view model passed in here.
            ArchiveButtonsContent(sendToArchiveClick)
        }
    }
}
