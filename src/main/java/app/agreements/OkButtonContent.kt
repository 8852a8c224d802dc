/*
 * Defines a fixed Russian button label in white at 18sp, used as the content of the error dialog's
 * button.
 */
package app.agreements

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.style.TextStyles
import androidx.compose.ui.graphics.Color

val okButtonLambda: @Composable RowScope.() -> Unit = {
    BasicText("Хорошо", style = TextStyles.labelStyle.copy(color = Color.White,
        fontSize = 18.sp))
}
