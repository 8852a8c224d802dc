package app.catalog.settings

import A0.J1_2
import androidx.compose.runtime.Composable
import app.style.AppColors
import app.style.TextStyles
import l0.m0_2

/**
 * The reset label uses the accent colour with the label text style.
 */
object ResetButtonContent {

    @Composable
    fun m0_2.Content() {

        J1_2.b(
            text = "Сбросить",
            color = AppColors.accent,
            style = TextStyles.labelStyle
        )
    }
}
