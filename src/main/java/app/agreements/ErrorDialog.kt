/*
 * Shows a dismissable dialog with a fixed Russian heading, the given error text below it, and one
 * full-width button labelled by okButtonLambda.
 */
package app.agreements

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dialog.DismissableDialog
import app.style.TextStyles
import app.ui3.AppButton

@Composable
fun showErrorDialog(text: String, onDismissRequest: () -> Unit) {
    DismissableDialog(onDismissRequest) {
        Column(modifier = Modifier.padding(20.dp)) {
            BasicText("Упс, не получилось", style = TextStyles.body)
            BasicText(text, style = TextStyles.labelStyle, modifier = Modifier.padding(top = 10.dp, bottom = 20.dp))
            // The button is always enabled and calls the same onDismissRequest that
            // DismissableDialog receives, so both ways of closing share one callback.
            AppButton(
                modifier = Modifier.fillMaxWidth(1F),
                enabled = true,
                onClick = onDismissRequest,
                content = okButtonLambda
            )
        }
    }
}
