/*
 * Holds the white-text labels for the duplicate-VIN dialog's two buttons. They are stored as
 * object fields, so every composition reuses the same lambda instances.
 */
package app.ui.registration

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.style.TextStyles
import androidx.compose.ui.graphics.Color

object DialogButtonSingletons {
    val primaryButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "Я собственник!",
            style = TextStyles.labelStyle.copy(color = Color.White)
        )
    }
    /**
     * Label for the button that confirmDialog wires to onDismissRequest.
     */
    val secondaryButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "Понятно, закрыть",
            style = TextStyles.labelStyle.copy(color = Color.White)
        )
    }
}
