/*
 * Draws the reset-button label in the accent color with the shared label style, callable only from
 * a RowScope content lambda.
 */
package app.catalog.settings

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.style.AppColors
import app.style.TextStyles
import androidx.compose.foundation.layout.RowScope

object ResetButtonContent {

    @Composable
    fun RowScope.Content() {

        // No fontSize is passed, so the size comes from TextStyles.labelStyle.
        Text(
            text = "Сбросить",
            color = AppColors.accent,
            style = TextStyles.labelStyle
        )
    }
}
