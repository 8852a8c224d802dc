/*
 * Draws one suggestion string as a full-width label with 8dp horizontal padding; it is used as
 * each dropdown item's text.
 */
package app.address

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.style.TextStyles

@Composable
fun AddressTextContent(text: String) {
    Text(
        text = text,
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .fillMaxWidth(),
        style = TextStyles.labelStyle
    )
}
