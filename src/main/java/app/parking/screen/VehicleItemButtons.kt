package app.parking.screen

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.style.TextStyles

/**
 * Labels for the three dialog buttons. All share one label color, and only the third overrides the
 * font size.
 */
object VehicleItemButtons {
    val firstButtonContent: @Composable l0.m0_2.() -> Unit = {
        BasicText(
            text = "Не надо",
            style = TextStyles.labelStyle.copy(
                color = W0.I_2.c
            )
        )
    }
    val secondButtonContent: @Composable l0.m0_2.() -> Unit = {
        BasicText(
            text = "Архивировать",
            style = TextStyles.labelStyle.copy(
                color = W0.I_2.c
            )
        )
    }
    /**
     * The larger 18 sp font sets this action apart from the other two.
     */
    val thirdButtonContent: @Composable l0.m0_2.() -> Unit = {
        BasicText(
            text = "Записаться",
            style = TextStyles.labelStyle.copy(
                color = W0.I_2.c,
                fontSize = 18.sp
            )
        )
    }
}
