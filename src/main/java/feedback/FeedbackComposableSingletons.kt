/*
 * Holds a composable lambda shared by feedback dialogs, which draws a white 18sp button label
 * based on TextStyles.labelStyle.
 */
package feedback

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import app.style.TextStyles

object FeedbackComposableSingletons {

    /**
     * Because it is stored in an object, every caller gets the same lambda instance instead of a
     * new one on each recomposition.
     */
    val okButtonLambda: @Composable RowScope.() -> Unit = {
        BasicText(
            "Хорошо",
            style = TextStyles.labelStyle.copy(color = Color.White, fontSize = 18.sp)
        )
    }
}
