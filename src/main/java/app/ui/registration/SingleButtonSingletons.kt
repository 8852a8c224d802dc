/*
 * Keeps the white-text label for a single acknowledge button as one shared lambda, styled like the
 * dialog button labels.
 */
package app.ui.registration

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.style.TextStyles
import androidx.compose.ui.graphics.Color

object SingleButtonSingletons {
    val singleButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = "Понятно",
            style = TextStyles.labelStyle.copy(color = Color.White)
        )
    }
}
