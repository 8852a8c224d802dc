/*
 * Holds the update button's label as a RowScope composable lambda in white shared label style;
 * NewVersionContent passes it as the main button's content.
 */
package app.update.ui

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.graphics.Color
import app.style.TextStyles

object UpdateButtonHolder {
    val updateButton: @Composable RowScope.() -> Unit = {
        BasicText(
            text = "Обновить",
            style = TextStyles.labelStyle.copy(color = Color.White)
        )
    }
}
