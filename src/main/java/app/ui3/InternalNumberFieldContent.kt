/*
 * Draws one white row for an internal number: an icon, the number text and a dimmed fixed caption.
 * The function needs a RowScope receiver, so it can only be called inside an enclosing Row.
 */
package app.ui3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.TextStyles
import ru.zennetix.R

@Composable
fun RowScope.InternalNumberFieldContent(value: String) {
    // The full-width Box makes the inner Row span the whole parent width, which the weighted text
    // below needs in order to push the caption to the right edge.
    Box(Modifier.fillMaxWidth(1f)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            LabeledIcon(R.drawable.ic_number_field)
            // weight(1f) gives the value all the width left over by the icon and the caption, so a
            // long value is limited to that space instead of pushing the caption out.
            BasicText(
                value,
                modifier = Modifier
                    .padding(start = 10.dp)
                    .weight(1f),
                style = TextStyles.body.copy(color = Color.White, fontSize = 16.sp)
            )
            // The caption is white at 50% alpha, so it reads weaker than the full-white value.
            BasicText(
                "внутренний номер",
                style = TextStyles.labelStyle.copy(color = Color.White.copy(alpha = 0.5f))
            )
        }
    }
}
