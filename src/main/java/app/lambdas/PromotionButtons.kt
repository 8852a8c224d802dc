/*
 * Defines two composable slots, each meant as row-scoped button content, that draw a fixed label
 * in white on top of the shared label style.
 */
package app.lambdas

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.style.TextStyles
import androidx.compose.foundation.layout.RowScope

object PromotionButtons {
    val wantButtonLambda: @Composable RowScope.() -> Unit = {
        BasicText("Хочу акцию", style = TextStyles.labelStyle.copy(color = Color.White))
    }

    val okButtonLambda: @Composable RowScope.() -> Unit = {
        BasicText("Хорошо", style = TextStyles.labelStyle.copy(color = Color.White))
    }
}
