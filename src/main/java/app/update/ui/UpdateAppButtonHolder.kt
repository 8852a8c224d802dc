/*
 * Holds a button label as a RowScope composable lambda: white text in the shared label style,
 * built once and usable as button content.
 */
package app.update.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.graphics.Color
import app.style.TextStyles

object UpdateAppButtonHolder {
    val updateAppButton: @Composable RowScope.() -> Unit = {
        BasicText(
            text = "Обновить приложение",
            style = TextStyles.labelStyle.copy(color = Color.White)
        )

    }
}
