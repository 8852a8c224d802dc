/*
 * Holds three shared composable contents for buttons. Each one is a single white label in the
 * shared label text style. They take a RowScope receiver, so they can be passed straight into
 * Row-based button content slots.
 */
package app.parking.screen

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.style.TextStyles

object VehicleItemButtons {
    val firstButtonContent: @Composable RowScope.() -> Unit = {
        BasicText(
            text = "Не надо",
            style = TextStyles.labelStyle.copy(
                color = Color.White
            )
        )
    }
    val secondButtonContent: @Composable RowScope.() -> Unit = {
        BasicText(
            text = "Архивировать",
            style = TextStyles.labelStyle.copy(
                color = Color.White
            )
        )
    }
    /**
     * Unlike the other two, this label also sets its font size to 18 sp.
     */
    val thirdButtonContent: @Composable RowScope.() -> Unit = {
        BasicText(
            text = "Записаться",
            style = TextStyles.labelStyle.copy(
                color = Color.White,
                fontSize = 18.sp
            )
        )
    }
}
