/*
 * Lays out a notification as a padded, vertically scrollable column: a title, one Text per item,
 * an optional grey date, and a full-width button that calls onDismissRequest. Scrolling keeps the
 * button reachable when the list is long.
 */
package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.AppColors
import app.style.TextStyles
import app.ui3.AppButton

/** A notification in its dialog: the heading, its lines, its date when known, and the close button. */
@Composable
fun NotificationContent(items: List<String>, date: String?, onDismissRequest: () -> Unit) {
    Column(Modifier.padding(20.dp).fillMaxWidth().verticalScroll(rememberScrollState())) {
        // One spacing value sits below the title, above the date and above the button, so changing
        // it shifts all three gaps together.
        val spacing = 15.dp
        Text("Уведомление", Modifier.padding(bottom = spacing), style = TextStyles.title)
        // With an empty list only the title, the date if present and the button are shown.
        for (line in items) {
            Text(line, Modifier.padding(vertical = 5.dp), style = TextStyles.body)
        }
        // A null date skips this line, and the button then follows the items directly.
        if (date != null) {
            Text(date, Modifier.padding(top = spacing, bottom = 5.dp), style = TextStyles.body.copy(color = AppColors.secondary, fontSize = 14.sp))
        }
        AppButton(Modifier.fillMaxWidth().padding(top = spacing), onClick = onDismissRequest) { CloseButtonContent() }
    }
}
