/*
 * Draws a one-string subtitle in the label style.
 */
package app.ui3

import app.style.TextStyles
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The text takes the full width minus an 8 dp inset on each side.
 */
val SubtitleContent: @Composable (String) -> Unit = { text ->
        BasicText(
            text = text,
            modifier = Modifier
                .padding(horizontal = 8.dp)
                .fillMaxWidth(1f),
            style = TextStyles.labelStyle
        )
}
