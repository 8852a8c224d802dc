/*
 * Supplies the body of a hint as a composable function object: a padded column with an empty
 * body-style text line, a notice that using these barriers deducts one pass, and a full-width
 * confirm button.
 */
package app.blockpost

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.TextStyles
import app.ui3.AppButton

class ParkingHintContent(
    val onDismiss: () -> Unit
) : @Composable
    (() -> Unit) {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)
        ) {
            BasicText("", style = TextStyles.body)
            BasicText(
                "При использовании данных шлагбаумов будет списан 1 проезд.",
                modifier = Modifier.padding(top = 26.dp, bottom = 20.dp),
                style = TextStyles.labelStyle
            )

            // Always enabled; a tap does nothing but call onDismiss, leaving the closing of the
            // hint to whoever passed the callback.
            AppButton(
                modifier = Modifier
                    .fillMaxWidth(),
                enabled = true,
                onClick = {
                    onDismiss()
                },
                content = ConfirmButtonContentHolder.content
            )
        }
    }
}
