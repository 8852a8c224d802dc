/*
 * Holds two fixed composable lambdas for row-scoped button content, each drawing a white label in
 * the shared label style; as object fields they are created once and reused.
 */
package app.bonus2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.style.TextStyles

internal object ComposeSingletons {
    val INVITE_LINK_BUTTON: @Composable RowScope.() -> Unit = {
        BasicText(
            "Пригласить по ссылке",
            style = TextStyles.labelStyle.copy(color = Color.White)
        )
    }
    val LATER_BUTTON: @Composable RowScope.() -> Unit = {
        BasicText(
            "В другой раз",
            style = TextStyles.labelStyle.copy(color = Color.White)
        )
    }
}
