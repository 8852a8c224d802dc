/*
 * Holds one ready-made content lambda for AppButton: a fixed label in the small style, drawn in
 * black.
 */
package app.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.style.TextStyles
import androidx.compose.ui.graphics.Color

internal object ButtonSingletons {
    /**
     * Because the lambda is stored once in an object, every caller passes the same instance. Its
     * black text color overrides the button's content color.
     */
    val AppButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = "Всё равно выйти",
            style = TextStyles.createSmallStyle(
                color = Color.Black
            )
        )
    }
}
