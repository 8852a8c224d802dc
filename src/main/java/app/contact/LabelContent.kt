/*
 * Renders the given string in the body text style, with 8.dp of padding on each side and stretched
 * to the full available width.
 */
package app.contact

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.TextStyles

// Text of one dropdown row.
@Composable
internal fun LabelContent(
    text: String,
) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 8.dp).fillMaxWidth(),
        style = TextStyles.body,
    )
}
