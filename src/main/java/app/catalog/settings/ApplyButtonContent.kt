/*
 * Draws the apply-button label as white 16sp text in the shared body style, callable only from a
 * RowScope content lambda.
 */
package app.catalog.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.style.TextStyles
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color

object ApplyButtonContent {

    @Composable
    fun RowScope.Content() {
        // The explicit fontSize takes precedence over any size set in TextStyles.body.
        Text(
            text = "Применить",
            color = Color.White,
            fontSize = 16.sp,
            style = TextStyles.body
        )
    }
}
