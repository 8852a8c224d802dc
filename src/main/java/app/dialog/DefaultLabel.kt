/*
 * Shows button text in the small text style in white; it renders the same as PrimaryLabel but is
 * public.
 */
package app.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.style.TextStyles
import androidx.compose.ui.graphics.Color

@Composable
fun RowScope.DefaultLabel(text: String) {
    Text(
        text = text,
        style = TextStyles.createSmallStyle(
            color = Color.White
        )
    )
}
