package app.catalog.settings

import A0.J1_2
import androidx.compose.runtime.Composable
import app.style.TextStyles
import l0.m0_2
import app.core2.Q0_2
import W0.I_2

/**
 * The apply label sets its font size explicitly, alongside the body style.
 */
object ApplyButtonContent {

    @Composable
    fun m0_2.Content() {
        J1_2.b(
            text = "Применить",
            color = I_2.c,
            fontSize = Q0_2.w(16),
            style = TextStyles.body
        )
    }
}
