/*
 * Renders a confirm button's white label, whose wording depends on the DismissReason passed in at
 * construction.
 */
package app.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.style.TextStyles

class ButtonTextContent(private val action: DismissReason) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Only EXIT gets its own wording; every other reason falls back to one generic label.
        val content = when (action) {
            DismissReason.EXIT -> "Ладно, отвечу на вопросы"
            else -> "Понятно"
        }
        Text(
            content,
            style = TextStyles.labelStyle.copy(color = Color.White)
        )
    }
}
