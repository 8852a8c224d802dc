/*
 * Shows the text of ConfirmDialog's positive button in the two-button layout, in the small style
 * and in white.
 */
package app.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.style.TextStyles
import androidx.compose.ui.graphics.Color

@Composable
internal fun RowScope.PrimaryLabel(text: String) {
    Text(
        text = text,
        style = TextStyles.createSmallStyle(
            color = Color.White
        ),
    )
}
