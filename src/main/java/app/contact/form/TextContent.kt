/*
 * Shows a string as full-width body text with an 8 dp inset on each side.
 */
package app.contact.form

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.TextStyles

@Composable
fun TextContent(text: String) {
    // Padding comes before fillMaxWidth, so the text fills the width left after 16 dp of total
    // inset.
    Text(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .fillMaxWidth(),
        text = text,
        style = TextStyles.body
    )
}
