/*
 * Shared row content for a button that draws a fixed label in the label style, recolored with the
 * on-accent color so it reads on an accent background.
 */
package app.ui3

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import app.style.TextStyles
import app.style.AppColors
import androidx.compose.foundation.layout.RowScope

object OkButtonLambdas {
    val okButtonLambda : @Composable RowScope.() -> Unit = {
        BasicText(
            text = "Понятно",
            style = TextStyles.labelStyle.copy(color = AppColors.onAccent)
        )
    }
}
