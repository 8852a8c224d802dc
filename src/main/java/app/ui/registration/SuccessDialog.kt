/*
 * Shows a confirmation dialog after an item is added. A greeting, the title message, a success
 * picture and one confirm button are stacked in a padded column inside DismissableDialog.
 */
package app.ui.registration

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.zennetix.R
import app.dialog.DismissableDialog
import app.style.TextStyles
import app.ui3.ClickableCard

/**
 * The title has a default message, and callers can pass another to reuse the dialog for other
 * success cases.
 */
@Composable
fun showSuccessDialog(
    title: String = "Техника успешно добавлена!",
    onDismissRequest: () -> Unit
) {
    // Dismissing from outside is ignored; only the button closes the dialog.
    DismissableDialog(
       onDismissRequest = {}
    ) {
        Column(
            modifier = Modifier.padding(20.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BasicText(text = "Ура!", style = TextStyles.body)
            BasicText(text = title, style = TextStyles.labelStyle, modifier = Modifier.padding(top = 10.dp))
            // Only the image is centred horizontally. The texts keep the column's start alignment,
            // and the button spans the full width.
            Image(
                painter = painterResource(R.drawable.success),
                contentDescription = null,
                modifier = Modifier
                    .padding(vertical = 20.dp)
                    .align(Alignment.CenterHorizontally)
            )
            // A click calls onDismissRequest directly. Whether the dialog actually disappears
            // depends on what that callback changes in the caller's state.
            ClickableCard(
                modifier = Modifier.fillMaxWidth(),
                enabled = true,
                onClick = onDismissRequest,
            ) {
                SingleButtonContent("Хорошо")
            }
        }
    }
}
